/*
 * Keeps HTTP cookies in memory, grouped under a key URI per domain, and mirrors the whole set into
 * SharedPreferences as one JSON string per cookie. The constructor loads the stored cookies once.
 * After that, add, a remove that succeeds and an expiry sweep that finds something each rewrite
 * every entry through save, while removeAll clears the file directly. A side map of absolute
 * expiry times, keyed by cookie identity, lets save write when a cookie expires, because
 * HttpCookie only exposes a relative max-age. Every public method is synchronized on the store, so
 * the two maps always change together.
 */
package pl.prilatro.redcdn.portal.network;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * CookieStore that keeps its cookies in the SharedPreferences file of the given name, so they
 * survive an app restart. Cookies are kept per domain (the request host when the cookie names no
 * domain); a cookie replaces an earlier one with the same name, domain and path.
 */
public class PersistentCookieStore implements CookieStore {

    private static final String FIELD_NAME = "name";
    private static final String FIELD_VALUE = "value";
    private static final String FIELD_DOMAIN = "domain";
    private static final String FIELD_PATH = "path";
    private static final String FIELD_SECURE = "secure";
    private static final String FIELD_HTTP_ONLY = "httpOnly";
    private static final String FIELD_VERSION = "version";
    private static final String FIELD_EXPIRES_AT = "expiresAt";
    private static final String FIELD_URI = "uri";

    private final SharedPreferences preferences;
    private final Map<URI, List<HttpCookie>> cookies = new HashMap<>();
    // HttpCookie keeps its creation time private, so the absolute expiry is kept here for saving.
    private final Map<HttpCookie, Long> expiresAt = new IdentityHashMap<>();

    public PersistentCookieStore(Context context, String name) {
        // load runs right away, so both maps are filled before any other call can reach them.
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        load();
    }

    @Override
    public synchronized void add(URI uri, HttpCookie cookie) {
        if (cookie == null) {
            throw new NullPointerException("cookie is null");
        }
        URI key = keyFor(uri, cookie);
        List<HttpCookie> list = cookies.get(key);
        if (list == null) {
            list = new ArrayList<>();
            cookies.put(key, list);
        }
        // HttpCookie.equals compares name, domain and path.
        int index = list.indexOf(cookie);
        // The replaced cookie's expiry entry is dropped too, because expiresAt is keyed by
        // identity and would otherwise keep holding the old object.
        if (index >= 0) {
            expiresAt.remove(list.remove(index));
        }
        // Max-age 0 means delete: the old copy is already gone and nothing is added. A negative
        // max-age is a session cookie, stored with expiry -1. Otherwise a max-age of 3600 added at
        // time T ms gives an expiry of T + 3,600,000.
        if (cookie.getMaxAge() != 0) {
            list.add(cookie);
            expiresAt.put(cookie, cookie.getMaxAge() < 0 ? -1 : System.currentTimeMillis() + cookie.getMaxAge() * 1000);
        }
        // Saves even when the list did not change, for example a max-age 0 cookie that had no
        // earlier copy.
        save();
    }

    @Override
    public synchronized List<HttpCookie> get(URI uri) {
        if (uri == null) {
            throw new NullPointerException("uri is null");
        }
        // Expired cookies are swept out, and the file saved if any were, before matching starts,
        // so an expired cookie is never returned.
        removeExpired();
        List<HttpCookie> result = new ArrayList<>();
        String host = uri.getHost();
        for (Map.Entry<URI, List<HttpCookie>> entry : cookies.entrySet()) {
            for (HttpCookie cookie : entry.getValue()) {
                // A cookie matches when its list's key equals the key the URI's host alone would
                // get, or when its domain matches the host under HttpCookie.domainMatches. The
                // contains check below stops duplicates, since equals compares name, domain and
                // path.
                boolean matches = entry.getKey().equals(keyFor(uri, null))
                        || (host != null && cookie.getDomain() != null && HttpCookie.domainMatches(cookie.getDomain(), host));
                if (matches && !result.contains(cookie)) {
                    result.add(cookie);
                }
            }
        }
        return result;
    }

    @Override
    public synchronized List<HttpCookie> getCookies() {
        // Flattens all the lists into a new list, so changing the result does not change the
        // store.
        removeExpired();
        List<HttpCookie> result = new ArrayList<>();
        for (List<HttpCookie> list : cookies.values()) {
            result.addAll(list);
        }
        return result;
    }

    @Override
    public synchronized List<URI> getURIs() {
        removeExpired();
        // Returns a copy of the stored keys, which are the per-domain http URIs rather than the
        // request URIs passed to add.
        return new ArrayList<>(cookies.keySet());
    }

    @Override
    public synchronized boolean remove(URI uri, HttpCookie cookie) {
        if (cookie == null) {
            throw new NullPointerException("cookie is null");
        }
        boolean removed = false;
        // With no URI the cookie is removed from every list, and the result is true if any list
        // held it.
        if (uri == null) {
            for (List<HttpCookie> list : cookies.values()) {
                removed |= removeFrom(list, cookie);
            }
        } else {
            // The URI is tried as a key first and then mapped through keyFor with the cookie's
            // domain, so both a stored key and a request URI find the list. A list emptied here
            // stays in the map until the next expiry sweep drops it.
            List<HttpCookie> list = cookies.get(uri);
            if (list == null) {
                list = cookies.get(keyFor(uri, cookie));
            }
            if (list != null) {
                removed = removeFrom(list, cookie);
            }
        }
        if (removed) {
            save();
        }
        return removed;
    }

    @Override
    public synchronized boolean removeAll() {
        // Returns true when any key existed, even if its lists were already empty.
        boolean hadCookies = !cookies.isEmpty();
        cookies.clear();
        expiresAt.clear();
        // Clears the whole preferences file, as save also does, so the file can hold nothing but
        // cookies.
        preferences.edit().clear().apply();
        return hadCookies;
    }

