// Stand-in for the app's backend (not the real server): the in-memory state (subscribers,
// sessions, profiles, bookmarks, captchas, video sessions, payments, analytics contacts and
// activities, tracking beacons). Callers synchronize on the State instance.
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class State {
    static final List<String> BOOKMARK_TYPES = List.of("WATCHED", "FAVOURITE", "RATING", "PLAYLIST");

    final Catalogue cat;
    private final SecureRandom random = new SecureRandom();
    final Map<Integer, Subscriber> subscribers = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Integer> webLoginTokens = new HashMap<>();
    final Map<String, String> captchas = new HashMap<>();
    String latestCaptchaId;
    final Map<String, VideoSession> videoSessions = new LinkedHashMap<>();
    final List<String> outbox = new ArrayList<>();
    final Map<String, Contact> contacts = new LinkedHashMap<>();
    final List<Map<String, Object>> activities = new ArrayList<>();
    final List<Map<String, String>> trackingInits = new ArrayList<>();
    final List<String> trackingEvents = new ArrayList<>();
    private int nextSubscriberId = 5000;
    private int nextProfileId = 500;
    private int nextContactId = 1;

    static final class Subscriber {
        int id;
        String email;
        String msisdn;
        String password;
        String firstName;
        Instant dateOfBirth;
        String gender;
        Set<String> roles = new LinkedHashSet<>();
        String adultPin;
        String tenant;
        String ipressoTenant;
        String lang;
        boolean suspended;
        String smsCode;
        String passwordResetToken;
        Instant passwordResetTokenIssued;
        final List<Profile> profiles = new ArrayList<>();
        final Set<Integer> acceptedAgreements = new LinkedHashSet<>();
        /** type → itemId → bookmark, kept in insertion order. */
        final Map<String, LinkedHashMap<Integer, Bookmark>> bookmarks = new HashMap<>();
        final List<JsonObject> payments = new ArrayList<>();
    }

    static final class Profile {
        int id;
        String uid;
        String token;
        String name;
        String color;
        boolean kids;
        Integer avatarId;
        Instant createdAt = Instant.now();
    }

    static final class Bookmark {
        int itemId;
        Integer playTime;
        Instant modifiedAt;
        Instant watchedAt;
    }

    static final class Session {
        String token;
        int subscriberId;
        Instant httpSessionTill;
    }

    static final class VideoSession {
        String id;
        Integer subscriberId;
        String deviceUid;
        Instant till;
    }

    static final class Contact {
        String id;
        int type;
        String mail;
        String mobile;
        String pushToken;
        String mergedInto;
    }

    State(Catalogue cat) {
        this.cat = cat;
        for (JsonElement e : J.arr(cat.root, "subscribers")) loadSubscriber(e.getAsJsonObject());
    }

    private void loadSubscriber(JsonObject s) {
        Subscriber sub = new Subscriber();
        sub.id = J.num(s, "id", nextSubscriberId++);
        sub.email = J.str(s, "email", null);
        sub.msisdn = normalizePhone(J.str(s, "msisdn", null));
        sub.password = J.str(s, "password", null);
        sub.firstName = J.str(s, "firstName", null);
        sub.dateOfBirth = s.has("dateOfBirth") ? Instant.parse(J.str(s, "dateOfBirth", null)) : null;
        sub.gender = J.str(s, "gender", null);
        sub.roles.addAll(J.strings(s, "roles"));
        sub.adultPin = J.str(s, "adultPin", null);
        sub.tenant = J.str(s, "tenant", defaultTenant());
        sub.ipressoTenant = J.str(s, "ipressoTenant", null);
        sub.suspended = J.bool(s, "suspended", false);
        for (JsonElement a : J.arr(s, "acceptedAgreements")) sub.acceptedAgreements.add(a.getAsInt());
        for (JsonElement p : J.arr(s, "profiles")) {
            JsonObject po = p.getAsJsonObject();
            Profile pr = newProfile(J.str(po, "name", "Profile"), J.bool(po, "kids", false));
            pr.id = J.num(po, "id", pr.id);
            pr.color = J.str(po, "color", pr.color);
            pr.avatarId = po.has("avatarId") ? J.num(po, "avatarId", 1) : null;
            pr.uid = J.str(po, "uid", pr.uid);
            pr.token = J.str(po, "token", pr.token);
            sub.profiles.add(pr);
        }
        if (sub.profiles.isEmpty()) sub.profiles.add(newProfile(sub.firstName != null ? sub.firstName : "Main", false));
        subscribers.put(sub.id, sub);
        nextSubscriberId = Math.max(nextSubscriberId, sub.id + 1);
        for (JsonElement b : J.arr(s, "bookmarks")) {
            JsonObject bo = b.getAsJsonObject();
            Bookmark bm = putBookmark(sub, J.str(bo, "type", "FAVOURITE"), J.num(bo, "itemId", 0),
                    bo.has("playTime") ? J.num(bo, "playTime", 0) : null);
            bm.modifiedAt = Instant.now().minus(Duration.ofHours(J.num(bo, "hoursAgo", 1)));
        }
    }

    String defaultTenant() {
        return J.str(J.sub(cat.root, "apiInfo"), "defaultTenant", "tenant_LV");
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    String randomCode(int n) {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        return sb.toString();
    }

    static String normalizePhone(String phone) {
        if (phone == null) return null;
        String digits = phone.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? null : "+" + digits;
    }

    Profile newProfile(String name, boolean kids) {
        Profile p = new Profile();
        p.id = nextProfileId++;
        p.uid = UUID.randomUUID().toString();
        p.token = randomHex(16);
        p.name = name;
        p.kids = kids;
        p.color = kids ? "#f5a623" : "#4a90e2";
        return p;
    }

    // ---- subscribers and sessions --------------------------------------------------------------

    Subscriber findByLogin(String login) {
        if (login == null || login.isBlank()) return null;
        String l = login.trim();
        String phone = l.contains("@") ? null : normalizePhone(l);
        for (Subscriber s : subscribers.values()) {
            if (s.email != null && s.email.equalsIgnoreCase(l)) return s;
            if (phone != null && phone.equals(s.msisdn)) return s;
        }
        return null;
    }

    Subscriber subscriberForToken(String token) {
        Session s = token == null ? null : sessions.get(token);
        return s == null ? null : subscribers.get(s.subscriberId);
    }

    Session newSession(Subscriber sub) {
        Session s = new Session();
        s.token = randomHex(24);
        s.subscriberId = sub.id;
        s.httpSessionTill = Instant.now().plusSeconds(cat.setting("httpSessionSeconds", 900));
        sessions.put(s.token, s);
        return s;
    }

    Subscriber register(String email, String phone) {
        Subscriber s = new Subscriber();
        s.id = nextSubscriberId++;
        s.email = email;
        s.msisdn = phone;
        s.tenant = defaultTenant();
        s.roles.add("VIEWER");
        s.profiles.add(newProfile(email != null ? email.substring(0, email.indexOf('@')) : "Main", false));
        subscribers.put(s.id, s);
        if (email != null) {
            issuePasswordResetToken(s);
            outbox.add("EMAIL to=" + email + " subject=verify link=" + Catalogue.DEEPLINK
                    + "/subscriber/password/reset?token=" + s.passwordResetToken);
        } else {
            s.smsCode = randomDigits(6);
            outbox.add("SMS to=" + phone + " code=" + s.smsCode);
        }
        return s;
    }

    String issuePasswordResetToken(Subscriber s) {
        s.passwordResetToken = randomHex(16);
        s.passwordResetTokenIssued = Instant.now();
        return s.passwordResetToken;
    }

    String issuePasswordResetToken(String login) {
        Subscriber s = findByLogin(login);
        if (s == null) return null;
        String token = issuePasswordResetToken(s);
        outbox.add("EMAIL to=" + (s.email != null ? s.email : s.msisdn) + " subject=password-reset link="
                + Catalogue.DEEPLINK + "/subscriber/password/reset?token=" + token);
        return token;
    }

    Subscriber findByResetToken(String token) {
        for (Subscriber s : subscribers.values()) if (token.equals(s.passwordResetToken)) return s;
        return null;
    }

    String smsCodeFor(String phone) {
        Subscriber s = findByLogin(phone);
        return s == null ? null : s.smsCode;
    }

    String passwordResetTokenFor(String login) {
        Subscriber s = findByLogin(login);
        return s == null ? null : s.passwordResetToken;
    }

    Profile profile(Subscriber s, int profileId) {
        for (Profile p : s.profiles) if (p.id == profileId) return p;
        return null;
    }

    Profile profileByUid(Subscriber s, String uid) {
        if (uid != null) for (Profile p : s.profiles) if (p.uid.equals(uid)) return p;
        return s.profiles.isEmpty() ? null : s.profiles.get(0);
    }

    /** Finds the subscriber owning a profile id + token pair (the "int/" bookmark calls). */
    Subscriber subscriberForProfileToken(int profileId, String token) {
        if (token == null) return null;
        for (Subscriber s : subscribers.values()) {
            Profile p = profile(s, profileId);
            if (p != null && p.token.equals(token)) return s;
        }
        return null;
    }

    // ---- bookmarks -----------------------------------------------------------------------------

    Bookmark putBookmark(Subscriber s, String type, int itemId, Integer playTime) {
        LinkedHashMap<Integer, Bookmark> m = s.bookmarks.computeIfAbsent(type, k -> new LinkedHashMap<>());
        Bookmark b = m.remove(itemId);
        if (b == null) {
            b = new Bookmark();
            b.itemId = itemId;
        }
        b.playTime = playTime;
        b.modifiedAt = Instant.now();
        Catalogue.Item it = cat.get(itemId);
        if ("WATCHED".equals(type) && it != null && playTime != null && it.duration > 0 && playTime >= it.duration * 9 / 10) {
            b.watchedAt = b.modifiedAt;
        }
        m.put(itemId, b);
        return b;
    }

    boolean deleteBookmark(Subscriber s, String type, int itemId) {
        LinkedHashMap<Integer, Bookmark> m = s.bookmarks.get(type);
        return m != null && m.remove(itemId) != null;
    }

    /** Bookmarks of a type, most recently modified first. */
    List<Bookmark> bookmarks(Subscriber s, String type) {
        List<Bookmark> out = new ArrayList<>(s.bookmarks.getOrDefault(type, new LinkedHashMap<>()).values());
        out.sort(Comparator.comparing((Bookmark b) -> b.modifiedAt).reversed());
        return out;
    }

    /** A hash of a bookmark list, sent back by the app as the hash parameter (cookie cache_bookmark_*). */
    String bookmarkHash(Subscriber s, String type) {
        StringBuilder sb = new StringBuilder(type);
        for (Bookmark b : bookmarks(s, type)) sb.append('|').append(b.itemId).append(':').append(b.playTime).append(':').append(b.modifiedAt);
        return Integer.toHexString(sb.toString().hashCode());
    }

    /** {sum, count} of every subscriber's RATING bookmarks of an item. */
    long[] score(int itemId) {
        long sum = 0;
        long count = 0;
        for (Subscriber s : subscribers.values()) {
            Bookmark b = s.bookmarks.getOrDefault("RATING", new LinkedHashMap<>()).get(itemId);
            if (b != null && b.playTime != null) {
                sum += b.playTime;
                count++;
            }
        }
        return new long[]{sum, count};
    }

    // ---- video sessions ------------------------------------------------------------------------

    VideoSession openVideoSession(Subscriber s, String deviceUid) {
        Instant now = Instant.now();
        videoSessions.values().removeIf(v -> v.till.isBefore(now));
        int max = J.num(J.sub(cat.settings, "videoSession"), "maxPerSubscriber", 3);
        long open = videoSessions.values().stream().filter(v -> s != null ? Integer.valueOf(s.id).equals(v.subscriberId)
                : v.subscriberId == null && deviceUid != null && deviceUid.equals(v.deviceUid)).count();
        if (open >= max) throw new ApiError(400, "VIDEO_SESSION_LIMIT_EXCEEDED");
        VideoSession v = new VideoSession();
        v.id = UUID.randomUUID().toString();
        v.subscriberId = s == null ? null : s.id;
        v.deviceUid = deviceUid;
        v.till = now.plusSeconds(videoSessionLifetime());
        videoSessions.put(v.id, v);
        return v;
    }

    long videoSessionLifetime() {
        JsonObject vs = J.sub(cat.settings, "videoSession");
        return J.num(vs, "prolongIntervalSeconds", 60) + (long) J.num(vs, "errorInterruptTimeSeconds", 300);
    }

    VideoSession liveVideoSession(String id) {
        VideoSession v = videoSessions.get(id);
        if (v != null && v.till.isBefore(Instant.now())) {
            videoSessions.remove(id);
            v = null;
        }
        if (v == null) throw new ApiError(400, "VIDEO_SESSION_EXPIRED");
        return v;
    }

    List<String> openVideoSessionIds() {
        Instant now = Instant.now();
        List<String> out = new ArrayList<>();
        for (VideoSession v : videoSessions.values()) if (!v.till.isBefore(now)) out.add(v.id);
        return out;
    }

    // ---- payments ------------------------------------------------------------------------------

    List<Integer> availableProducts(Subscriber s) {
        Instant now = Instant.now();
        List<Integer> ids = new ArrayList<>();
        for (JsonObject p : s.payments) {
            if (Instant.parse(J.str(p, "till", null)).isAfter(now) && !ids.contains(J.num(p, "productId", 0))) {
                ids.add(J.num(p, "productId", 0));
            }
        }
        return ids;
    }

    // ---- analytics -----------------------------------------------------------------------------

    Contact newContact(int type, String mail, String mobile) {
        Contact c = new Contact();
        c.id = (type == 2 ? "A" : "R") + (nextContactId++);
        c.type = type;
        c.mail = mail;
        c.mobile = mobile;
        contacts.put(c.id, c);
        return c;
    }

    /** The contact a merged contact now lives in. */
    Contact resolveContact(String id) {
        Contact c = id == null ? null : contacts.get(id);
        while (c != null && c.mergedInto != null) c = contacts.get(c.mergedInto);
        return c;
    }

    List<Map<String, Object>> contactList() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Contact c : contacts.values()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("idContact", c.id);
            m.put("typeContact", c.type);
            m.put("mail", c.mail);
            m.put("mobile", c.mobile);
            m.put("pushToken", c.pushToken);
            m.put("mergedInto", c.mergedInto);
            out.add(m);
        }
        return out;
    }

    // ---- JSON of subscribers -------------------------------------------------------------------

    JsonObject profileJson(Profile p, String base) {
        JsonObject avatar = null;
        if (p.avatarId != null) {
            for (JsonElement e : J.arr(cat.root, "avatars")) {
                JsonObject a = e.getAsJsonObject();
                if (J.num(a, "id", -1) == p.avatarId) avatar = avatarJson(a, base);
            }
        }
        return J.obj("id", p.id, "name", p.name, "uid", p.uid, "token", p.token, "color", p.color,
                "createdAt", J.date(p.createdAt), "kids", p.kids, "avatar", avatar);
    }

    static JsonObject avatarJson(JsonObject a, String base) {
        return J.obj("id", J.num(a, "id", 0), "name", J.str(a, "name", ""),
                "url", base + "images/avatar-" + J.num(a, "id", 0) + "/1x1.png");
    }

    boolean missingAgreements(Subscriber s) {
        for (JsonElement e : J.arr(cat.root, "agreements")) {
            JsonObject a = e.getAsJsonObject();
            if (J.bool(a, "obligatory", false) && !s.acceptedAgreements.contains(J.num(a, "id", 0))) return true;
        }
        return false;
    }

    /** SubscriberDetailPojo JSON; the session token only when one is given. */
    JsonObject subscriberJson(Subscriber s, String token, String base, String activeProfileUid) {
        JsonArray roles = new JsonArray();
        for (String r : s.roles) roles.add(J.obj("name", r));
        JsonArray profiles = new JsonArray();
        for (Profile p : s.profiles) profiles.add(profileJson(p, base));
        Profile active = profileByUid(s, activeProfileUid);
        return J.obj("id", s.id, "token", token, "firstName", s.firstName, "email", s.email, "roles", roles,
                "profiles", profiles,
                "status", J.obj("missingAgreements", missingAgreements(s), "suspended", s.suspended,
                        "download", false, "catchupAvailable", J.bool(J.sub(cat.root, "apiInfo"), "freeCatchupAvailable", true)),
                "lang", s.lang, "logoutUri", base + "api/subscribers/logout",
                "activeProfileId", active == null ? null : active.id,
                "tenant", s.tenant, "ipressoTenant", s.ipressoTenant != null ? s.ipressoTenant
                        : s.tenant.substring(s.tenant.indexOf('_') + 1).toUpperCase(Locale.ROOT),
                "cardLastDigits", null, "msisdn", s.msisdn, "crmPaymentSystem", "NOT_SET",
                "dateOfBirth", s.dateOfBirth, "gender", s.gender);
    }
}
