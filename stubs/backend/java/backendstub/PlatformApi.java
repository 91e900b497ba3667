// Stand-in for the app's backend (not the real server): the platform API under /api/ (the
// paths of the app's IxdaDorRemoteService and of the legacy IxdaDorConnector), answered from
// the catalogue and the in-memory state.
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.Period;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class PlatformApi {
    private final Catalogue cat;
    private final State st;
    private final List<Route> routes = new ArrayList<>();

    interface Handler {
        Resp handle(Req r, Map<String, String> p);
    }

    private static final class Route {
        final String method;
        final String[] pattern;
        final Handler handler;
        final int literals;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern.split("/");
            this.handler = handler;
            int n = 0;
            for (String s : this.pattern) if (!s.startsWith("{")) n++;
            this.literals = n;
        }

        Map<String, String> match(List<String> seg) {
            if (seg.size() != pattern.length + 1) return null;
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < pattern.length; i++) {
                String s = seg.get(i + 1);
                if (pattern[i].startsWith("{")) params.put(pattern[i].substring(1, pattern[i].length() - 1), s);
                else if (!pattern[i].equals(s)) return null;
            }
            return params;
        }
    }

    PlatformApi(Catalogue cat, State st) {
        this.cat = cat;
        this.st = st;
        get("info", this::info);
        get("documents/{name}/content", (r, p) -> document(r, p.get("name")));
        get("documents/{name}", (r, p) -> document(r, p.get("name")));
        get("items/categories", this::categories);
        get("items/categories/{label}", this::categoriesByLabel);
        get("items/search", (r, p) -> search(r, Set.of("VOD", "SERIAL", "LIVE", "CLIP")));
        get("items/{id}", (r, p) -> {
            Catalogue.Item it = cat.require(id(p.get("id")));
            return Resp.ok(J.obj("id", it.id, "type", it.type));
        });
        get("products/sections/{label}", this::sections);
        get("products/lives", (r, p) -> list(r, cat.lives));
        get("products/lives/{id}", (r, p) -> item(r, cat.require(id(p.get("id"))), "LIVE"));
        get("products/lives/programmes", this::programmes);
        get("products/lives/programmes/search", this::programmeSearch);
        get("products/lives/programmes/{id}", (r, p) -> item(r, cat.require(id(p.get("id"))), "PROGRAMME"));
        get("products/vods", this::vods);
        get("products/vods/characters", (r, p) -> Resp.ok(J.el(cat.indexCharacters(filter(r)))));
        get("products/vods/search", (r, p) -> search(r, Set.of("VOD", "SERIAL")));
        get("products/vods/{id}", (r, p) -> item(r, cat.require(id(p.get("id"))), "VOD", "EPISODE", "CLIP"));
        get("products/vods/{id}/recommendations", (r, p) ->
                list(r, cat.recommendations(itemOf(p.get("id"), "VOD", "EPISODE", "CLIP"), "VOD")));
        get("products/vods/{id}/serials/recommendations", (r, p) ->
                list(r, cat.recommendations(itemOf(p.get("id"), "SERIAL", "VOD", "EPISODE"), "SERIAL", "VOD")));
        get("products/vods/serials/{id}", (r, p) -> item(r, cat.require(id(p.get("id"))), "SERIAL"));
        get("products/vods/serials/{id}/seasons", (r, p) -> list(r, cat.seasons(itemOf(p.get("id"), "SERIAL"))));
        get("products/vods/serials/{id}/seasons/{seasonId}/episodes", this::episodes);
        get("products/{id}", (r, p) -> item(r, cat.require(id(p.get("id")))));
        get("products/{id}/related/{itemType}", (r, p) -> {
            List<Catalogue.Item> clips = cat.related(cat.require(id(p.get("id"))), p.get("itemType").toUpperCase(Locale.ROOT));
            return list(r, clips.subList(0, Math.min(clips.size(), r.qInt("maxResults", 100))));
        });
        get("products/{id}/{mediaType}/playlist", this::playlist);
        get("products/{id}/{mediaType}/player/configuration", this::playerConfiguration);
        route("PUT", "products/videosessions/{id}", (r, p) -> prolong(r, p.get("id")));
        route("DELETE", "products/videosessions/{id}", (r, p) -> {
            st.liveVideoSession(p.get("id"));
            st.videoSessions.remove(p.get("id"));
            return Resp.noContent();
        });
        route("POST", "subscribers/login", this::login);
        route("POST", "subscribers/login/token", (r, p) -> {
            String token = st.randomHex(16);
            st.webLoginTokens.put(token, subscriber(r).id);
            return Resp.ok(J.obj("token", token));
        });
        route("POST", "subscribers/logout", this::logout);
        get("subscribers/detail", (r, p) -> Resp.ok(st.subscriberJson(st.subscribers.get(session(r).subscriberId), null, r.base, r.header("API-ProfileUid"))));
        route("POST", "subscribers/register", this::register);
        route("PUT", "subscribers/gender", this::gender);
        route("PUT", "subscribers/birth", this::birth);
        route("PUT", "subscribers/password", this::passwordChange);
        route("PUT", "subscribers/password/reset/token", this::passwordReset);
        route("PUT", "subscribers/adult/pin", this::changeAdultPin);
        route("POST", "subscribers/adult/pin", this::verifyAdultPin);
        route("PUT", "subscribers/httpsession", (r, p) -> {
            State.Session s = session(r);
            s.httpSessionTill = Instant.now().plusSeconds(cat.setting("httpSessionSeconds", 900));
            return Resp.ok(J.obj("till", s.httpSessionTill.toEpochMilli(), "now", Instant.now().toEpochMilli()));
        });
        get("subscribers/bookmarks", this::bookmarks);
        route("POST", "int/subscribers/bookmarks", this::postBookmark);
        route("DELETE", "int/subscribers/bookmarks", this::deleteBookmark);
        get("subscribers/products/available", (r, p) -> Resp.ok(J.el(st.availableProducts(subscriber(r))))
                .header("API-ModifiedAt", modifiedAt(subscriber(r))));
        route("HEAD", "subscribers/products/available", (r, p) -> Resp.noContentOk().header("API-ModifiedAt", modifiedAt(subscriber(r))));
        get("subscribers/payments", this::payments);
        get("subscribers/profiles/avatars", (r, p) -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : J.arr(cat.root, "avatars")) a.add(State.avatarJson(e.getAsJsonObject(), r.base));
            return Resp.ok(a);
        });
        route("POST", "subscribers/profiles", (r, p) -> saveProfile(r, null));
        route("PUT", "subscribers/profiles/{id}", (r, p) -> saveProfile(r, id(p.get("id"))));
        route("DELETE", "subscribers/profiles/{id}", this::deleteProfile);
        get("subscribers/agreements", this::agreements);
        get("subscribers/agreements/{id}", (r, p) -> {
            for (JsonElement e : J.arr(cat.root, "agreements")) {
                if (J.num(e.getAsJsonObject(), "id", -1) == id(p.get("id"))) {
                    return Resp.ok(agreementJson(e.getAsJsonObject(), optSubscriber(r)));
                }
            }
            throw new ApiError(404, "ITEM_NOT_EXISTS");
        });
        get("captcha/{type}", this::captcha);
    }

    private void get(String pattern, Handler h) {
        route("GET", pattern, h);
    }

    private void route(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern, h));
    }

    Resp handle(Req r) {
        Route best = null;
        Map<String, String> params = null;
        boolean pathKnown = false;
        for (Route route : routes) {
            Map<String, String> m = route.match(r.seg);
            if (m == null) continue;
            pathKnown = true;
            boolean methodOk = route.method.equals(r.method) || (r.method.equals("HEAD") && route.method.equals("GET"));
            if (methodOk && (best == null || route.literals > best.literals
                    || (route.literals == best.literals && route.method.equals(r.method)))) {
                best = route;
                params = m;
            }
        }
        if (best == null) throw new ApiError(pathKnown ? 405 : 404, pathKnown ? "ERROR_UNSPECIFIED" : "ITEM_NOT_EXISTS");
        return best.handler.handle(r, params);
    }

    // ---- helpers -------------------------------------------------------------------------------

    private static int id(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw new ApiError(404, "ITEM_NOT_EXISTS");
        }
    }

    private Catalogue.Item itemOf(String id, String... types) {
        Catalogue.Item it = cat.require(id(id));
        if (!it.is(types)) throw new ApiError(404, "ITEM_NOT_EXISTS");
        return it;
    }

    private State.Session session(Req r) {
        String token = r.header("API-Authentication");
        State.Session s = token == null ? null : st.sessions.get(token);
        if (s == null || st.subscribers.get(s.subscriberId) == null) throw new ApiError(401, "AUTHENTICATION_REQUIRED");
        return s;
    }

    private State.Subscriber subscriber(Req r) {
        State.Subscriber s = st.subscribers.get(session(r).subscriberId);
        if (s.suspended) throw new ApiError(403, "SUBSCRIBER_IS_SUSPENDED");
        return s;
    }

    private State.Subscriber optSubscriber(Req r) {
        return st.subscriberForToken(r.header("API-Authentication"));
    }

    /** Visibility filter from the query: maxRating and kids. */
    private Predicate<Catalogue.Item> filter(Req r) {
        int maxRating = r.qInt("maxRating", Integer.MAX_VALUE);
        boolean kids = r.qBool("kids");
        return it -> it.rating <= maxRating && (!kids || it.kids);
    }

    private JsonObject render(Req r, Catalogue.Item it) {
        return cat.render(it, r.base, st::score);
    }

    private JsonArray renderAll(Req r, List<Catalogue.Item> items) {
        JsonArray a = new JsonArray();
        Predicate<Catalogue.Item> f = filter(r);
        for (Catalogue.Item it : items) if (f.test(it)) a.add(render(r, it));
        return a;
    }

    private Resp list(Req r, List<Catalogue.Item> items) {
        return Resp.ok(renderAll(r, items));
    }

    private Resp item(Req r, Catalogue.Item it, String... types) {
        if (types.length > 0 && !it.is(types)) throw new ApiError(404, "ITEM_NOT_EXISTS");
        return Resp.ok(render(r, it));
    }

    private static JsonObject page(JsonArray items, int total, int first, int max) {
        return J.obj("meta", J.obj("totalCount", total, "firstResult", first, "maxResults", max), "items", items);
    }

    private JsonObject pageOf(Req r, List<Catalogue.Item> all) {
        List<Catalogue.Item> visible = new ArrayList<>();
        Predicate<Catalogue.Item> f = filter(r);
        for (Catalogue.Item it : all) if (f.test(it)) visible.add(it);
        int first = Math.max(0, r.qInt("firstResult", 0));
        int max = Math.max(0, r.qInt("maxResults", 100));
        JsonArray a = new JsonArray();
        for (int i = first; i < Math.min(visible.size(), first + max); i++) a.add(render(r, visible.get(i)));
        return page(a, visible.size(), first, max);
    }

    static Instant parseTime(String s) {
        if (s == null || s.isBlank()) return null;
        String v = s.trim().replace(' ', '+');
        for (String pattern : new String[]{"yyyy-MM-dd'T'HH:mmZ", "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mmXXX", "yyyy-MM-dd'T'HH:mm:ssXXX"}) {
            try {
                return OffsetDateTime.parse(v, DateTimeFormatter.ofPattern(pattern)).toInstant();
            } catch (DateTimeParseException ignored) {
                // next
            }
        }
        try {
            return Instant.parse(v);
        } catch (DateTimeParseException e) {
            try {
                return Instant.ofEpochMilli(Long.parseLong(v));
            } catch (NumberFormatException e2) {
                throw new ApiError(400, "ERROR_UNSPECIFIED");
            }
        }
    }

    // ---- documents, info, categories -----------------------------------------------------------

    private Resp info(Req r, Map<String, String> p) {
        JsonObject info = J.sub(cat.root, "apiInfo").deepCopy();
        info.addProperty("resourcesUrl", r.base + "resources/");
        info.addProperty("logoLocation", r.base + "images/logo/16x9.png");
        info.addProperty("socialMediaLoginUrl", r.base + "api/subscribers/login/social?platform=" + (r.q("platform") != null ? r.q("platform") : "ANDROID"));
        return Resp.ok(J.withBase(info, r.base));
    }

    private Resp document(Req r, String name) {
        JsonObject docs = J.sub(cat.root, "documents");
        JsonElement doc = docs == null ? null : docs.get(name);
        if (doc == null) throw new ApiError(404, "ITEM_NOT_EXISTS");
        return Resp.ok(J.withBase(doc, r.base));
    }

    private Resp categories(Req r, Map<String, String> p) {
        String main = r.q("mainCategoryId");
        List<JsonObject> src = main == null ? cat.mainCategories() : cat.subCategories(id(main));
        JsonArray a = new JsonArray();
        for (JsonObject c : src) a.add(cat.categoryJson(J.num(c, "id", 0)));
        return Resp.ok(a);
    }

    private Resp categoriesByLabel(Req r, Map<String, String> p) {
        JsonObject c = cat.categoryByLabel(p.get("label").replaceAll("_catalog$", ""));
        if (c == null) throw new ApiError(404, "ITEM_NOT_EXISTS");
        int cid = J.num(c, "id", 0);
        int main = cat.parentCategory.getOrDefault(cid, cid);
        JsonArray a = new JsonArray();
        for (JsonObject sc : cat.subCategories(main)) a.add(cat.categoryJson(J.num(sc, "id", 0)));
        return Resp.ok(a);
    }

    private Resp agreements(Req r, Map<String, String> p) {
        String group = r.q("group");
        State.Subscriber s = optSubscriber(r);
        JsonArray a = new JsonArray();
        for (JsonElement e : J.arr(cat.root, "agreements")) {
            JsonObject ag = e.getAsJsonObject();
            if (group == null || J.strings(ag, "groups").contains(group)) a.add(agreementJson(ag, s));
        }
        return Resp.ok(a);
    }

    private JsonObject agreementJson(JsonObject ag, State.Subscriber s) {
        int id = J.num(ag, "id", 0);
        JsonObject doc = J.obj("id", id, "name", J.str(ag, "name", ""), "description", J.str(ag, "description", ""),
                "content", J.str(ag, "content", ""), "obligatory", J.bool(ag, "obligatory", false), "rank", J.num(ag, "rank", id));
        JsonObject o = doc.deepCopy();
        o.remove("rank");
        J.put(o, "value", s == null ? null : s.acceptedAgreements.contains(id));
        o.add("agreement", doc);
        return o;
    }

    // ---- products ------------------------------------------------------------------------------

    private Resp vods(Req r, Map<String, String> p) {
        List<Catalogue.Item> all = cat.all(it -> it.is("VOD", "SERIAL"));
        List<String> categoryIds = r.qAll("categoryId");
        if (!categoryIds.isEmpty()) {
            all.removeIf(it -> categoryIds.stream().noneMatch(c -> cat.inCategory(it, id(c))));
        }
        String startsWith = r.q("startsWith");
        if (startsWith != null && !startsWith.isEmpty()) {
            all.removeIf(it -> !it.title.toUpperCase(Locale.ROOT).startsWith(startsWith.toUpperCase(Locale.ROOT)));
        }
        String sort = r.q("sort") == null ? "title" : r.q("sort");
        Comparator<Catalogue.Item> cmp;
        switch (sort) {
            case "year": cmp = Comparator.comparingInt(it -> it.year); break;
            case "createdAt": cmp = Comparator.comparing(it -> it.createdAt); break;
            case "duration": cmp = Comparator.comparingInt(it -> it.duration); break;
            default: cmp = Comparator.comparing(it -> it.title.toLowerCase(Locale.ROOT)); break;
        }
        all.sort("desc".equalsIgnoreCase(r.q("order")) ? cmp.reversed() : cmp);
        return Resp.ok(pageOf(r, all));
    }

    private Resp episodes(Req r, Map<String, String> p) {
        Catalogue.Item serial = itemOf(p.get("id"), "SERIAL");
        int seasonId = id(p.get("seasonId"));
        for (Catalogue.Item season : cat.seasons(serial)) {
            // the legacy client puts a season number where the season id belongs
            if (season.id == seasonId || season.number == seasonId) return list(r, cat.episodes(season));
        }
        throw new ApiError(404, "ITEM_NOT_EXISTS");
    }

    private Resp search(Req r, Set<String> types) {
        String keyword = r.q("keyword");
        if (keyword == null || keyword.isBlank()) return Resp.ok(page(new JsonArray(), 0, 0, r.qInt("maxResults", 100)));
        boolean episodes = r.qBool("episodes");
        List<Catalogue.Item> hits = cat.all(it -> (types.contains(it.type) || (episodes && it.is("EPISODE"))) && cat.matches(it, keyword));
        hits.sort(Comparator.comparing((Catalogue.Item it) -> !it.title.toLowerCase(Locale.ROOT).startsWith(keyword.toLowerCase(Locale.ROOT).trim()))
                .thenComparing(it -> it.title));
        return Resp.ok(pageOf(r, hits));
    }

    private Resp programmes(Req r, Map<String, String> p) {
        Instant since = parseTime(r.q("since"));
        Instant till = parseTime(r.q("till"));
        Instant now = Instant.now();
        if (since == null) since = now.minus(Duration.ofHours(12));
        if (till == null) till = since.plus(Duration.ofDays(1));
        if (!till.isAfter(since) || Duration.between(since, till).toDays() > 14) throw new ApiError(400, "EPG_NOT_AVAILABLE");
        List<String> liveIds = r.qAll("liveId");
        List<Catalogue.Item> out = new ArrayList<>();
        for (Catalogue.Item live : cat.lives) {
            if (liveIds.isEmpty() || liveIds.contains(String.valueOf(live.id))) out.addAll(cat.programmes(live, since, till));
        }
        return list(r, out);
    }

    private Resp programmeSearch(Req r, Map<String, String> p) {
        String keyword = r.q("keyword");
        Instant now = Instant.now();
        List<Catalogue.Item> hits = new ArrayList<>();
        if (keyword != null && !keyword.isBlank()) {
            for (Catalogue.Item live : cat.lives) {
                for (Catalogue.Item prog : cat.programmes(live, now.minus(Duration.ofDays(cat.setting("catchupDays", 7))), now.plus(Duration.ofDays(1)))) {
                    if ((prog.recordingId != null || prog.till.isAfter(now)) && cat.matches(prog, keyword)) hits.add(prog);
                }
            }
        }
        hits.sort(Comparator.comparing(it -> it.since));
        return Resp.ok(pageOf(r, hits));
    }

    private Resp sections(Req r, Map<String, String> p) {
        String label = p.get("label");
        String categoryId = r.q("categoryId");
        boolean subscriberData = !"false".equalsIgnoreCase(r.q("subscriberData"));
        State.Subscriber s = subscriberData ? optSubscriber(r) : null;
        JsonArray out = new JsonArray();
        boolean known = false;
        Predicate<Catalogue.Item> f = filter(r);
        for (JsonObject sec : cat.sections) {
            if (!J.strings(sec, "labels").contains(label)) continue;
            known = true;
            String contentType = J.str(sec, "contentType", "STATIC");
            List<Catalogue.Item> elements = new ArrayList<>();
            if (contentType.equals("SUBSCRIBER_WATCHED") || contentType.equals("SUBSCRIBER_FAVOURITE")) {
                if (s != null) {
                    String type = contentType.equals("SUBSCRIBER_WATCHED") ? "WATCHED" : "FAVOURITE";
                    for (State.Bookmark b : st.bookmarks(s, type)) {
                        Catalogue.Item it = cat.get(b.itemId);
                        if (it != null && !(type.equals("WATCHED") && b.watchedAt != null)) elements.add(it);
                    }
                }
            } else if (sec.has("query")) {
                elements.addAll(query(J.sub(sec, "query")));
            } else {
                for (JsonElement e : J.arr(sec, "items")) {
                    Catalogue.Item it = cat.get(e.getAsInt());
                    if (it != null) elements.add(it);
                }
            }
            if (categoryId != null && !categoryId.isBlank() && J.bool(sec, "categoryFilter", false)) {
                int cid = id(categoryId);
                elements.removeIf(it -> !cat.inCategory(it, cid));
            }
            JsonArray els = new JsonArray();
            for (Catalogue.Item it : elements) if (f.test(it)) els.add(J.obj("item", render(r, it)));
            JsonObject o = J.obj("id", J.num(sec, "id", 0), "type", "SECTION", "title", J.str(sec, "title", ""),
                    "layout", J.str(sec, "layout", "ONE_LINE"), "contentType", contentType,
                    "autoplay", J.bool(sec, "autoplay", false), "urlApp", J.str(sec, "urlApp", null),
                    "configuration", J.sub(sec, "configuration"), "elements", els);
            out.add(J.withBase(o, r.base));
        }
        if (!known) throw new ApiError(404, "ITEM_NOT_EXISTS");
        return Resp.ok(out);
    }

    /** ALGORITHMIC section content: {types, categories, kids, sort, order, limit}. */
    private List<Catalogue.Item> query(JsonObject q) {
        List<String> types = J.strings(q, "types");
        List<String> cats = J.strings(q, "categories");
        boolean kids = J.bool(q, "kids", false);
        List<Catalogue.Item> out = cat.all(it -> (types.isEmpty() ? it.is("VOD", "SERIAL") : types.contains(it.type))
                && (!kids || it.kids) && (cats.isEmpty() || cats.stream().anyMatch(c -> cat.inCategory(it, Integer.parseInt(c)))));
        Comparator<Catalogue.Item> cmp;
        switch (J.str(q, "sort", "createdAt")) {
            case "year": cmp = Comparator.comparingInt(it -> it.year); break;
            case "title": cmp = Comparator.comparing(it -> it.title); break;
            case "score": cmp = Comparator.comparingDouble(this::averageScore); break;
            default: cmp = Comparator.comparing(it -> it.createdAt); break;
        }
        out.sort("asc".equals(J.str(q, "order", "desc")) ? cmp : cmp.reversed());
        return out.subList(0, Math.min(out.size(), J.num(q, "limit", 20)));
    }

    private double averageScore(Catalogue.Item it) {
        long[] s = st.score(it.id);
        JsonArray base = J.arr(it.src, "score");
        double sum = s[0] + (base.size() == 2 ? base.get(0).getAsLong() : 0);
        double n = s[1] + (base.size() == 2 ? base.get(1).getAsLong() : 0);
        return n == 0 ? 0 : sum / n;
    }

    // ---- playback ------------------------------------------------------------------------------

    /** The item played for a product id of a player call (a catch-up recording id resolves to its programme). */
    private Catalogue.Item playable(Req r, int id, String videoType) {
        Catalogue.Item it = cat.require(id);
        if (it.is("PROGRAMME")) {
            if ("CATCHUP".equals(videoType) || (it.recordingId != null && it.recordingId == id)) {
                if (it.recordingId == null) throw new ApiError(403, "ITEM_NOT_AVAILABLE");
            } else {
                it = cat.items.get(it.liveId);
            }
        }
        if (!it.is("VOD", "EPISODE", "CLIP", "LIVE", "PROGRAMME")) throw new ApiError(400, "VIDEO_NOT_EXISTS");
        if (it.loginRequired && optSubscriber(r) == null) throw new ApiError(401, "AUTHENTICATION_REQUIRED");
        if (J.num(it.src, "price", 0) > 0) {
            State.Subscriber s = optSubscriber(r);
            if (s == null) throw new ApiError(401, "AUTHENTICATION_REQUIRED");
            if (!st.availableProducts(s).contains(it.id)) throw new ApiError(403, "ITEM_NOT_PAID");
        }
        return it;
    }

    private Resp playerConfiguration(Req r, Map<String, String> p) {
        int id = id(p.get("id"));
        String videoType = r.q("videoType") == null ? "MOVIE" : r.q("videoType");
        Catalogue.Item it = playable(r, id, videoType);
        State.Subscriber s = optSubscriber(r);
        State.VideoSession vs = st.openVideoSession(s, r.header("API-DeviceUid"));
        JsonObject vsConf = J.sub(cat.settings, "videoSession");
        Instant now = Instant.now();
        JsonObject o = J.obj("videoSession", J.obj("now", now.toEpochMilli(), "till", vs.till.toEpochMilli(),
                        "videoSessionId", vs.id, "prolongUrl", r.base + "api/products/videosessions/" + vs.id,
                        "prolongInterval", J.num(vsConf, "prolongIntervalSeconds", 60),
                        "errorInterruptTime", J.num(vsConf, "errorInterruptTimeSeconds", 300)),
                "displayRating", it.rating,
                "tracking", J.obj("url", r.base + "tracking", "sessionId", vs.id, "customerId", cat.setting("trackingCustomerId", 1),
                        "subscriberId", s == null ? null : s.id, "contentId", it.id,
                        "customData", J.obj("productType", it.type)));
        if (it.is("LIVE")) {
            o.add("timeshift", J.obj("start", now.minus(Duration.ofHours(cat.setting("timeshiftHours", 2)))));
        } else if (it.duration > 0) {
            J.put(o, "introStartTime", it.src.has("introStartTime") ? J.num(it.src, "introStartTime", 0) : null);
            J.put(o, "introFinishTime", it.src.has("introFinishTime") ? J.num(it.src, "introFinishTime", 0) : null);
            o.addProperty("creditsTime", J.num(it.src, "creditsTime", Math.max(0, it.duration - 60)));
        }
        return Resp.ok(o);
    }

    private Resp playlist(Req r, Map<String, String> p) {
        int id = id(p.get("id"));
        String videoType = r.q("videoType") == null ? "MOVIE" : r.q("videoType");
        Catalogue.Item it = playable(r, id, videoType);
        String media = r.base + "media/" + id + "/";
        JsonArray dash = new JsonArray();
        dash.add(J.obj("src", media + "manifest.mpd?videoType=" + videoType));
        JsonArray subs = new JsonArray();
        for (String lang : J.strings(it.src, "subtitleLanguages")) {
            subs.add(J.obj("url", media + "subtitles/" + lang.toLowerCase(Locale.ROOT) + ".vtt", "language", lang));
        }
        return Resp.ok(J.obj("sources", J.obj("DASH", dash), "subtitles", subs));
    }

    private Resp prolong(Req r, String id) {
        State.VideoSession vs = st.liveVideoSession(id);
        vs.till = Instant.now().plusSeconds(st.videoSessionLifetime());
        return Resp.noContent();
    }

    // ---- subscriber ----------------------------------------------------------------------------

    private Resp login(Req r, Map<String, String> p) {
        JsonObject b = r.json();
        String login = J.str(b, "login", null);
        String password = J.str(b, "password", null);
        String external = J.str(b, "externalToken", null);
        State.Subscriber s;
        if (external != null && !external.isBlank()) {
            Integer sid = st.webLoginTokens.remove(external);
            s = sid == null ? null : st.subscribers.get(sid);
            if (s == null) throw new ApiError(400, "SUBSCRIBER_INVALID_LOGIN_OR_PASSWORD");
        } else {
            if (login == null || login.isBlank()) throw new ApiError(400, "SUBSCRIBER_LOGIN_BLANK");
            if (password == null || password.isBlank()) throw new ApiError(400, "SUBSCRIBER_PASSWORD_BLANK");
            s = st.findByLogin(login);
            boolean ok = s != null && (password.equals(s.password) || password.equals(s.smsCode));
            if (!ok) throw new ApiError(400, "SUBSCRIBER_INVALID_LOGIN_OR_PASSWORD");
        }
        if (r.q("lang") != null) s.lang = r.q("lang");
        State.Session session = st.newSession(s);
        return Resp.ok(st.subscriberJson(s, session.token, r.base, r.header("API-ProfileUid")));
    }

    private Resp logout(Req r, Map<String, String> p) {
        String token = r.header("API-Authentication");
        if (token != null) st.sessions.remove(token);
        Resp resp = Resp.noContent();
        for (String t : State.BOOKMARK_TYPES) resp.cookie("cache_bookmark_" + t.toLowerCase(Locale.ROOT), "");
        return resp;
    }

    private void checkCaptcha(Req r, String type, String code) {
        if (code == null || code.isBlank()) throw new ApiError(400, "CAPTCHA_BLANK");
        String sid = r.cookies.get(Media.CAPTCHA_COOKIE);
        String expected = sid == null ? null : st.captchas.get(sid + ":" + type);
        if (expected == null || !expected.equalsIgnoreCase(code.trim())) throw new ApiError(400, "CAPTCHA_MISMATCH");
    }

    /** A captcha is used up once the call it guarded has succeeded. */
    private void consumeCaptcha(Req r, String type) {
        st.captchas.remove(r.cookies.get(Media.CAPTCHA_COOKIE) + ":" + type);
    }

    private void checkPassword(String password) {
        if (password == null || password.isBlank()) throw new ApiError(400, "SUBSCRIBER_PASSWORD_BLANK");
        if (password.length() < cat.setting("passwordMinLength", 8)) throw new ApiError(400, "PASSWORD_INVALID_LENGTH");
    }

    private Resp register(Req r, Map<String, String> p) {
        JsonObject b = r.json();
        String login = J.str(b, "login", "").trim();
        if (login.isEmpty()) throw new ApiError(400, "SUBSCRIBER_LOGIN_BLANK");
        String email = null;
        String phone = null;
        if (login.contains("@")) {
            if (!login.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(400, "COMMON_INVALID_EMAIL");
            email = login;
        } else {
            if (!login.matches("\\+?[0-9 ]{8,15}")) throw new ApiError(400, "COMMON_INVALID_MSISDN");
            phone = State.normalizePhone(login);
        }
        checkCaptcha(r, "REGISTER", J.str(b, "captcha", null));
        if (st.findByLogin(login) != null) throw new ApiError(400, email != null ? "SUBSCRIBER_EMAIL_EXISTS" : "SUBSCRIBER_MSISDN_EXISTS");
        List<Integer> accepted = new ArrayList<>();
        for (JsonElement e : J.arr(b, "agreements")) accepted.add(J.num(e.getAsJsonObject(), "id", -1));
        for (JsonElement e : J.arr(cat.root, "agreements")) {
            JsonObject ag = e.getAsJsonObject();
            if (J.bool(ag, "obligatory", false) && J.strings(ag, "groups").contains("SIGNUP") && !accepted.contains(J.num(ag, "id", 0))) {
                throw new ApiError(400, "AGREEMENTS_NOT_ALL_ACCEPTED");
            }
        }
        State.Subscriber s = st.register(email, phone);
        s.acceptedAgreements.addAll(accepted);
        consumeCaptcha(r, "REGISTER");
        return Resp.noContent();
    }

    private Resp passwordChange(Req r, Map<String, String> p) {
        State.Subscriber s = subscriber(r);
        JsonObject b = r.json();
        checkCaptcha(r, "PASSWORD", J.str(b, "captcha", null));
        String old = J.str(b, "oldPassword", null);
        if (old == null || !(old.equals(s.password) || old.equals(s.smsCode))) throw new ApiError(400, "SUBSCRIBER_INVALID_LOGIN_OR_PASSWORD");
        String newPassword = J.str(b, "newPassword", null);
        checkPassword(newPassword);
        s.password = newPassword;
        s.smsCode = null;
        consumeCaptcha(r, "PASSWORD");
        return Resp.noContent();
    }

    private Resp passwordReset(Req r, Map<String, String> p) {
        JsonObject b = r.json();
        String token = J.str(b, "passwordResetToken", null);
        if (token == null || token.isBlank()) throw new ApiError(400, "SUBSCRIBER_PASSWORD_TOKEN_BLANK");
        State.Subscriber s = st.findByResetToken(token);
        if (s == null) throw new ApiError(400, "SUBSCRIBER_PASSWORD_TOKEN_NOT_EXISTS");
        if (s.passwordResetTokenIssued.plus(Duration.ofHours(cat.setting("passwordResetTokenHours", 24))).isBefore(Instant.now())) {
            throw new ApiError(400, "SUBSCRIBER_PASSWORD_TOKEN_EXPIRED");
        }
        String newPassword = J.str(b, "newPassword", null);
        checkPassword(newPassword);
        s.password = newPassword;
        s.passwordResetToken = null;
        State.Session session = st.newSession(s);
        return Resp.ok(st.subscriberJson(s, session.token, r.base, r.header("API-ProfileUid")));
    }

    private Resp birth(Req r, Map<String, String> p) {
        State.Subscriber s = subscriber(r);
        String v = J.str(r.json(), "dateOfBirth", null);
        if (v == null || v.isBlank()) throw new ApiError(400, "SUBSCRIBER_DATE_OF_BIRTH_BLANK");
        Instant date;
        try {
            date = Instant.parse(v);
        } catch (DateTimeParseException e) {
            throw new ApiError(400, "SUBSCRIBER_DATE_OF_BIRTH_INVALID");
        }
        int minAge = J.num(J.sub(cat.root, "apiInfo"), "minAgeAllowed", 0);
        int age = Period.between(date.atZone(ZoneOffset.UTC).toLocalDate(), Instant.now().atZone(ZoneOffset.UTC).toLocalDate()).getYears();
        if (date.isAfter(Instant.now()) || age < minAge || age > 130) throw new ApiError(400, "SUBSCRIBER_DATE_OF_BIRTH_INVALID");
        s.dateOfBirth = date;
        return Resp.noContent();
    }

    private Resp gender(Req r, Map<String, String> p) {
        State.Subscriber s = subscriber(r);
        String g = J.str(r.json(), "gender", null);
        if (g == null || g.isBlank()) throw new ApiError(400, "SUBSCRIBER_GENDER_BLANK");
        if (!List.of("MALE", "FEMALE", "OTHER").contains(g)) throw new ApiError(400, "SUBSCRIBER_GENDER_INVALID");
        s.gender = g;
        return Resp.noContent();
    }

    private Resp changeAdultPin(Req r, Map<String, String> p) {
        State.Subscriber s = subscriber(r);
        String pin = J.str(r.json(), "pin", null);
        if (pin != null && !pin.matches("[0-9]{4}")) throw new ApiError(400, "SUBSCRIBER_INVALID_PIN");
        s.adultPin = pin != null ? pin : st.randomDigits(4);
        st.outbox.add((s.email != null ? "EMAIL to=" + s.email : "SMS to=" + s.msisdn) + " subject=adult-pin pin=" + s.adultPin);
        return Resp.ok(J.obj("pin", s.adultPin));
    }

    private Resp verifyAdultPin(Req r, Map<String, String> p) {
        State.Subscriber s = subscriber(r);
        JsonObject b = r.json();
        String pin = J.str(b, "pin", null);
        String password = J.str(b, "subscriberPassword", "");
        boolean ok = (pin != null && pin.equals(s.adultPin)) || (!password.isEmpty() && password.equals(s.password));
        if (!ok) throw new ApiError(400, "SUBSCRIBER_INVALID_PIN");
        return Resp.noContent();
    }

    private Resp saveProfile(Req r, Integer profileId) {
        State.Subscriber s = subscriber(r);
        JsonObject b = r.json();
        JsonObject info = J.sub(cat.root, "apiInfo");
        String name = J.str(b, "name", null);
        State.Profile pr;
        if (profileId == null) {
            if (name == null || name.isBlank()) throw new ApiError(400, "PROFILE_NAME_BLANK");
            if (s.profiles.size() >= J.num(info, "maxProfilesCount", 5)) throw new ApiError(400, "PROFILE_LIMIT_EXCEEDED");
            pr = st.newProfile(name, J.bool(b, "kids", false));
            s.profiles.add(pr);
        } else {
            pr = st.profile(s, profileId);
            if (pr == null) throw new ApiError(404, "ITEM_NOT_EXISTS");
            if (name != null && name.isBlank()) throw new ApiError(400, "PROFILE_NAME_BLANK");
        }
        if (name != null) {
            if (name.length() > J.num(info, "maxProfileNameLength", 20)) throw new ApiError(400, "PROFILE_NAME_LENGTH_LIMIT_EXCEEDED");
            pr.name = name;
        }
        if (b.has("kids") && !b.get("kids").isJsonNull()) pr.kids = J.bool(b, "kids", false);
        if (b.has("color") && !b.get("color").isJsonNull()) pr.color = J.str(b, "color", pr.color);
        JsonObject avatar = J.sub(b, "avatar");
        if (avatar != null) pr.avatarId = J.num(avatar, "id", 1);
        return Resp.ok(st.profileJson(pr, r.base));
    }

    private Resp deleteProfile(Req r, Map<String, String> p) {
        State.Subscriber s = subscriber(r);
        State.Profile pr = st.profile(s, id(p.get("id")));
        if (pr == null) throw new ApiError(404, "ITEM_NOT_EXISTS");
        if (s.profiles.get(0) == pr) throw new ApiError(400, "ERROR_UNSPECIFIED");
        s.profiles.remove(pr);
        return Resp.noContent();
    }

    // ---- bookmarks -----------------------------------------------------------------------------

    private static String bookmarkType(String t) {
        String type = t == null ? null : t.toUpperCase(Locale.ROOT);
        if (type == null || !State.BOOKMARK_TYPES.contains(type)) throw new ApiError(400, "ERROR_UNSPECIFIED");
        return type;
    }

    private Resp bookmarks(Req r, Map<String, String> p) {
        State.Subscriber s = subscriber(r);
        String type = bookmarkType(r.q("type"));
        boolean kids = r.qBool("kids");
        JsonArray items = new JsonArray();
        for (State.Bookmark b : st.bookmarks(s, type)) {
            Catalogue.Item it = cat.get(b.itemId);
            if (it == null || (kids && !it.kids)) continue;
            items.add(J.obj("item", render(r, it), "playTime", b.playTime, "modifiedAt", b.modifiedAt, "watchedAt", b.watchedAt));
        }
        String hash = st.bookmarkHash(s, type);
        return Resp.ok(J.obj("type", type, "title", type, "items", items))
                .cookie("cache_bookmark_" + type.toLowerCase(Locale.ROOT), hash);
    }

    /** The subscriber of a bookmark call: the session, or else the profile id + token pair. */
    private State.Subscriber bookmarkOwner(Req r, Integer profileId, String profileToken) {
        State.Subscriber s = optSubscriber(r);
        if (s == null && profileId != null) s = st.subscriberForProfileToken(profileId, profileToken);
        if (s == null) throw new ApiError(401, "AUTHENTICATION_REQUIRED");
        if (profileId != null && st.profile(s, profileId) == null) throw new ApiError(403, "AUTHENTICATION_REQUIRED");
        return s;
    }

    private Resp postBookmark(Req r, Map<String, String> p) {
        String type = bookmarkType(r.q("type"));
        JsonObject b = r.json();
        JsonObject profile = J.sub(b, "profile");
        Integer profileId = profile == null ? null : J.num(profile, "id", -1);
        State.Subscriber s = bookmarkOwner(r, profileId, J.str(profile, "token", null));
        Catalogue.Item it = cat.require(J.num(b, "itemId", -1));
        Integer playTime = b.has("playTime") && !b.get("playTime").isJsonNull() ? J.num(b, "playTime", 0) : null;
        if (type.equals("RATING") && (playTime == null || playTime < 1 || playTime > 10)) throw new ApiError(400, "ERROR_UNSPECIFIED");
        st.putBookmark(s, type, it.id, playTime);
        return Resp.noContent();
    }

    private Resp deleteBookmark(Req r, Map<String, String> p) {
        String type = bookmarkType(r.q("type"));
        String profileId = r.q("profileId");
        State.Subscriber s = bookmarkOwner(r, profileId == null ? null : id(profileId), r.q("token"));
        List<String> ids = r.qAll("itemId");
        if (ids.isEmpty()) throw new ApiError(400, "ERROR_UNSPECIFIED");
        for (String id : ids) st.deleteBookmark(s, type, id(id));
        return Resp.noContent();
    }

    // ---- payments ------------------------------------------------------------------------------

    private String modifiedAt(State.Subscriber s) {
        return s.payments.isEmpty() ? "0" : J.str(s.payments.get(s.payments.size() - 1), "createdAt", "0");
    }

    private Resp payments(Req r, Map<String, String> p) {
        State.Subscriber s = subscriber(r);
        List<String> channels = r.qAll("channel");
        Instant now = Instant.now();
        JsonArray items = new JsonArray();
        for (JsonObject pay : s.payments) {
            if (!channels.isEmpty() && !channels.contains(J.str(pay, "channel", ""))) continue;
            JsonObject o = pay.deepCopy();
            o.addProperty("active", Instant.parse(J.str(pay, "till", null)).isAfter(now));
            o.add("product", render(r, cat.require(J.num(pay, "productId", 0))));
            items.add(o);
        }
        return Resp.ok(J.obj("items", items));
    }

    // ---- captcha -------------------------------------------------------------------------------

    private Resp captcha(Req r, Map<String, String> p) {
        String type = p.get("type").toUpperCase(Locale.ROOT);
        if (!List.of("REGISTER", "CONTACT", "PASSWORD", "RESET_PASSWORD").contains(type)) throw new ApiError(400, "ERROR_UNSPECIFIED");
        String sid = r.cookies.get(Media.CAPTCHA_COOKIE);
        boolean newSession = sid == null || sid.isBlank();
        if (newSession) sid = st.randomHex(12);
        String captchaId = sid + ":" + type;
        String code = st.captchas.get(captchaId);
        if (code == null || r.qBool("reload")) {
            code = st.randomCode(cat.setting("captchaLength", 5));
            st.captchas.put(captchaId, code);
        }
        st.latestCaptchaId = captchaId;
        Resp resp = Resp.bytes("image/png", Media.captchaImage(code)).header("X-Captcha-Id", captchaId);
        if (newSession) resp.cookie(Media.CAPTCHA_COOKIE, sid);
        return resp;
    }
}