    /**
     * Used by both remove paths: drops the cookie equal by name, domain and path, together with
     * its expiry entry.
     */
    private boolean removeFrom(List<HttpCookie> list, HttpCookie cookie) {
        int index = list.indexOf(cookie);
        if (index < 0) {
            return false;
        }
        expiresAt.remove(list.remove(index));
        return true;
    }

    private URI keyFor(URI uri, HttpCookie cookie) {
        String domain = cookie != null ? cookie.getDomain() : null;
        if (domain == null && uri != null) {
            domain = uri.getHost();
        }
        if (domain == null) {
            domain = "";
        }
        if (domain.startsWith(".")) {
            domain = domain.substring(1);
        }
        try {
            return new URI("http", domain, "/", null);
        } catch (URISyntaxException e) {
            return uri;
        }
    }

    /**
     * Drops every cookie HttpCookie reports as expired and then every list left empty, and saves
     * once if anything changed.
     */
    private void removeExpired() {
        boolean changed = false;
        Iterator<Map.Entry<URI, List<HttpCookie>>> entries = cookies.entrySet().iterator();
        while (entries.hasNext()) {
            List<HttpCookie> list = entries.next().getValue();
            Iterator<HttpCookie> iterator = list.iterator();
            while (iterator.hasNext()) {
                HttpCookie cookie = iterator.next();
                if (cookie.hasExpired()) {
                    iterator.remove();
                    expiresAt.remove(cookie);
                    changed = true;
                }
            }
            if (list.isEmpty()) {
                entries.remove();
                changed = true;
            }
        }
        if (changed) {
            save();
        }
    }

    /**
     * Reads each String entry as one JSON cookie and skips entries of other types. A cookie whose
     * expiry has passed is not loaded, and the next save removes it from the file because save
     * rewrites every entry.
     */
    private void load() {
        long now = System.currentTimeMillis();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (!(entry.getValue() instanceof String)) {
                continue;
            }
            try {
                JSONObject json = new JSONObject((String) entry.getValue());
                long expiresAt = json.optLong(FIELD_EXPIRES_AT, -1);
                // An expiry of -1 marks a session cookie and is kept; any other expiry at or
                // before now is skipped.
                if (expiresAt >= 0 && expiresAt <= now) {
                    continue;
                }
                // getString throws when the name is missing, and HttpCookie rejects an invalid
                // name with IllegalArgumentException. Both land in the catch below, which logs and
                // skips only this entry.
                HttpCookie cookie = new HttpCookie(json.getString(FIELD_NAME), json.optString(FIELD_VALUE));
                if (json.has(FIELD_DOMAIN)) {
                    cookie.setDomain(json.getString(FIELD_DOMAIN));
                }
                if (json.has(FIELD_PATH)) {
                    cookie.setPath(json.getString(FIELD_PATH));
                }
                cookie.setSecure(json.optBoolean(FIELD_SECURE));
                cookie.setHttpOnly(json.optBoolean(FIELD_HTTP_ONLY));
                cookie.setVersion(json.optInt(FIELD_VERSION));
                // Example: a stored expiry of now + 90,500 ms gives a max-age of 90 s after
                // integer division. The absolute time goes into expiresAt unchanged, so repeated
                // loads do not drift.
                cookie.setMaxAge(expiresAt < 0 ? -1 : (expiresAt - now) / 1000);
                this.expiresAt.put(cookie, expiresAt);
                // The stored key string is used as it is, not rebuilt through keyFor.
                URI key = new URI(json.getString(FIELD_URI));
                List<HttpCookie> list = cookies.get(key);
                if (list == null) {
                    list = new ArrayList<>();
                    cookies.put(key, list);
                }
                list.add(cookie);
            } catch (JSONException | URISyntaxException | IllegalArgumentException e) {
                Timber.w(e, "Skipping unreadable cookie %s", entry.getKey());
            }
        }
    }

    private void save() {
        // Starts from a cleared editor, so every call rewrites the whole file from the maps, and
        // apply writes it asynchronously.
        SharedPreferences.Editor editor = preferences.edit().clear();
        for (Map.Entry<URI, List<HttpCookie>> entry : cookies.entrySet()) {
            for (HttpCookie cookie : entry.getValue()) {
                try {
                    JSONObject json = new JSONObject();
                    json.put(FIELD_URI, entry.getKey().toString());
                    json.put(FIELD_NAME, cookie.getName());
                    json.put(FIELD_VALUE, cookie.getValue());
                    if (cookie.getDomain() != null) {
                        json.put(FIELD_DOMAIN, cookie.getDomain());
                    }
                    if (cookie.getPath() != null) {
                        json.put(FIELD_PATH, cookie.getPath());
                    }
                    json.put(FIELD_SECURE, cookie.getSecure());
                    json.put(FIELD_HTTP_ONLY, cookie.isHttpOnly());
                    json.put(FIELD_VERSION, cookie.getVersion());
                    // A cookie with no expiry entry is written as a session cookie (-1).
                    Long expiry = expiresAt.get(cookie);
                    json.put(FIELD_EXPIRES_AT, expiry != null ? expiry : -1);
                    // The preference key joins the list key, the name and the path, which is
                    // written as the text null when there is no path. Cookies that share all three
                    // within one list keep only the last one written.
                    editor.putString(entry.getKey() + "|" + cookie.getName() + "|" + cookie.getPath(), json.toString());
                } catch (JSONException e) {
                    Timber.w(e, "Skipping unwritable cookie %s", cookie.getName());
                }
            }
        }
        editor.apply();
    }
}
