// Stand-in for the app's backend (not the real server): a response to send, including the
// API's error body that the app's NetworkExceptionParser reads.
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** A response to send. */
final class Resp {
    int status;
    String contentType;
    byte[] body;
    final Map<String, List<String>> headers = new LinkedHashMap<>();

    static Resp json(int status, JsonElement e) {
        Resp r = new Resp();
        r.status = status;
        r.contentType = "application/json; charset=utf-8";
        r.body = J.GSON.toJson(e).getBytes(StandardCharsets.UTF_8);
        return r;
    }

    static Resp ok(JsonElement e) {
        return json(200, e);
    }

    static Resp noContent() {
        Resp r = new Resp();
        r.status = 204;
        return r;
    }

    /** 200 without a body (HEAD answers). */
    static Resp noContentOk() {
        Resp r = new Resp();
        r.status = 200;
        return r;
    }

    static Resp bytes(String contentType, byte[] b) {
        Resp r = new Resp();
        r.status = 200;
        r.contentType = contentType;
        r.body = b;
        return r;
    }

    static Resp text(String contentType, String s) {
        return bytes(contentType, s.getBytes(StandardCharsets.UTF_8));
    }

    /** The API's error body, as NetworkExceptionParser reads it: {code, id, errors:[{code, id}]}. */
    static Resp error(int status, String code) {
        String id = UUID.randomUUID().toString();
        JsonArray errors = new JsonArray();
        if (status == 400) errors.add(J.obj("code", code, "id", id));
        return json(status, J.obj("code", code, "id", id, "errors", errors));
    }

    Resp header(String name, String value) {
        headers.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        return this;
    }

    Resp cookie(String name, String value) {
        return header("Set-Cookie", name + "=" + value + "; Path=/" + (value.isEmpty() ? "; Max-Age=0" : ""));
    }
}
