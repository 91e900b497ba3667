// Stand-in for the app's backend (not the real server): a small local HTTP server on 127.0.0.1
// that answers the platform API, the analytics contact API and the playback tracking beacons
// from catalogue.json and in-memory state. For development and tests only.
package backendstub;

import com.google.gson.JsonParseException;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Entry point. Path layout (base http://127.0.0.1:PORT/):
 * /api/... platform API, /ipmobileapi/2/... analytics contacts, /tracking/init.gif and
 * /tracking/events.gif beacons, /images/..., /media/..., /preview/... served media.
 */
public final class BackendStub {
    private final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(8);
    final Catalogue catalogue;
    final State state;
    private final PlatformApi api;
    private final Media media;
    private final List<String> requests = new ArrayList<>();

    private BackendStub(HttpServer server, Catalogue catalogue) {
        this.server = server;
        this.catalogue = catalogue;
        this.state = new State(catalogue);
        this.api = new PlatformApi(catalogue, state);
        this.media = new Media(catalogue, state);
    }

    /** Starts the server on 127.0.0.1; port 0 picks any free port. */
    public static BackendStub start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        Catalogue catalogue = Catalogue.load();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByAddress(new byte[]{127, 0, 0, 1}), port), 0);
        BackendStub stub = new BackendStub(server, catalogue);
        server.createContext("/", stub::handle);
        server.setExecutor(stub.executor);
        server.start();
        return stub;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        BackendStub stub = start(port);
        System.out.println("backend stub listening on " + stub.baseUrl());
    }

    // ---- accessors for in-process tests -------------------------------------------------------

    /** Every tracking event received through events.gif, as "typeId,sessionOffsetSec,mediaOffsetSec,value". */
    public List<String> trackingEvents() {
        synchronized (state) { return new ArrayList<>(state.trackingEvents); }
    }

    /** The query parameters of every init.gif beacon received. */
    public List<Map<String, String>> trackingInits() {
        synchronized (state) { return new ArrayList<>(state.trackingInits); }
    }

    /** Analytics activities stored through activityAdd (idCustomer, idContact, typeContact, key, parameter). */
    public List<Map<String, Object>> analyticsActivities() {
        synchronized (state) { return new ArrayList<>(state.activities); }
    }

    /** Analytics contacts (idContact, typeContact, mail, mobile, pushToken, mergedInto). */
    public List<Map<String, Object>> analyticsContacts() {
        synchronized (state) { return state.contactList(); }
    }

    /** Expected code of a captcha; the id is sent in the X-Captcha-Id header of the captcha image. */
    public String captchaCodeFor(String captchaId) {
        synchronized (state) { return state.captchas.get(captchaId); }
    }

    public String latestCaptchaId() {
        synchronized (state) { return state.latestCaptchaId; }
    }

    /** The SMS code sent to a phone number at registration (login with it as the password). */
    public String smsCodeFor(String phone) {
        synchronized (state) { return state.smsCodeFor(phone); }
    }

    /** The pending password (re)set token of a login (e-mail or phone), or null. */
    public String passwordResetTokenFor(String login) {
        synchronized (state) { return state.passwordResetTokenFor(login); }
    }

    /** Issues a password reset token for an existing subscriber (the "forgot password" e-mail). */
    public String issuePasswordResetToken(String login) {
        synchronized (state) { return state.issuePasswordResetToken(login); }
    }

    /** Messages (e-mail, SMS) the stand-in would have sent, oldest first. */
    public List<String> sentMessages() {
        synchronized (state) { return new ArrayList<>(state.outbox); }
    }

    /** Every request received, oldest first, as "METHOD /path" (no query). */
    public List<String> requests() {
        synchronized (requests) { return new ArrayList<>(requests); }
    }

    /** Ids of the video sessions that are currently open. */
    public List<String> openVideoSessions() {
        synchronized (state) { return state.openVideoSessionIds(); }
    }

    /** A subscriber's bookmarks of one type (FAVOURITE, RATING, ...): item id → play time (the rate for RATING). */
    public Map<Integer, Integer> bookmarksOf(String login, String type) {
        synchronized (state) {
            Map<Integer, Integer> out = new java.util.LinkedHashMap<>();
            state.findByLogin(login).bookmarks.getOrDefault(type, new java.util.LinkedHashMap<>())
                    .forEach((id, b) -> out.put(id, b.playTime));
            return out;
        }
    }

    // ---- dispatch ---------------------------------------------------------------------------

    private void handle(HttpExchange ex) {
        try {
            Resp resp;
            try {
                Req req = new Req(ex);
                String p = req.path;
                synchronized (requests) { requests.add(req.method + " " + p); }
                if (p.startsWith("/api/")) {
                    synchronized (state) { resp = api.handle(req); }
                } else if (p.startsWith("/ipmobileapi/")) {
                    synchronized (state) { resp = media.ipresso(req); }
                } else if (p.startsWith("/tracking/")) {
                    synchronized (state) { resp = media.tracking(req); }
                } else if (p.startsWith("/images/") || p.startsWith("/media/") || p.startsWith("/preview/")) {
                    resp = media.serve(req);
                } else {
                    throw new ApiError(404, "ITEM_NOT_EXISTS");
                }
            } catch (ApiError e) {
                resp = Resp.error(e.status, e.code);
            } catch (JsonParseException | IllegalStateException | ClassCastException | UnsupportedOperationException e) {
                resp = Resp.error(400, "ERROR_UNSPECIFIED");
            } catch (Exception e) {
                e.printStackTrace();
                resp = Resp.error(500, "INTERNAL_SERVER_ERROR");
            }
            send(ex, resp);
        } catch (IOException e) {
            // client went away
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, Resp resp) throws IOException {
        Headers h = ex.getResponseHeaders();
        for (Map.Entry<String, List<String>> e : resp.headers.entrySet()) {
            for (String v : e.getValue()) h.add(e.getKey(), v);
        }
        if (resp.contentType != null) h.set("Content-Type", resp.contentType);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        if (resp.status == 204 || resp.body == null || head) {
            ex.sendResponseHeaders(resp.status, -1);
        } else {
            ex.sendResponseHeaders(resp.status, resp.body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(resp.body);
            }
        }
    }
}
