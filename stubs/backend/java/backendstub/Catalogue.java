// Stand-in for the app's backend (not the real server): the catalogue loaded from
// catalogue.json, the programme guide generated from it relative to the current time, the
// catalogue queries and the rendering of items in the JSON shape the app's pojos read.
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.IntFunction;
import java.util.function.Predicate;

final class Catalogue {
    static final String BASE_PLACEHOLDER = "${STUB_BASE}";
    static final String DEEPLINK = "${FO_DEEPLINK_URL}";
    /** Programme ids: 700_000_000 + liveOrdinal * 1_000_000 + (slot index mod 1_000_000). */
    static final int PROGRAMME_BASE = 700_000_000;
    static final int PER_LIVE = 1_000_000;
    /** A programme's catch-up recording id is its id plus this offset. */
    static final int RECORDING_OFFSET = 100_000_000;

    final JsonObject root;
    final JsonObject settings;
    final Map<Integer, Item> items = new LinkedHashMap<>();
    final List<Item> lives = new ArrayList<>();
    final Map<Integer, JsonObject> categories = new LinkedHashMap<>();
    final Map<Integer, Integer> parentCategory = new LinkedHashMap<>();
    final List<JsonObject> sections = new ArrayList<>();
    final Instant loadedAt = Instant.now().truncatedTo(ChronoUnit.DAYS);

    /** One catalogue entry (or a generated programme). */
    static final class Item {
        final int id;
        final String type;
        final JsonObject src;
        String title = "";
        String slug = "";
        String color;
        int rating;
        int duration;
        int year;
        boolean kids;
        boolean loginRequired;
        final Set<Integer> categoryIds = new LinkedHashSet<>();
        Integer mainCategoryId;
        Integer serialId;
        Integer seasonId;
        int number;
        final List<Integer> children = new ArrayList<>();
        Instant since;
        Instant till;
        Instant createdAt;
        Integer liveId;
        int liveOrdinal;
        Integer recordingId;
        Instant catchupTill;

        Item(int id, String type, JsonObject src) {
            this.id = id;
            this.type = type;
            this.src = src;
        }

        boolean is(String... types) {
            for (String t : types) if (t.equals(type)) return true;
            return false;
        }
    }

    private Catalogue(JsonObject root) {
        this.root = root;
        this.settings = J.sub(root, "settings") != null ? J.sub(root, "settings") : new JsonObject();
        for (JsonElement e : J.arr(root, "categories")) {
            JsonObject c = e.getAsJsonObject();
            int id = J.num(c, "id", 0);
            categories.put(id, c);
            for (JsonElement s : J.arr(c, "subcategories")) {
                JsonObject sc = s.getAsJsonObject();
                categories.put(J.num(sc, "id", 0), sc);
                parentCategory.put(J.num(sc, "id", 0), id);
            }
        }
        for (JsonElement e : J.arr(root, "items")) addItem(e.getAsJsonObject(), null);
        for (JsonElement e : J.arr(root, "sections")) sections.add(e.getAsJsonObject());
    }

    static Catalogue load() throws IOException {
        try (InputStream in = Catalogue.class.getResourceAsStream("/backendstub/catalogue.json")) {
            if (in == null) throw new IOException("backendstub/catalogue.json is not on the class path");
            return new Catalogue(JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject());
        }
    }

