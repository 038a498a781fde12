// Stand-in for the account service behind core.Api (sign-in and billing): an in-memory HTTP server on 127.0.0.1.
package ru.drabevel.vpn.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * New accounts are unpaid; only {@link #markPaid} or a code registered with {@link #registerCode} makes one
 * paid. A Telegram login completes when {@link #confirmLogin} (or POST /bot/start/{pollToken}, what the bot
 * does when the user presses Start) is called; e-mail codes are printed to the log. Its server links point at
 * 127.0.0.1 on its own port.
 */
public final class AccountService {
    private static final long HOUR = 3_600_000L;
    private static final String BOT = "https://t.me/example_vpn_helper?start=";

    private static final class Account {
        final String uuid = UUID.randomUUID().toString();
        volatile long paidUntil;
    }

    private final HttpServer server;
    private final PrintStream log;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> logins = new ConcurrentHashMap<>(); // poll token -> session token, "" while pending
    private final Map<String, String> emailCodes = new ConcurrentHashMap<>();
    private final Map<String, Account> byEmail = new ConcurrentHashMap<>();
    private final Map<String, Account> sessions = new ConcurrentHashMap<>();
    private final Map<String, JSONObject> trials = new ConcurrentHashMap<>(); // hwid -> trial subscription
    private final Set<String> codes = ConcurrentHashMap.newKeySet();
    private final Set<String> links = ConcurrentHashMap.newKeySet();

    public AccountService(int port, PrintStream log) throws IOException {
        this.log = log;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        AccountService s = new AccountService(args.length > 0 ? Integer.parseInt(args[0]) : 8787, System.out);
        s.log.println("[account] listening on " + s.base() + " (app: -Dru.drabevel.vpn.api.bases=" + s.base() + ")");
    }

    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The bot's side of a Telegram login: the user pressed Start for this poll token. */
    public void confirmLogin(String pollToken) {
        if (logins.replace(pollToken, "", newSession(new Account()))) log.println("[account] telegram login " + pollToken);
    }

    public void markPaid(String token) {
        Account a = sessions.get(token);
        if (a != null) a.paidUntil = System.currentTimeMillis() + 30 * 24 * HOUR;
    }

    public void registerCode(String code) {
        codes.add(code);
    }

    private String newSession(Account a) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, a);
        return token;
    }

    private void handle(HttpExchange ex) throws IOException {
        String p = ex.getRequestURI().getPath();
        boolean post = "POST".equals(ex.getRequestMethod());
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        Account acc = auth != null && auth.startsWith("Bearer ") ? sessions.get(auth.substring(7)) : null;
        try {
            String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JSONObject in = raw.isBlank() ? new JSONObject() : new JSONObject(raw);
            JSONObject out = new JSONObject();
            if (p.equals("/api/app/health")) {
                out.put("status", "ok");
            } else if (post && p.equals("/api/app/auth/telegram")) {
                String t = UUID.randomUUID().toString().replace("-", "");
                logins.put(t, "");
                out.put("token", t).put("url", BOT + t);
            } else if (!post && p.startsWith("/api/app/auth/telegram/")) {
                String t = p.substring("/api/app/auth/telegram/".length());
                String session = logins.get(t);
                if (session == null) { reply(ex, 404, error("login_not_found")); return; }
                if (session.isEmpty()) out.put("status", "pending");
                else { logins.remove(t); out.put("status", "ok").put("token", session); }
            } else if (post && p.startsWith("/bot/start/")) {
                confirmLogin(p.substring("/bot/start/".length()));
            } else if (post && p.equals("/api/app/auth/email")) {
                String email = in.optString("email").toLowerCase(Locale.ROOT);
                if (!email.contains("@")) { reply(ex, 400, error("invalid_email")); return; }
                String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
                emailCodes.put(email, code);
                log.println("[account] e-mail code for " + email + ": " + code);
            } else if (post && p.equals("/api/app/auth/email/verify")) {
                String email = in.optString("email").toLowerCase(Locale.ROOT);
                if (!emailCodes.remove(email, in.optString("code"))) { reply(ex, 400, error("invalid_code")); return; }
                out.put("token", newSession(byEmail.computeIfAbsent(email, e -> new Account())));
            } else if (post && p.equals("/api/app/guest")) {
                out.put("url", link(UUID.randomUUID().toString(), "Гостевой доступ"))
                        .put("expiresAt", iso(System.currentTimeMillis() + HOUR));
            } else if (post && p.equals("/api/app/whitelist/trial")) {
                synchronized (trials) {
                    out = trials.get(in.optString("hwid"));
                    if (out == null) {
                        out = sub("wlt-" + UUID.randomUUID().toString().substring(0, 8), "Пробный доступ 1 ГБ",
                                System.currentTimeMillis() + 72 * HOUR, link(UUID.randomUUID().toString(), "Пробный"));
                        trials.put(in.optString("hwid"), out);
                    }
                }
            } else if (p.startsWith("/sub/")) {
                String id = p.substring(5);
                JSONObject s = null;
                for (JSONObject t : trials.values()) if (t.getString("id").equals(id)) s = t;
                for (Account a : sessions.values()) if (("wl-" + a.uuid).equals(id) && a.paidUntil > 0) s = whitelist(a);
                if (s == null) { reply(ex, 404, error("not_found")); return; }
                byte[] body = String.join("\n", toList(s.getJSONArray("links"))).getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(200, body.length);
                try (OutputStream os = ex.getResponseBody()) { os.write(body); }
                return;
            } else if (post && p.equals("/api/app/servers/status")) {
                JSONArray res = new JSONArray();
                for (String u : toList(in.optJSONArray("urls"))) res.put(new JSONObject().put("url", u).put("online", links.contains(u)));
                out.put("servers", res);
            } else if (p.equals("/api/app/access") || p.equals("/api/app/whitelist") || p.equals("/api/app/redeem")
                    || p.equals("/api/app/logout")) {
                if (acc == null) { reply(ex, 401, error("unauthorized")); return; }
                out = account(p, acc, in, auth.substring(7));
                if (out == null) { reply(ex, 400, error("code_not_found")); return; }
            } else {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            reply(ex, 200, out);
        } catch (JSONException | RuntimeException e) {
            reply(ex, 400, error(String.valueOf(e.getMessage())));
        }
    }

    /** The calls made with a session token; null means the redeem code is unknown. */
    private JSONObject account(String p, Account acc, JSONObject in, String token) throws JSONException {
        JSONObject out = new JSONObject();
        boolean paid = acc.paidUntil > System.currentTimeMillis();
        switch (p) {
            case "/api/app/access": {
                JSONArray servers = new JSONArray().put(new JSONObject().put("id", "local").put("name", "Локальный сервер")
                        .put("flag", "\uD83C\uDFF3").put("url", link(acc.uuid, "Локальный сервер")));
                if (paid) servers.put(new JSONObject().put("id", "reserve").put("name", "Резервный сервер")
                        .put("flag", "\uD83C\uDFF3").put("url", link(acc.uuid, "Резервный сервер")));
                out.put("protocol", "vless").put("servers", servers).put("free", !paid)
                        .put("trafficUsed", 0L).put("trafficLimit", 0L);
                if (paid) out.put("expiresAt", iso(acc.paidUntil));
                else out.put("freeCode", "expired").put("freeReason", "Подписка не оплачена.");
                return out;
            }
            case "/api/app/whitelist":
                return out.put("subscriptions", paid ? new JSONArray().put(whitelist(acc)) : new JSONArray());
            case "/api/app/redeem":
                if (!codes.remove(in.optString("code"))) return null;
                acc.paidUntil = System.currentTimeMillis() + 30 * 24 * HOUR;
                return out.put("status", "ok");
            default:
                sessions.remove(token);
                return out.put("status", "ok");
        }
    }

    private JSONObject whitelist(Account a) throws JSONException {
        return sub("wl-" + a.uuid, "Белый список", a.paidUntil, link(a.uuid, "Белый список"));
    }

    private JSONObject sub(String id, String name, long until, String link) throws JSONException {
        return new JSONObject().put("id", id).put("name", name).put("url", base() + "/sub/" + id)
                .put("expiresAt", iso(until)).put("links", new JSONArray().put(link));
    }

    private String link(String uuid, String name) {
        String l = "vless://" + uuid + "@127.0.0.1:" + server.getAddress().getPort() + "?type=tcp&security=none#"
                + java.net.URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20");
        links.add(l);
        return l;
    }

    private static java.util.List<String> toList(JSONArray a) throws JSONException {
        java.util.List<String> l = new java.util.ArrayList<>();
        for (int i = 0; a != null && i < a.length(); i++) l.add(a.getString(i));
        return l;
    }

    private static String iso(long t) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(t));
    }

    private static JSONObject error(String detail) {
        return new JSONObject(Map.of("detail", detail));
    }

    private static void reply(HttpExchange ex, int status, JSONObject body) throws IOException {
        byte[] b = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(b); }
    }
}
