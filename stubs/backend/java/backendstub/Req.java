// Stand-in for the app's backend (not the real server): a parsed HTTP request (path segments,
// query with name[] lists, headers, cookies, body, and the base URL the client used).
package backendstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A parsed request. */
final class Req {
    final String method;
    final String path;
    final List<String> seg = new ArrayList<>();
    final Map<String, List<String>> query = new LinkedHashMap<>();
    final String rawQuery;
    final Headers headers;
    final Map<String, String> cookies = new LinkedHashMap<>();
    final byte[] body;
    /** Base URL as the client addressed this server, e.g. http://127.0.0.1:8089/ */
    final String base;

    Req(HttpExchange ex) throws IOException {
        method = ex.getRequestMethod().toUpperCase();
        path = ex.getRequestURI().getRawPath();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) seg.add(URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8));
        }
        rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
                if (k.endsWith("[]")) k = k.substring(0, k.length() - 2);
                query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
        }
        headers = ex.getRequestHeaders();
        List<String> cookieHeaders = headers.get("Cookie");
        if (cookieHeaders != null) {
            for (String line : cookieHeaders) {
                for (String c : line.split(";")) {
                    int eq = c.indexOf('=');
                    if (eq > 0) cookies.put(c.substring(0, eq).trim(), c.substring(eq + 1).trim());
                }
            }
        }
        body = ex.getRequestBody().readAllBytes();
        String host = headers.getFirst("Host");
        base = "http://" + (host == null || host.isBlank() ? "127.0.0.1:" + ex.getLocalAddress().getPort() : host) + "/";
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    String q(String name) {
        List<String> v = query.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    List<String> qAll(String name) {
        List<String> out = new ArrayList<>();
        for (String v : query.getOrDefault(name, List.of())) {
            for (String part : v.split(",")) if (!part.isBlank()) out.add(part.trim());
        }
        return out;
    }

    int qInt(String name, int def) {
        String v = q(name);
        if (v == null || v.isBlank()) return def;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, "ERROR_UNSPECIFIED");
        }
    }

    boolean qBool(String name) {
        return "true".equalsIgnoreCase(q(name));
    }

    String header(String name) {
        String v = headers.getFirst(name);
        return v == null || v.isBlank() ? null : v.trim();
    }

    JsonObject json() {
        String s = new String(body, StandardCharsets.UTF_8).trim();
        if (s.isEmpty()) return new JsonObject();
        JsonElement e = JsonParser.parseString(s);
        if (!e.isJsonObject()) throw new ApiError(400, "ERROR_UNSPECIFIED");
        return e.getAsJsonObject();
    }
}