    private Item addItem(JsonObject s, Item parent) {
        String type = J.str(s, "type", parent == null ? "VOD" : parent.is("SERIAL") ? "SEASON" : "EPISODE");
        Item it = new Item(J.num(s, "id", 0), type, s);
        it.title = J.str(s, "title", parent != null && it.is("SEASON") ? "Season " + J.num(s, "number", 1) : "");
        it.slug = J.str(s, "slug", slugify(it.title));
        it.color = J.str(s, "color", null);
        it.rating = J.num(s, "rating", parent == null ? 0 : parent.rating);
        it.duration = J.num(s, "duration", 0);
        it.year = J.num(s, "year", parent == null ? 0 : parent.year);
        it.kids = J.bool(s, "kids", parent != null && parent.kids);
        it.loginRequired = J.bool(s, "loginRequired", parent != null && parent.loginRequired);
        for (JsonElement c : J.arr(s, "categories")) it.categoryIds.add(c.getAsInt());
        if (parent != null && it.categoryIds.isEmpty()) it.categoryIds.addAll(parent.categoryIds);
        it.mainCategoryId = s.has("mainCategory") ? Integer.valueOf(J.num(s, "mainCategory", 0))
                : parent != null ? parent.mainCategoryId
                : it.categoryIds.stream().map(c -> parentCategory.getOrDefault(c, c)).findFirst().orElse(null);
        it.since = s.has("sinceDaysAgo") ? loadedAt.minus(J.num(s, "sinceDaysAgo", 0), ChronoUnit.DAYS)
                : s.has("since") ? Instant.parse(J.str(s, "since", null)) : parent != null ? parent.since : null;
        it.till = s.has("tillDaysAhead") ? loadedAt.plus(J.num(s, "tillDaysAhead", 0), ChronoUnit.DAYS) : null;
        it.createdAt = it.since != null ? it.since : Instant.parse("2020-01-01T00:00:00Z");
        items.put(it.id, it);
        if (it.is("LIVE")) {
            it.liveOrdinal = lives.size();
            lives.add(it);
        }
        if (it.is("SERIAL")) {
            for (JsonElement e : J.arr(s, "seasons")) {
                JsonObject ss = e.getAsJsonObject();
                if (!ss.has("number")) ss.addProperty("number", it.children.size() + 1);
                Item season = addItem(ss, it);
                season.serialId = it.id;
                season.number = J.num(ss, "number", 1);
                it.children.add(season.id);
            }
        } else if (it.is("SEASON")) {
            for (JsonElement e : J.arr(s, "episodes")) {
                JsonObject es = e.getAsJsonObject();
                Item ep = addItem(es, it);
                ep.serialId = parent.id;
                ep.seasonId = it.id;
                ep.number = J.num(es, "episode", it.children.size() + 1);
                it.children.add(ep.id);
            }
        }
        return it;
    }

    static String slugify(String s) {
        String slug = s.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("(^-|-$)", "");
        return slug.isEmpty() ? "item" : slug;
    }

    // ---- lookups ------------------------------------------------------------------------------

    int setting(String key, int def) {
        return J.num(settings, key, def);
    }

    /** Any item by id, including generated programmes and catch-up recordings. */
    Item get(int id) {
        Item it = items.get(id);
        if (it != null) return it;
        if (id >= PROGRAMME_BASE + RECORDING_OFFSET && id < PROGRAMME_BASE + 2 * RECORDING_OFFSET) {
            Item p = get(id - RECORDING_OFFSET);
            return p != null && p.recordingId != null ? p : null;
        }
        if (id >= PROGRAMME_BASE && id < PROGRAMME_BASE + RECORDING_OFFSET) {
            int ordinal = (id - PROGRAMME_BASE) / PER_LIVE;
            if (ordinal >= lives.size()) return null;
            Item live = lives.get(ordinal);
            long mod = (id - PROGRAMME_BASE) % PER_LIVE;
            long current = Instant.now().getEpochSecond() / slotSeconds(live);
            long slot = current - Math.floorMod(current - mod, (long) PER_LIVE);
            if (current - slot > PER_LIVE / 2) slot += PER_LIVE;
            return programme(live, slot);
        }
        return null;
    }

    Item require(int id) {
        Item it = get(id);
        if (it == null) throw new ApiError(404, "ITEM_NOT_EXISTS");
        return it;
    }

    List<Item> all(Predicate<Item> p) {
        List<Item> out = new ArrayList<>();
        for (Item it : items.values()) if (p.test(it)) out.add(it);
        return out;
    }

    boolean inCategory(Item it, int categoryId) {
        if (it.mainCategoryId != null && it.mainCategoryId == categoryId) return true;
        for (int c : it.categoryIds) {
            if (c == categoryId || parentCategory.getOrDefault(c, -1) == categoryId) return true;
        }
        return false;
    }

