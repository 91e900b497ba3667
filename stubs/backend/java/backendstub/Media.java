// Stand-in for the app's backend (not the real server): what it serves besides the platform
// API: generated images (solid-colour PNGs), a tiny DASH manifest and WebVTT subtitles, the
// seek-preview JSON and sprites, the playback tracking beacons (/tracking/init.gif and
// events.gif) and the analytics contact API (/ipmobileapi/2/...).
package backendstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Media {
    static final String CAPTCHA_COOKIE = "captcha_session";
    private static final Pattern IMAGE = Pattern.compile("/images/([A-Za-z0-9_-]+)/(16x9|3x4|1x1)(/mini)?\\.png");
    private static final Pattern MEDIA = Pattern.compile("/media/(\\d+)/(manifest\\.mpd|subtitles/([a-z]+)\\.vtt|.+)");
    private static final Pattern PREVIEW = Pattern.compile("/preview/(\\d+)/(?:(\\d+)/)?(preview(?:_(\\d+))?\\.json|sprite_[0-9_]+\\.png)");
    private static final int THUMB_W = 160;
    private static final int THUMB_H = 90;
    private static final int THUMBS_PER_SPRITE = 10;

    private final Catalogue cat;
    private final State st;
    private final Map<String, byte[]> pngCache = new ConcurrentHashMap<>();
    private byte[] gif;

    Media(Catalogue cat, State st) {
        this.cat = cat;
        this.st = st;
    }

    // ---- images, manifests, previews ----------------------------------------------------------

    Resp serve(Req r) {
        if (!r.method.equals("GET") && !r.method.equals("HEAD")) throw new ApiError(405, "ERROR_UNSPECIFIED");
        Matcher m = IMAGE.matcher(r.path);
        if (m.matches()) {
            String ratio = m.group(2);
            boolean mini = m.group(3) != null;
            int w = ratio.equals("16x9") ? 640 : ratio.equals("3x4") ? 480 : 400;
            int h = ratio.equals("16x9") ? 360 : ratio.equals("3x4") ? 640 : 400;
            if (mini) {
                w /= 2;
                h /= 2;
            }
            return png(colorOfKey(m.group(1)), w, h);
        }
        m = MEDIA.matcher(r.path);
        if (m.matches()) {
            Catalogue.Item it;
            synchronized (st) { it = cat.require(Integer.parseInt(m.group(1))); }
            if (m.group(2).equals("manifest.mpd")) return Resp.text("application/dash+xml", manifest(it, r.q("videoType")));
            if (m.group(3) != null) return Resp.text("text/vtt; charset=utf-8", subtitles(it, m.group(3)));
            throw new ApiError(404, "VIDEO_NOT_EXISTS"); // media segments are not served by the stand-in
        }
        m = PREVIEW.matcher(r.path);
        if (m.matches()) {
            Catalogue.Item it;
            synchronized (st) { it = cat.require(Integer.parseInt(m.group(1))); }
            if (m.group(3).endsWith(".png")) {
                return png(shade(cat.colorOf(it), r.path.hashCode()), THUMB_W * THUMBS_PER_SPRITE, THUMB_H);
            }
            return Resp.ok(m.group(4) == null ? preview(it) : livePreview(it, Long.parseLong(m.group(4))));
        }
        throw new ApiError(404, "ITEM_NOT_EXISTS");
    }

    private String colorOfKey(String key) {
        if (key.startsWith("item-")) {
            synchronized (st) {
                Catalogue.Item it = cat.get(Integer.parseInt(key.substring(5)));
                if (it == null) throw new ApiError(404, "ITEM_NOT_EXISTS");
                return cat.colorOf(it);
            }
        }
        if (key.startsWith("avatar-")) {
            for (JsonElement e : J.arr(cat.root, "avatars")) {
                JsonObject a = e.getAsJsonObject();
                if (key.equals("avatar-" + J.num(a, "id", 0))) return J.str(a, "color", "#888888");
            }
            throw new ApiError(404, "ITEM_NOT_EXISTS");
        }
        JsonObject colors = J.sub(cat.root, "imageColors");
        if (colors != null && colors.has(key)) return J.str(colors, key, null);
        int h = key.hashCode();
        return String.format("#%02x%02x%02x", 64 + (h & 0x7f), 64 + ((h >> 8) & 0x7f), 64 + ((h >> 16) & 0x7f));
    }

    private static String shade(String color, int seed) {
        Color c = Color.decode(color);
        float f = 0.75f + (Math.floorMod(seed, 50) / 100f);
        return String.format("#%02x%02x%02x", Math.min(255, (int) (c.getRed() * f)),
                Math.min(255, (int) (c.getGreen() * f)), Math.min(255, (int) (c.getBlue() * f)));
    }

    private Resp png(String color, int w, int h) {
        return Resp.bytes("image/png", pngCache.computeIfAbsent(color + "/" + w + "x" + h, k -> solidImage(color, w, h, "png")))
                .header("Cache-Control", "max-age=3600");
    }

    static byte[] solidImage(String color, int w, int h, String format) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.decode(color).getRGB();
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, format, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** The captcha picture: a solid image whose colour follows the code. */
    static byte[] captchaImage(String code) {
        int h = code.hashCode();
        return solidImage(String.format("#%02x%02x%02x", 96 + (h & 0x5f), 96 + ((h >> 8) & 0x5f), 96 + ((h >> 16) & 0x5f)), 160, 50, "png");
    }

    private String manifest(Catalogue.Item it, String videoType) {
        boolean live = it.is("LIVE") || "LIVE".equals(videoType);
        int duration = it.duration > 0 ? it.duration : 3600;
        Instant now = Instant.now();
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n")
                .append("<MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" profiles=\"urn:mpeg:dash:profile:isoff-live:2011\" minBufferTime=\"PT2S\"");
        if (live) {
            sb.append(" type=\"dynamic\" availabilityStartTime=\"")
                    .append(J.date(now.minus(Duration.ofHours(cat.setting("timeshiftHours", 2)))))
                    .append("\" publishTime=\"").append(J.date(now)).append("\" minimumUpdatePeriod=\"PT30S\" timeShiftBufferDepth=\"PT")
                    .append(cat.setting("timeshiftHours", 2)).append("H\">\n");
        } else {
            sb.append(" type=\"static\" mediaPresentationDuration=\"PT").append(duration).append("S\">\n");
        }
        sb.append("  <ProgramInformation><Title>").append(xml(it.title)).append("</Title></ProgramInformation>\n")
                .append("  <Period id=\"p0\" start=\"PT0S\">\n")
                .append("    <AdaptationSet id=\"0\" contentType=\"video\" mimeType=\"video/mp4\" segmentAlignment=\"true\" startWithSAP=\"1\">\n")
                .append("      <SegmentTemplate timescale=\"1000\" duration=\"4000\" startNumber=\"1\" initialization=\"init-$RepresentationID$.mp4\" media=\"seg-$RepresentationID$-$Number$.m4s\"/>\n")
                .append("      <Representation id=\"v360\" codecs=\"avc1.42c01e\" bandwidth=\"800000\" width=\"640\" height=\"360\" frameRate=\"25\"/>\n")
                .append("      <Representation id=\"v720\" codecs=\"avc1.4d401f\" bandwidth=\"2500000\" width=\"1280\" height=\"720\" frameRate=\"25\"/>\n")
                .append("    </AdaptationSet>\n");
        List<String> audio = J.strings(it.src, "audioLanguages");
        if (audio.isEmpty()) audio = List.of("und");
        int n = 1;
        for (String lang : audio) {
            sb.append("    <AdaptationSet id=\"").append(n++).append("\" contentType=\"audio\" mimeType=\"audio/mp4\" lang=\"")
                    .append(xml(lang.toLowerCase(Locale.ROOT))).append("\" segmentAlignment=\"true\">\n")
                    .append("      <SegmentTemplate timescale=\"1000\" duration=\"4000\" startNumber=\"1\" initialization=\"init-$RepresentationID$.mp4\" media=\"seg-$RepresentationID$-$Number$.m4s\"/>\n")
                    .append("      <Representation id=\"a-").append(xml(lang.toLowerCase(Locale.ROOT)))
                    .append("\" codecs=\"mp4a.40.2\" bandwidth=\"128000\" audioSamplingRate=\"48000\"/>\n")
                    .append("    </AdaptationSet>\n");
        }
        return sb.append("  </Period>\n</MPD>\n").toString();
    }

    private static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private String subtitles(Catalogue.Item it, String lang) {
        if (J.strings(it.src, "subtitleLanguages").stream().noneMatch(l -> l.equalsIgnoreCase(lang))) {
            throw new ApiError(404, "ITEM_NOT_EXISTS");
        }
        StringBuilder sb = new StringBuilder("WEBVTT\n\n");
        int duration = Math.max(it.duration, 60);
        int cue = 1;
        for (int t = 0; t + 5 <= duration && cue <= 20; t += Math.max(30, duration / 20), cue++) {
            sb.append(String.format("%02d:%02d:%02d.000 --> %02d:%02d:%02d.000%n", t / 3600, t / 60 % 60, t % 60,
                    (t + 5) / 3600, (t + 5) / 60 % 60, (t + 5) % 60));
            sb.append(it.title).append(" [").append(lang.toUpperCase(Locale.ROOT)).append("] ").append(cue).append("\n\n");
        }
        return sb.toString();
    }

    private JsonObject previewJson(List<Long> dts, String pathPrefix) {
        List<JsonObject> sprites = new ArrayList<>();
        for (int i = 0; i < dts.size(); i += THUMBS_PER_SPRITE) {
            sprites.add(J.obj("dts", dts.subList(i, Math.min(dts.size(), i + THUMBS_PER_SPRITE)),
                    "path", pathPrefix + (i / THUMBS_PER_SPRITE) + ".png"));
        }
        return J.obj("sprites", J.obj("config", J.obj("width", THUMB_W, "height", THUMB_H), "sprites", sprites));
    }

    /** preview.json of an on-demand item: one thumbnail every previewThumbSeconds, ten per sprite. */
    private JsonObject preview(Catalogue.Item it) {
        int step = cat.setting("previewThumbSeconds", 10);
        int duration = it.duration > 0 ? it.duration : 3600;
        List<Long> dts = new ArrayList<>();
        for (long t = 0; t < duration; t += step) dts.add(t * 1000);
        return previewJson(dts, "sprite_");
    }

    /** {day}/preview_{ts}.json of a live channel: the thumbnails of one data portion. */
    private JsonObject livePreview(Catalogue.Item it, long portionStartMs) {
        int step = cat.setting("previewThumbSeconds", 10);
        int interval = J.num(J.sub(J.sub(cat.root, "apiInfo"), "thumbnailerInfo"), "livePreviewIntervalSeconds", 600);
        long now = Instant.now().toEpochMilli();
        List<Long> dts = new ArrayList<>();
        for (long t = portionStartMs; t < portionStartMs + interval * 1000L && t <= now; t += step * 1000L) dts.add(t);
        return previewJson(dts, "sprite_" + portionStartMs + "_");
    }

    // ---- tracking beacons ----------------------------------------------------------------------

    Resp tracking(Req r) {
        String file = r.seg.size() == 2 ? r.seg.get(1) : "";
        if (file.equals("init.gif")) {
            for (String p : List.of("sessionId", "deviceId", "customerId", "productId", "productType", "url", "rendererType", "playerVersion", "version")) {
                if (r.q(p) == null || r.q(p).isEmpty()) throw new ApiError(400, "ERROR_UNSPECIFIED");
            }
            Map<String, String> init = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> e : r.query.entrySet()) init.put(e.getKey(), e.getValue().get(0));
            init.put("receivedAt", J.date(Instant.now()));
            st.trackingInits.add(init);
            return gif();
        }
        if (file.equals("events.gif")) {
            String session = r.q("sessionId");
            if (session == null || st.trackingInits.stream().noneMatch(i -> session.equals(i.get("sessionId")))) {
                throw new ApiError(400, "ERROR_UNSPECIFIED");
            }
            String events = r.q("events") == null ? "" : r.q("events");
            for (String e : events.split(";")) {
                if (e.isEmpty()) continue;
                if (e.split(",", -1).length != 4) throw new ApiError(400, "ERROR_UNSPECIFIED");
                st.trackingEvents.add(e);
            }
            return gif();
        }
        throw new ApiError(404, "ITEM_NOT_EXISTS");
    }

    private synchronized Resp gif() {
        if (gif == null) gif = solidImage("#000000", 1, 1, "gif");
        return Resp.bytes("image/gif", gif).header("Cache-Control", "no-store");
    }

    // ---- analytics contacts (ipmobileapi/2/...) ------------------------------------------------

    private static Resp ipresso(int status, Object data) {
        return Resp.json(status, J.obj("data", data, "status", J.obj("httpStatusCode", status)));
    }

    Resp ipresso(Req r) {
        if (r.seg.size() != 3 || !r.seg.get(1).equals("2") || !r.method.equals("POST")) return ipresso(404, null);
        JsonObject conf = J.sub(J.sub(cat.root, "apiInfo"), "ipressoConfiguration");
        if (!J.str(conf, "appId", "").equals(r.header("appId"))) return ipresso(401, null);
        JsonObject b = r.json();
        if (!J.str(conf, "idCustomer", "").equals(J.str(b, "idCustomer", null))) return ipresso(400, null);
        switch (r.seg.get(2)) {
            case "contactAnonymousCreate": {
                State.Contact c = st.newContact(2, null, null);
                return ipresso(200, J.obj("idContact", c.id, "typeContact", c.type));
            }
            case "contactFind": {
                String mail = blankToNull(J.str(b, "mail", null));
                String mobile = blankToNull(J.str(b, "mobile", null));
                String phone = State.normalizePhone(mobile);
                for (State.Contact c : st.contacts.values()) {
                    if (c.type == 1 && c.mergedInto == null && ((mail != null && mail.equalsIgnoreCase(c.mail))
                            || (phone != null && phone.equals(State.normalizePhone(c.mobile))))) {
                        return ipresso(200, J.obj("idContact", c.id, "typeContact", c.type));
                    }
                }
                State.Subscriber s = st.findByLogin(mail != null ? mail : phone);
                if (s == null) return ipresso(404, null);
                State.Contact c = st.newContact(1, s.email, s.msisdn == null ? null : s.msisdn.replace("+", ""));
                return ipresso(200, J.obj("idContact", c.id, "typeContact", c.type));
            }
            case "contactMerge": {
                List<State.Contact> list = new ArrayList<>();
                for (JsonElement e : J.arr(b, "contacts")) {
                    State.Contact c = st.resolveContact(J.str(e.getAsJsonObject(), "idContact", null));
                    if (c == null) return ipresso(404, null);
                    if (!list.contains(c)) list.add(c);
                }
                if (list.isEmpty()) return ipresso(400, null);
                State.Contact target = list.get(0);
                for (State.Contact c : list.subList(1, list.size())) {
                    c.mergedInto = target.id;
                    if (target.pushToken == null) target.pushToken = c.pushToken;
                    for (Map<String, Object> a : st.activities) {
                        if (c.id.equals(a.get("idContact"))) {
                            a.put("idContact", target.id);
                            a.put("typeContact", target.type);
                        }
                    }
                }
                return ipresso(200, J.obj("idContact", target.id, "typeContact", target.type));
            }
            case "mobilePush": {
                for (String f : List.of("token", "tokenType", "system", "typeContact", "idContact")) {
                    if (!b.has(f) || b.get(f).isJsonNull()) return ipresso(400, null);
                }
                State.Contact c = st.resolveContact(J.str(b, "idContact", null));
                if (c == null) return ipresso(404, null);
                c.pushToken = J.str(b, "token", null);
                return ipresso(200, J.obj("idContact", c.id, "token", c.pushToken));
            }
            case "activityAdd": {
                State.Contact c = st.resolveContact(J.str(b, "idContact", null));
                String key = blankToNull(J.str(b, "key", null));
                if (c == null) return ipresso(404, null);
                if (key == null) return ipresso(400, null);
                Map<String, Object> a = new LinkedHashMap<>();
                a.put("idCustomer", J.str(b, "idCustomer", null));
                a.put("idContact", c.id);
                a.put("typeContact", c.type);
                a.put("key", key);
                a.put("parameter", J.sub(b, "parameter") == null ? Map.of() : J.GSON.fromJson(J.sub(b, "parameter"), Map.class));
                a.put("receivedAt", J.date(Instant.now()));
                st.activities.add(a);
                return ipresso(200, J.obj("idActivity", st.activities.size()));
            }
            default:
                return ipresso(404, null);
        }
    }

    private static String blankToNull(String s) {
        return s == null || s.isBlank() ? null : s;
    }
}