    JsonObject categoryByLabel(String label) {
        for (JsonObject c : categories.values()) if (label.equals(J.str(c, "label", null))) return c;
        return null;
    }

    List<JsonObject> mainCategories() {
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<Integer, JsonObject> e : categories.entrySet()) {
            if (!parentCategory.containsKey(e.getKey())) out.add(e.getValue());
        }
        return out;
    }

    List<JsonObject> subCategories(int mainId) {
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : parentCategory.entrySet()) {
            if (e.getValue() == mainId) out.add(categories.get(e.getKey()));
        }
        return out;
    }

    JsonObject categoryJson(int id) {
        JsonObject c = categories.get(id);
        if (c == null) return null;
        Integer parent = parentCategory.get(id);
        return J.obj("id", id, "name", J.str(c, "name", ""), "label", J.str(c, "label", ""),
                "type", J.str(c, "type", parent == null ? "MAIN" : "SUB"), "key", J.str(c, "key", J.str(c, "label", "")),
                "slug", J.str(c, "slug", slugify(J.str(c, "name", ""))), "mainCategoryId", parent);
    }

    List<Item> seasons(Item serial) {
        List<Item> out = new ArrayList<>();
        for (int id : serial.children) out.add(items.get(id));
        return out;
    }

    List<Item> episodes(Item season) {
        List<Item> out = new ArrayList<>();
        for (int id : season.children) out.add(items.get(id));
        return out;
    }

    Item nextEpisode(Item ep) {
        Item serial = items.get(ep.serialId);
        boolean found = false;
        for (Item season : seasons(serial)) {
            for (Item e : episodes(season)) {
                if (found) return e;
                if (e.id == ep.id) found = true;
            }
        }
        return null;
    }

    /** Clips related to a product (the product itself, or one of its seasons or episodes). */
    List<Item> related(Item product, String itemType) {
        List<Item> out = new ArrayList<>();
        for (Item it : items.values()) {
            if (!it.is(itemType)) continue;
            int rp = J.num(it.src, "relatedProductId", -1);
            int rs = J.num(it.src, "relatedSeasonId", -1);
            int re = J.num(it.src, "relatedEpisodeId", -1);
            if (rp == product.id || rs == product.id || re == product.id) out.add(it);
        }
        return out;
    }

    /** Other items of the given types (same audience, kids or not), most shared categories first. */
    List<Item> recommendations(Item product, String... types) {
        int serial = product.serialId == null ? product.id : product.serialId;
        List<Item> out = all(it -> it.id != product.id && it.id != serial && it.is(types) && it.kids == product.kids);
        // items of the first listed type first, then by shared categories, then newest
        out.sort(Comparator.comparing((Item it) -> !it.is(types[0])).thenComparingInt(it -> -share(it, product))
                .thenComparingInt(it -> -it.year));
        return out.subList(0, Math.min(out.size(), setting("recommendationsLimit", 10)));
    }

    private int share(Item a, Item b) {
        int n = 0;
        for (int c : a.categoryIds) if (b.categoryIds.contains(c)) n++;
        return n;
    }

    /** Distinct upper-case first characters of the VOD and serial titles. */
    List<String> indexCharacters(Predicate<Item> visible) {
        Set<String> chars = new TreeSet<>();
        for (Item it : items.values()) {
            if (it.is("VOD", "SERIAL") && visible.test(it) && !it.title.isEmpty()) {
                chars.add(it.title.substring(0, 1).toUpperCase(Locale.ROOT));
            }
        }
        return new ArrayList<>(chars);
    }

    boolean matches(Item it, String keyword) {
        String k = keyword.toLowerCase(Locale.ROOT).trim();
        if (k.isEmpty()) return false;
        StringBuilder text = new StringBuilder(it.title).append(' ').append(J.str(it.src, "originalTitle", ""))
                .append(' ').append(J.str(it.src, "lead", ""));
        for (String a : J.strings(it.src, "actors")) text.append(' ').append(a);
        for (String a : J.strings(it.src, "directors")) text.append(' ').append(a);
        return text.toString().toLowerCase(Locale.ROOT).contains(k);
    }

    // ---- programme guide -----------------------------------------------------------------------

    long slotSeconds(Item live) {
        return 60L * J.num(live.src, "slotMinutes", setting("epgSlotMinutes", 60));
    }

    Item programme(Item live, long slot) {
        JsonArray schedule = J.arr(live.src, "schedule");
        JsonObject entry = schedule.size() == 0 ? J.obj("title", live.title)
                : schedule.get((int) Math.floorMod(slot, (long) schedule.size())).getAsJsonObject();
        int id = PROGRAMME_BASE + live.liveOrdinal * PER_LIVE + (int) Math.floorMod(slot, (long) PER_LIVE);
        Item p = new Item(id, "PROGRAMME", entry);
        p.title = J.str(entry, "title", live.title);
        p.slug = slugify(p.title);
        p.color = J.str(entry, "color", null);
        p.rating = J.num(entry, "rating", live.rating);
        p.kids = live.kids;
        p.year = J.num(entry, "year", 0);
        p.categoryIds.addAll(live.categoryIds);
        p.mainCategoryId = live.mainCategoryId;
        p.liveId = live.id;
        long len = slotSeconds(live);
        p.since = Instant.ofEpochSecond(slot * len);
        p.till = p.since.plusSeconds(len);
        p.duration = (int) len;
        p.createdAt = p.since;
        Instant now = Instant.now();
        Duration catchup = Duration.ofDays(setting("catchupDays", 7));
        if (J.bool(live.src, "catchup", true) && !p.till.isAfter(now) && p.till.isAfter(now.minus(catchup))) {
            p.recordingId = id + RECORDING_OFFSET;
            p.catchupTill = p.till.plus(catchup);
        }
        return p;
    }

    List<Item> programmes(Item live, Instant since, Instant till) {
        List<Item> out = new ArrayList<>();
        long len = slotSeconds(live);
        for (long slot = Math.floorDiv(since.getEpochSecond(), len); slot * len < till.getEpochSecond() && out.size() < 2000; slot++) {
            out.add(programme(live, slot));
        }
        return out;
    }

    // ---- rendering -----------------------------------------------------------------------------

    /** Colour of an item's images: its catalogue colour, or one derived from its id. */
    String colorOf(Item it) {
        if (it.color != null) return it.color;
        int h = Integer.hashCode(it.id * 7919 + it.title.hashCode());
        return String.format("#%02x%02x%02x", 64 + (h & 0x7f), 64 + ((h >> 8) & 0x7f), 64 + ((h >> 16) & 0x7f));
    }

    static JsonObject imageSet(String base, String key, String... ratios) {
        JsonObject set = new JsonObject();
        for (String r : ratios) {
            JsonArray a = new JsonArray();
            a.add(J.obj("mainUrl", base + "images/" + key + "/" + r + ".png", "miniUrl", base + "images/" + key + "/" + r + "/mini.png"));
            set.add(r, a);
        }
        return set;
    }

    String deeplink(Item it) {
        switch (it.type) {
            case "VOD": return DEEPLINK + "/detail/vod/" + it.slug + "," + it.id;
            case "SERIAL": return DEEPLINK + "/detail/serial/" + it.slug + "," + it.id;
            case "EPISODE": {
                Item s = items.get(it.serialId);
                return DEEPLINK + "/detail/serial/" + s.slug + "," + s.id + "/" + it.slug + "," + it.id;
            }
            case "LIVE": return DEEPLINK + "/detail/live/" + it.slug + "," + it.id;
            case "PROGRAMME": {
                Item l = items.get(it.liveId);
                return DEEPLINK + "/detail/live/" + l.slug + "," + l.id + "/" + it.slug + "," + it.id;
            }
            case "CLIP": return DEEPLINK + "/watch/vod/" + it.slug + "," + it.id;
            default: return J.str(it.src, "url", "");
        }
    }

    /** An item in the IxdaDorItemPojo JSON shape. scores gives {sum, count} of the users' ratings. */
    JsonObject render(Item it, String base, IntFunction<long[]> scores) {
        JsonObject s = it.src;
        JsonObject o = J.obj("id", it.id, "type", it.type, "title", it.title,
                "originalTitle", J.str(s, "originalTitle", it.title), "slug", it.slug,
                "lead", J.str(s, "lead", null), "description", J.str(s, "description", null));
        if (it.rating > 0) o.addProperty("rating", it.rating);
        if (it.duration > 0) o.addProperty("duration", it.duration);
        if (it.year > 0) o.addProperty("year", it.year);
        J.put(o, "since", it.since);
        J.put(o, "till", it.till);
        String imageKey = "item-" + (it.is("SEASON") ? it.serialId : it.id);
        o.add("images", imageSet(base, imageKey, "16x9", "3x4", "1x1"));
        o.add("artworks", imageSet(base, imageKey, "16x9"));
        if (it.mainCategoryId != null) J.put(o, "mainCategory", categoryJson(it.mainCategoryId));
        JsonArray genres = new JsonArray();
        for (int c : it.categoryIds) {
            if (parentCategory.containsKey(c)) {
                JsonObject cat = categories.get(c);
                genres.add(J.obj("name", J.str(cat, "name", ""), "key", J.str(cat, "key", J.str(cat, "label", ""))));
            }
        }
        o.add("genres", genres);
        // episodes and seasons show the people of their serial unless they list their own
        JsonObject people = it.serialId != null && !s.has("actors") ? items.get(it.serialId).src : s;
        o.add("actors", names(people, "actors", "name"));
        o.add("directors", names(people, "directors", "name"));
        o.add("scriptwriters", names(people, "scriptwriters", "name"));
        o.add("countries", names(people, "countries", "externalUid"));
        o.add("audioLanguages", names(s, "audioLanguages", "name"));
        o.add("subtitleLanguages", names(s, "subtitleLanguages", "name"));
        if (!it.is("SECTION", "BANNER")) {
            JsonArray schedules = new JsonArray();
            schedules.add(J.obj("since", it.since != null ? it.since : it.createdAt, "till", it.till,
                    "type", s.has("price") ? "TVOD" : "AVOD", "active", true));
            o.add("displaySchedules", schedules);
        }
        o.addProperty("shareUrl", J.str(settings, "shareBaseUrl", "https://tvportal.example") + "/"
                + it.type.toLowerCase(Locale.ROOT) + "/" + it.slug + "," + it.id);
        o.addProperty("urlApp", deeplink(it));
        o.addProperty("loginRequired", it.loginRequired);
        o.addProperty("audio", J.bool(s, "audioOnly", false));
        o.addProperty("video", !J.bool(s, "audioOnly", false));
        o.addProperty("trailer", !related(it, "CLIP").isEmpty());
        o.addProperty("originals", J.bool(s, "originals", false));
        o.addProperty("onlyOnTvPlayPremium", J.bool(s, "onlyOnTvPlayPremium", false));
        o.addProperty("specialOffer", J.bool(s, "specialOffer", false));
        if (it.duration > 0) o.addProperty("bookmarkWatchedMinimumDuration", it.duration * 9 / 10);
        if (it.is("VOD", "EPISODE", "CLIP", "LIVE")) o.addProperty("previewUrl", base + "preview/" + it.id + "/");
        if (s.has("adBreak")) o.add("adBreak", s.get("adBreak"));
        if (s.has("links")) o.add("links", s.get("links"));
        if (s.has("price")) {
            JsonArray ps = new JsonArray();
            ps.add(J.obj("id", it.id * 10L + 1, "since", it.createdAt, "duration", 48 * 3600, "type", "TVOD",
                    "active", true, "prices", J.obj("EUR", J.num(s, "price", 0))));
            o.add("paymentSchedules", ps);
            J.put(o, "payableSince", it.createdAt);
        }
        long[] score = scores.apply(it.id);
        JsonArray baseScore = J.arr(s, "score");
        long counter = score[0] + (baseScore.size() == 2 ? baseScore.get(0).getAsLong() : 0);
        long denominator = score[1] + (baseScore.size() == 2 ? baseScore.get(1).getAsLong() : 0);
        if (denominator > 0) {
            o.addProperty("scoreCounter", counter);
            o.addProperty("scoreDenominator", denominator);
        }
        switch (it.type) {
            case "SERIAL":
                o.addProperty("showSeasonNumber", J.bool(s, "showSeasonNumber", true));
                o.addProperty("showEpisodeNumber", J.bool(s, "showEpisodeNumber", true));
                break;
            case "SEASON":
                o.addProperty("number", it.number);
                o.addProperty("display", String.valueOf(it.number));
                break;
            case "EPISODE": {
                Item serial = items.get(it.serialId);
                Item season = items.get(it.seasonId);
                o.addProperty("episode", it.number);
                o.addProperty("number", season.number);
                o.add("season", J.obj("id", season.id, "number", season.number, "serial", J.obj("id", serial.id,
                        "images", imageSet(base, "item-" + serial.id, "16x9", "3x4", "1x1"), "title", serial.title,
                        "originalTitle", J.str(serial.src, "originalTitle", serial.title),
                        "showSeasonNumber", J.bool(serial.src, "showSeasonNumber", true),
                        "showEpisodeNumber", J.bool(serial.src, "showEpisodeNumber", true))));
                Item next = nextEpisode(it);
                if (next != null) {
                    o.add("nextEpisode", J.obj("id", next.id, "type", "EPISODE", "title", next.title,
                            "lead", J.str(next.src, "lead", null), "duration", next.duration, "episode", next.number,
                            "seasonId", next.seasonId, "seasonNumber", items.get(next.seasonId).number));
                }
                break;
            }
            case "CLIP": {
                Item rel = get(J.num(s, "relatedProductId", -1));
                if (rel != null) {
                    o.addProperty("relatedProductId", rel.id);
                    o.addProperty("relatedProductItemType", rel.type);
                    String mainCat = rel.mainCategoryId == null ? null : J.str(categories.get(rel.mainCategoryId), "label", null);
                    o.add("relatedSeriesDto", J.obj("id", rel.id, "relatedProductItemType", rel.type,
                            "relatedProductMainCategory", mainCat, "relatedProductSlug", rel.slug, "relatedProductTitle", rel.title));
                    Item season = get(J.num(s, "relatedSeasonId", -1));
                    if (season != null) {
                        o.addProperty("relatedSeasonId", season.id);
                        o.add("relatedSeasonDto", J.obj("number", season.number, "relatedProductItemType", "SEASON"));
                    }
                    Item ep = get(J.num(s, "relatedEpisodeId", -1));
                    if (ep != null) {
                        o.add("relatedEpisodeDto", J.obj("number", ep.number, "relatedProductItemType", "EPISODE",
                                "relatedProductMainCategory", mainCat));
                    }
                }
                break;
            }
            case "LIVE":
                o.add("logos", imageSet(base, imageKey, "1x1"));
                o.addProperty("dvb", J.str(s, "dvb", it.title));
                o.addProperty("visibleOnEpg", true);
                break;
            case "PROGRAMME": {
                Item live = items.get(it.liveId);
                o.add("live", J.obj("id", live.id, "title", live.title));
                o.addProperty("event", J.bool(s, "event", false));
                o.addProperty("visibleOnEpg", true);
                o.add("logos", imageSet(base, "item-" + live.id, "1x1"));
                if (it.recordingId != null) {
                    o.addProperty("programRecordingId", it.recordingId);
                    J.put(o, "catchupTill", it.catchupTill);
                }
                break;
            }
            default:
                break;
        }
        return o;
    }

    private static JsonArray names(JsonObject s, String key, String field) {
        JsonArray a = new JsonArray();
        for (String n : J.strings(s, key)) a.add(J.obj(field, n));
        return a;
    }
}
