/*
 * Stand-in for the e-learning back-end server that the app talks to over HTTP (not to be had
 * here). A program of its own on the JDK's HTTP server: its state (domain, users, courses and
 * units, answers, messages, discussions, files) lives in memory, seeded from
 * stubs/server/backend-seed.json; every reply is computed from that state and the request.
 * Start: BackendServer.start(port) (0 = a free port; returns the bound port), or main(port).
 */
package backendstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("unchecked")
public final class BackendServer {
    /** The path prefix of the app's API (AppSettings.apiPath); it is optional in requests. */
    static final String API_PATH = "/api/v2mobile";

    /** Every request received, as "METHOD /path body" (path without the API prefix; an API call's ends with " @" and the host the app asked for), oldest first. */
    // Kept in the system properties, so that every copy of this class (Robolectric's sandbox loads
    // one besides the test runner's) records into the one list the tests read.
    @SuppressWarnings("unchecked")
    private static final List<String> RECEIVED = (List<String>) System.getProperties().computeIfAbsent(
            "backendstub.received", k -> java.util.Collections.synchronizedList(new ArrayList<String>()));

    /** The requests received so far (see RECEIVED); tests read what the app sent here. */
    public static synchronized List<String> received() {
        synchronized (RECEIVED) { return new ArrayList<>(RECEIVED); }
    }

    private Map<String, Object> state;
    private final Map<String, Integer> tokens = new LinkedHashMap<>();
    /** When each password sign-in's token expires (the domain's session_minutes after it). */
    private final Map<String, Long> expires = new LinkedHashMap<>();
    private int nextId = 10000;
    /** The uploaded files' contents, by the path they are served at. */
    private final Map<String, byte[]> uploads = new LinkedHashMap<>();

    private BackendServer(Map<String, Object> state) {
        this.state = state;
    }

    /** Starts a server on localhost:[port] (0 = a free port), seeded afresh; returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        BackendServer server = new BackendServer((Map<String, Object>) Json.parse(readSeed()));
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        System.getProperties().put("backendstub.stop." + http.getAddress().getPort(), (Runnable) () -> http.stop(0));
        System.getProperties().put("backendstub.reset." + http.getAddress().getPort(), (Runnable) server::reseed);
        return http.getAddress().getPort();
    }

    /** Seeds the server on [port] afresh (whichever copy of this class started it) and drops its sign-ins and the requests received. */
    public static void reset(int port) {
        ((Runnable) System.getProperties().get("backendstub.reset." + port)).run();
    }

    private synchronized void reseed() {
        try {
            state = (Map<String, Object>) Json.parse(readSeed());
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        tokens.clear();
        expires.clear();
        uploads.clear();
        RECEIVED.clear();
    }

    /** Stops the server that listens on [port] (whichever copy of this class started it). */
    public static synchronized void stop(int port) {
        Runnable stop = (Runnable) System.getProperties().remove("backendstub.stop." + port);
        if (stop != null) stop.run();
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Back-end stand-in listening on http://localhost:" + port + API_PATH + "/");
    }

    /** The seed: system property backend.seed, else the class-path resource, else the source path. */
    static String readSeed() throws IOException {
        String path = System.getProperty("backend.seed");
        if (path != null) return Files.readString(Path.of(path));
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend-seed.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        return Files.readString(Path.of("stubs/server/backend-seed.json"));
    }

    // ---- requests and replies ------------------------------------------------------------

    /** An error reply in the shape the app reads (ApiBaseResponseJson: error.code/description). */
    static final class Reply extends RuntimeException {
        final int status;
        final Object body;

        Reply(int status, Object body) {
            super(null, null, false, false);
            this.status = status;
            this.body = body;
        }
    }

    /** A call that was understood but refused: a 200 reply with success false and the error. */
    static Map<String, Object> refusal(String code, String description) {
        return map("success", false, "error", map("code", code, "description", description));
    }

    static Reply error(int status, String code, String description) {
        return new Reply(status, refusal(code, description));
    }

    final class Call {
        final String method;
        final String path;
        final Map<String, String> query;
        final HttpExchange ex;
        final byte[] raw;

        Call(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String p = ex.getRequestURI().getRawPath();
            if (p.startsWith(API_PATH)) p = p.substring(API_PATH.length());
            path = p.endsWith("/") && p.length() > 1 ? p.substring(0, p.length() - 1) : p;
            query = form(ex.getRequestURI().getRawQuery());
            raw = ex.getRequestBody().readAllBytes();
        }

        String header(String name) { return ex.getRequestHeaders().getFirst(name); }

        /** The body as JSON, or form fields as a map; a malformed JSON body is a 400. */
        Object body() {
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            String type = header("Content-Type");
            if (type != null && type.contains("x-www-form-urlencoded") && !text.startsWith("{") && !text.startsWith("[")) return new LinkedHashMap<String, Object>(form(text));
            if (text.isEmpty()) return new LinkedHashMap<String, Object>();
            try {
                return Json.parse(text);
            } catch (IllegalArgumentException e) {
                throw error(400, "invalid_request_error", e.getMessage());
            }
        }

        Map<String, Object> bodyMap() {
            Object b = body();
            if (!(b instanceof Map)) throw error(400, "invalid_request_error", "a JSON object is expected");
            return (Map<String, Object>) b;
        }

        List<Object> bodyList() {
            Object b = body();
            if (b instanceof Map && ((Map<?, ?>) b).isEmpty()) return new ArrayList<>();
            if (!(b instanceof List)) throw error(400, "invalid_request_error", "a JSON array is expected");
            return (List<Object>) b;
        }

        /**
         * The signed-in user, from the session token: a token not held (none, or dropped by a reset)
         * is a 401 invalid_request_error, an expired one from a password sign-in (which the app can
         * repeat) a 401 token_expired_error.
         */
        Map<String, Object> user() {
            String token = token();
            Integer id = token == null ? null : tokens.get(token);
            if (id == null) throw error(401, "invalid_request_error", "No such session");
            Long until = expires.get(token);
            if (until != null && System.currentTimeMillis() > until) throw error(401, "token_expired_error", "The session has expired");
            return userById(id);
        }

        String token() {
            String t = header("X-Auth-Token");
            if (t != null) return t.trim();
            String auth = header("Authorization");
            if (auth != null && !auth.regionMatches(true, 0, "Basic ", 0, 6)) {
                String[] parts = auth.trim().split("\\s+");
                return parts[parts.length - 1];
            }
            String cookie = header("Cookie");
            if (cookie != null) {
                Matcher m = Pattern.compile("(?:^|;\\s*)PHPSESSID=([^;]+)").matcher(cookie);
                if (m.find()) return m.group(1);
            }
            return query.get("token");
        }

        Map<String, Object> admin() {
            Map<String, Object> u = user();
            if (!"administrator".equals(u.get("role"))) throw error(403, "forbidden", "Administrators only");
            return u;
        }

        int intParam(String name, Integer fallback) {
            String v = query.get(name);
            if (v == null || v.isEmpty()) {
                if (fallback != null) return fallback;
                throw error(400, "invalid_request_error", name + " is required");
            }
            try {
                return Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw error(400, "invalid_request_error", name + " must be a number");
            }
        }
    }

    static Map<String, String> form(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            m.put(k, v);
        }
        return m;
    }

    private void handle(HttpExchange ex) throws IOException {
        // A unit's file (media, document, package) is sent as it is, not as JSON.
        String filePath = ex.getRequestURI().getPath();
        Map<String, Object> fileUnit;
        byte[] uploaded;
        synchronized (this) {
            fileUnit = ex.getRequestMethod().equals("GET") && !filePath.startsWith(API_PATH) ? unitWithFile(filePath) : null;
            uploaded = ex.getRequestMethod().equals("GET") ? uploads.get(filePath) : null;
        }
        if (fileUnit != null || uploaded != null) {
            synchronized (BackendServer.class) {
                RECEIVED.add("GET " + filePath + " ");
            }
            byte[] out = uploaded != null ? uploaded : unitFileBytes(fileUnit, filePath);
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
            return;
        }
        int status = 200;
        Object body;
        try {
            Call call = new Call(ex);
            synchronized (this) {
                try {
                    body = route(call);
                } finally {
                    // Recorded once handled, so a test that saw the request also sees what it stored.
                    RECEIVED.add(call.method + " " + call.path + " " + new String(call.raw, StandardCharsets.UTF_8) + " @" + requestedHost(call));
                }
            }
        } catch (Reply r) {
            status = r.status;
            body = r.body;
        } catch (RuntimeException e) {
            status = 500;
            body = map("success", false, "error", map("code", "unknown", "description", String.valueOf(e)));
        }
        if (body instanceof Redirect) {
            ex.getResponseHeaders().set("Location", ((Redirect) body).location);
            ex.sendResponseHeaders(302, -1);
            ex.close();
            return;
        }
        byte[] out = (body instanceof Html ? ((Html) body).text : Json.write(body)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (body instanceof Html ? "text/html" : "application/json") + "; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    // ---- routing -----------------------------------------------------------------------------

    /** The host the current request came to (host:port), where the seed's files are fetched from. */
    private String host;

    private Object route(Call c) {
        host = c.header("Host");
        // The app's requests carry no version of the app to compare, so the domain's client_too_old
        // setting alone says whether this client is too old; then every call is refused.
        if (Boolean.TRUE.equals(domain().get("client_too_old"))) throw error(403, "client_too_old", "This version of the app is no longer supported");
        String[] s = c.path.replaceFirst("^/", "").split("/");
        String m = c.method;
        String p0 = s.length > 0 ? s[0] : "";
        int n = s.length;
        switch (p0) {
            case "domainMap": return domainMap(c);
            case "domain":
                if (n == 1) return checkDomain(c);
                if (n == 2 && s[1].equals("statistics")) return statistics(c);
                break;
            case "login": if (m.equals("POST")) return login(c); break;
            case "sso": if (n == 2 && s[1].equals("login")) return m.equals("POST") ? ssoLogin(c) : ssoPage(); break;
            case "password": if (n == 2 && s[1].equals("reset") && m.equals("POST")) return resetPassword(c); break;
            case "terms":
                if (n == 1 && m.equals("GET")) return terms(c.user());
                if (n == 2 && s[1].equals("page") && m.equals("GET")) return new Html((String) ((Map<String, Object>) state.get("terms")).get("content"));
                if (n == 2 && s[1].equals("accept") && m.equals("POST")) return acceptTerms(c);
                break;
            case "profile": if (m.equals("GET")) return profile(c.user()); break;
            case "users":
                if (n == 1) return domainUsers(c);
                if (n == 2) { c.user(); return profile(userById(id(s[1]))); }
                if (n == 3 && s[2].equals("events")) return userEvents(c, id(s[1]));
                break;
            case "courses":
                if (n == 1) return courses(c);
                if (n == 2) return courseJson(course(id(s[1])), c.user());
                if (n == 3 && s[2].equals("files")) { c.user(); return map("shared_files", sharedFiles(course(id(s[1])), "")); }
                if (n == 4 && s[2].equals("units")) {
                    Map<String, Object> u = c.user();
                    Map<String, Object> course = course(id(s[1]));
                    return unitJson(course, unit(course, id(s[3])), u);
                }
                break;
            case "files": if (n == 1) return sharedFiles(c); break;
            case "units":
                if (n == 2 && s[1].equals("viewed")) return unitsViewed(c);
                if (n == 2 && s[1].equals("update")) return unitsUpdate(c);
                break;
            case "tests": if (n == 2 && s[1].equals("initiate")) return initiateTests(c); break;
            case "ilt": if (n == 2 && s[1].equals("register")) return registerIlt(c); break;
            case "messages":
                if (n == 1 && m.equals("GET")) return messages(c);
                if (n == 1 && m.equals("POST")) return sendMessage(c);
                if (n == 2 && m.equals("GET")) return messageJson(message(c.user(), id(s[1])), c.user());
                if (n == 2 && m.equals("DELETE")) return deleteMessage(c, id(s[1]));
                if (n == 3 && s[2].equals("read")) return readMessage(c, id(s[1]));
                break;
            case "recipients": return recipients(c);
            case "discussions":
                if (n == 1 && m.equals("GET")) return discussions(c);
                if (n == 1 && m.equals("POST")) return createDiscussion(c);
                if (n == 2 && s[1].equals("replies") && m.equals("POST")) return reply(c);
                if (n == 3 && s[1].equals("replies") && m.equals("PUT")) return editReply(c, id(s[2]));
                if (n == 2 && m.equals("GET")) return discussionJson(discussion(id(s[1])), true, c.user());
                if (n == 2 && m.equals("PUT")) return editDiscussion(c, id(s[1]));
                if (n == 2 && m.equals("DELETE")) return deleteDiscussion(c, id(s[1]));
                if (n == 3 && s[2].equals("read")) return readDiscussion(c, id(s[1]));
                if (n == 3 && s[2].equals("favorite")) return favorite(c, id(s[1]));
                break;
            case "audience": return recipients(c);
            default:
                if (p0.startsWith("uploadattachment")) return upload(c, s);
        }
        throw error(404, "invalid_request_error", "No endpoint " + c.method + " " + c.path);
    }

    // ---- domain and sign-in --------------------------------------------------------------

    Map<String, Object> domain() { return (Map<String, Object>) state.get("domain"); }

    /** The domain the app asked for: the X-Forwarded-Host the app sends, else the Host. */
    boolean knownHost(String host) {
        if (host == null) return false;
        host = host.replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
        if (host.equals("localhost") || host.equals("127.0.0.1")) return true;
        String name = (String) domain().get("name");
        return host.equals(domain().get("host")) || host.equals(name) || host.startsWith(name + ".");
    }

    String requestedHost(Call c) {
        String h = c.header("X-Forwarded-Host");
        return h != null ? h : c.header("Host");
    }

    Object checkDomain(Call c) {
        Map<String, Object> sso = (Map<String, Object>) state.get("sso_domain");
        String asked = String.valueOf(requestedHost(c)).replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
        // The SSO domain signs in on the stand-in's own SSO page (the host the app reached it at).
        if (sso != null && (asked.equals(sso.get("host")) || asked.equals(sso.get("name")) || asked.startsWith(sso.get("name") + ".")))
            return map("success", true, "name", sso.get("name"), "host", sso.get("host"), "title", sso.get("title"),
                    "integration_type", sso.get("integration_type"), "integration_url", "http://" + host + "/sso/login",
                    "branches", sso.getOrDefault("branches", List.of()));
        if (!knownHost(requestedHost(c))) throw error(404, "invalid_request_error", "Unknown domain");
        return map("success", true, "name", domain().get("name"), "host", domain().get("host"),
                "title", domain().get("title"), "branches", domain().get("branches"), "integration_type", domain().get("integration_type"));
    }

    Object domainMap(Call c) {
        String host = c.query.get("host");
        if (host == null && c.method.equals("POST")) host = (String) c.bodyMap().get("host");
        if (host == null || !knownHost(host)) throw error(404, "invalid_request_error", "Unknown domain " + host);
        return domain().get("host");
    }

    Object login(Call c) {
        String login = null, password = null;
        String auth = c.header("Authorization");
        if (auth != null && auth.regionMatches(true, 0, "Basic ", 0, 6)) {
            String pair = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
            int colon = pair.indexOf(':');
            if (colon >= 0) { login = pair.substring(0, colon); password = pair.substring(colon + 1); }
        } else {
            Map<String, Object> b = c.bodyMap();
            login = (String) b.getOrDefault("username", c.query.get("username"));
            password = (String) b.getOrDefault("password", c.query.get("password"));
        }
        if (login == null || password == null) throw error(400, "invalid_request_error", "username and password are required");
        Map<String, Object> user = null;
        for (Map<String, Object> u : list("users")) if (login.equals(u.get("login")) || login.equals(u.get("email"))) user = u;
        if (user == null || !password.equals(user.get("password")))
            throw error(401, "invalid_password_error", "Wrong username or password");
        if (Boolean.TRUE.equals(user.get("locked"))) throw error(403, "locked_error", "The account is locked");
        String token = session(user);
        expires.put(token, System.currentTimeMillis() + num(domain().get("session_minutes")) * 60_000L);
        return map("success", true, "token", token, "profile", profile(user));
    }

    /** A new session token for [user]; the sign-in's time goes into the user's "logins". */
    String session(Map<String, Object> user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, num(user.get("id")));
        ((List<Object>) user.computeIfAbsent("logins", k -> new ArrayList<>())).add(System.currentTimeMillis() / 1000);
        return token;
    }

    /** The SSO domain's sign-in page: a form that posts user name and password to /sso/login. */
    Object ssoPage() {
        Map<String, Object> sso = (Map<String, Object>) state.get("sso_domain");
        return new Html("<html><body><h1>" + sso.get("title") + "</h1><form method=\"post\" action=\"/sso/login\"><input name=\"username\">"
                + "<input name=\"password\" type=\"password\"><button type=\"submit\">Sign in</button></form></body></html>");
    }

    /**
     * The SSO form's post: right credentials redirect to the app with a session token issued here
     * (app_redirect + "token/<token>/username/<login>"); wrong ones redirect with the error code.
     */
    Object ssoLogin(Call c) {
        Map<String, Object> b = c.bodyMap();
        String redirect = (String) ((Map<String, Object>) state.get("sso_domain")).get("app_redirect");
        for (Map<String, Object> u : list("users"))
            if (u.get("login").equals(b.get("username")) && u.get("password").equals(b.get("password"))) {
                return new Redirect(redirect + "token/" + session(u) + "/username/" + u.get("login"));
            }
        return new Redirect(redirect + "error/sso_wrong_userpass");
    }

    /** A 302 reply to [location]. */
    static final class Redirect {
        final String location;

        Redirect(String location) { this.location = location; }
    }

    Object resetPassword(Call c) {
        Map<String, Object> b = c.bodyMap();
        Object name = b.getOrDefault("username", c.query.get("username"));
        if (name == null || name.toString().isEmpty()) throw error(400, "invalid_request_error", "username is required");
        for (Map<String, Object> u : list("users"))
            if (name.equals(u.get("login")) || name.equals(u.get("email"))) {
                u.put("reset_requested", true);
                return map("success", true, "is_archived", Boolean.TRUE.equals(u.get("archived")));
            }
        throw error(404, "invalid_request_error", "No such user");
    }

    /** A reply sent as an HTML page (a page the app opens in a web view), not as JSON. */
    static final class Html {
        final String text;

        Html(String text) { this.text = text; }
    }

    /**
     * The terms as the app reads them (TermsResponseJson): whether they apply, the URL of the page
     * that shows them (status_label) and whether this user has accepted them (is_verified).
     */
    Object terms(Map<String, Object> u) {
        Map<String, Object> t = (Map<String, Object>) state.get("terms");
        return map("is_active", t.get("is_active"), "status_label", "http://" + host + API_PATH + "/terms/page",
                "is_verified", Boolean.TRUE.equals(u.get("terms_accepted")));
    }

    Object acceptTerms(Call c) {
        Map<String, Object> u = c.user();
        u.put("terms_accepted", true);
        // is_deleted is the name the app reads the acceptance under (TermsAcceptanceResponseJson).
        return map("success", true, "is_deleted", true, "terms_accepted", true);
    }

    // ---- users and administration ---------------------------------------------------------

    Map<String, Object> userById(int id) {
        for (Map<String, Object> u : list("users")) if (num(u.get("id")) == id) return u;
        throw error(404, "invalid_request_error", "No user " + id);
    }

    Object profile(Map<String, Object> u) {
        int completed = 0, inProgress = 0, notStarted = 0, notPassed = 0;
        for (Map<String, Object> course : list("courses")) {
            String status = courseStatus(course, u);
            boolean failed = false;
            for (Map<String, Object> unit : (List<Map<String, Object>>) course.get("units")) failed |= "failed".equals(unitStatus(unit, u));
            if ("completed".equals(status)) completed++;
            else if (failed) notPassed++;
            else if ("in_progress".equals(status)) inProgress++;
            else notStarted++;
        }
        return map("id", u.get("id"), "login", u.get("login"), "name", u.get("name"), "surname", u.get("surname"),
                "name_formatted", u.get("name") + " " + u.get("surname"), "email", u.get("email"),
                "role", u.get("role"), "avatar", fileUrl(u.get("avatar")), "login_key", u.get("login"), "date_format", domain().get("date_format"),
                "system_time", System.currentTimeMillis() / 1000, "terms", ((Map<String, Object>) state.get("terms")).get("is_active"), "terms_accepted", u.get("terms_accepted"),
                "certifications_count", completed,
                // The course counts under the keys that CourseProgressJson reads (the profile's Scorable:
                // score completed, attempts in progress, pass_score not started, max_score not passed).
                "courseProgress", map("score", completed, "attempts", inProgress, "pass_score", notStarted, "max_score", notPassed),
                "gamification", map("points", u.get("points"), "level", u.get("level"), "badges", u.get("badges")),
                // The user's own permissions, else those of the user's role (the domain's "roles").
                "permissions", u.getOrDefault("permissions", ((Map<String, Object>) domain().get("roles")).get(u.get("role"))));
    }

    Object domainUsers(Call c) {
        c.admin();
        String query = c.query.getOrDefault("query", "").toLowerCase(Locale.ROOT);
        int page = c.intParam("page", null);
        int limit = c.intParam("limit", 20);
        if (page < 1 || limit < 1) throw error(400, "invalid_request_error", "page and limit start at 1");
        List<Object> found = new ArrayList<>();
        for (Map<String, Object> u : list("users")) {
            String all = (u.get("login") + " " + u.get("name") + " " + u.get("surname") + " " + u.get("email")).toLowerCase(Locale.ROOT);
            if (all.contains(query)) found.add(map("id", u.get("id"), "login", u.get("login"),
                    "name_formatted", u.get("name") + " " + u.get("surname"), "email", u.get("email"), "role", u.get("role")));
        }
        if (c.intParam("sort", 0) == 1) java.util.Collections.reverse(found);
        int from = Math.min((page - 1) * limit, found.size());
        return map("users", found.subList(from, Math.min(from + limit, found.size())), "total", found.size(), "page", page);
    }

    Object userEvents(Call c, int id) {
        Map<String, Object> me = c.user();
        if (num(me.get("id")) != id && !"administrator".equals(me.get("role"))) throw error(403, "forbidden", "Not your events");
        Map<String, Object> u = userById(id);
        List<Object> events = new ArrayList<>();
        // Each event names its user and, in its arguments, its course (read as "firstName").
        for (Map<String, Object> e : (List<Map<String, Object>>) u.get("events")) {
            Map<String, Object> event = new LinkedHashMap<>(e);
            event.put("user_id_to", id);
            event.put("user_name_to", u.get("name") + " " + u.get("surname"));
            if (e.get("course_id") != null) event.put("arguments", map("firstName", course(num(e.get("course_id"))).get("name")));
            events.add(event);
        }
        return map("events", events);
    }

    /**
     * The domain's counts: sign-ins (the users' "logins") and course completions in the last 7 days
     * and since midnight, and completed courses; a completed course counts as one certificate (the
     * state holds no certificates of its own; the profile's certifications_count counts the same).
     */
    Object statistics(Call c) {
        c.admin();
        long week = System.currentTimeMillis() / 1000 - 7 * 86400L;
        long today = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
        int completed = 0;
        int[] w = new int[2], d = new int[2]; // sign-ins, course completions
        for (Map<String, Object> u : list("users")) {
            for (Object t : (List<Object>) u.getOrDefault("logins", List.of())) {
                if (((Number) t).longValue() >= week) w[0]++;
                if (((Number) t).longValue() >= today) d[0]++;
            }
            for (Map<String, Object> course : list("courses")) {
                long at = completedAt(course, u);
                if (at >= 0) completed++;
                if (at >= week) w[1]++;
                if (at >= today) d[1]++;
            }
        }
        Map<String, Object> overview = map("users", list("users").size(), "courses", list("courses").size());
        for (String k : new String[] {"groups", "branches"}) overview.put(k, domain().get(k) == null ? 0 : ((List<Object>) domain().get(k)).size());
        overview.put("completed_courses", completed);
        overview.put("certificates", completed);
        return map("overview", overview, "week", map("logins", w[0], "course_completions", w[1], "certificates", w[1]),
                "today", map("logins", d[0], "course_completions", d[1], "certificates", d[1]));
    }

    // ---- courses and units ---------------------------------------------------------------

    Map<String, Object> course(int id) {
        for (Map<String, Object> c : list("courses")) if (num(c.get("id")) == id) return c;
        throw error(404, "course_access_denied", "No course " + id);
    }

    Map<String, Object> unit(Map<String, Object> course, int id) {
        for (Map<String, Object> u : (List<Map<String, Object>>) course.get("units")) if (num(u.get("id")) == id) return u;
        throw error(404, "invalid_request_error", "No unit " + id + " in course " + course.get("id"));
    }

    /** Per-user progress of a unit: unit id -> {status, score, attempts, ...}. */
    Map<String, Object> progress(Map<String, Object> user, Object unitId) {
        Map<String, Object> all = (Map<String, Object>) user.computeIfAbsent("progress", k -> new LinkedHashMap<>());
        return (Map<String, Object>) all.computeIfAbsent(String.valueOf(unitId), k -> new LinkedHashMap<>());
    }

    String unitStatus(Map<String, Object> unit, Map<String, Object> user) {
        Object s = progress(user, unit.get("id")).get("status");
        return s != null ? s.toString() : String.valueOf(unit.get("status"));
    }

    String courseStatus(Map<String, Object> course, Map<String, Object> user) {
        List<Map<String, Object>> units = (List<Map<String, Object>>) course.get("units");
        int done = 0;
        for (Map<String, Object> u : units) if (isDone(unitStatus(u, user))) done++;
        if (units.isEmpty()) return String.valueOf(course.get("status"));
        return done == units.size() ? "completed" : done == 0 ? "not_attempted" : "in_progress";
    }

    /** When [user] completed [course] (its units' latest completion_timestamp; 0 if none is recorded), or -1 while not completed. */
    long completedAt(Map<String, Object> course, Map<String, Object> user) {
        if (!"completed".equals(courseStatus(course, user))) return -1;
        long at = 0;
        for (Map<String, Object> u : (List<Map<String, Object>>) course.get("units"))
            at = Math.max(at, ((Number) progress(user, u.get("id")).getOrDefault("completion_timestamp", 0L)).longValue());
        return at;
    }

    static boolean isDone(String status) { return status.equals("completed"); }

    Object courseJson(Map<String, Object> course, Map<String, Object> user) {
        List<Object> units = new ArrayList<>();
        int done = 0;
        List<Map<String, Object>> all = (List<Map<String, Object>>) course.get("units");
        for (Map<String, Object> u : all) {
            String st = unitStatus(u, user);
            if (isDone(st)) done++;
            // Each unit as the unit call gives it (a test's start screen shows its questions' count,
            // and a finished test's report its questions and answers).
            Map<String, Object> unit = (Map<String, Object>) unitJson(course, u, user);
            units.add(unit);
        }
        Map<String, Object> out = new LinkedHashMap<>(course);
        out.put("units", units);
        out.put("status", courseStatus(course, user));
        out.put("progress", all.isEmpty() ? course.get("progress") : done * 100 / all.size());
        out.put("favorite", ((List<Object>) user.computeIfAbsent("favorites", k -> new ArrayList<>())).contains(course.get("id")));
        if (course.get("category") != null) out.putIfAbsent("category_id", categoryId(course.get("category")));
        // The unit the user opened last (the latest view) and when, where the course resumes.
        Map<String, Object> last = null;
        for (Map<String, Object> u : all)
            if (progress(user, u.get("id")).get("viewed") != null
                    && (last == null || num(progress(user, u.get("id")).get("viewed")) > num(progress(user, last.get("id")).get("viewed")))) last = u;
        if (last != null) {
            out.put("current_unit_id", last.get("id"));
            out.put("last_accessed_timestamp", progress(user, last.get("id")).get("viewed"));
        }
        return out;
    }

    /** A category's id: its place (from 1) among the categories of the courses, in their order. */
    int categoryId(Object category) {
        List<Object> names = new ArrayList<>();
        for (Map<String, Object> course : list("courses")) if (!names.contains(course.get("category"))) names.add(course.get("category"));
        return names.indexOf(category) + 1;
    }

    Object courses(Call c) {
        Map<String, Object> u = c.user();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> course : list("courses")) out.add(courseJson(course, u));
        return out;
    }

    Object unitJson(Map<String, Object> course, Map<String, Object> unit, Map<String, Object> user) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : unit.entrySet()) if (!e.getKey().equals("password")) out.put(e.getKey(), e.getValue());
        Map<String, Object> p = progress(user, unit.get("id"));
        out.put("course_id", course.get("id"));
        if (unit.get("file") != null) out.put("file", fileUrl(unit.get("file")));
        if (unit.get("video") instanceof Map) {
            Map<String, Object> video = new LinkedHashMap<>();
            for (Map.Entry<String, Object> q : ((Map<String, Object>) unit.get("video")).entrySet())
                video.put(q.getKey(), map("url", fileUrl(((Map<String, Object>) q.getValue()).get("url"))));
            out.put("video", video);
        }
        out.put("status", unitStatus(unit, user));
        out.put("completion_status", unitStatus(unit, user));
        out.put("completion_score", p.get("score"));
        out.put("attempts_so_far", p.getOrDefault("attempts", 0));
        if ("Assignment".equals(unit.get("type"))) {
            // The learner's last reply (a text as base64, a file with its address) and its grading, if any.
            Map<String, Object> reply = p.get("reply_type") == null ? null : map("type", p.get("reply_type"),
                    "text", p.get("reply") == null ? null : base64(p.get("reply")),
                    "file", p.get("attachment_id") == null ? null : attachment(num(p.get("attachment_id"))));
            out.put("assignment", map("reply", reply, "grade", p.get("grade"),
                    "comments", p.get("comments") == null ? null : base64(p.get("comments"))));
        }
        if (unit.get("questions") instanceof List) {
            List<Object> qs = new ArrayList<>();
            for (Map<String, Object> q : (List<Map<String, Object>>) unit.get("questions")) {
                Map<String, Object> copy = new LinkedHashMap<>(q);
                copy.remove("correct");
                Map<String, Object> given = (Map<String, Object>) p.get("answers");
                if (given != null) copy.put("user_answers", given.get(String.valueOf(num(q.get("id")))));
                labelled(copy);
                if (copy.get("child_questions") instanceof List) {
                    List<Object> children = new ArrayList<>();
                    for (Map<String, Object> child : (List<Map<String, Object>>) copy.get("child_questions"))
                        children.add(labelled(new LinkedHashMap<>(child)));
                    copy.put("child_questions", children);
                }
                qs.add(copy);
            }
            // The question list as plain JSON (a back end that does not encrypt it sends this key).
            out.remove("questions");
            out.put("questions_plaintext", qs);
        }
        if (unit.get("ilt") != null) {
            Map<String, Object> ilt = new LinkedHashMap<>((Map<String, Object>) unit.get("ilt"));
            List<Object> sessions = new ArrayList<>();
            for (Map<String, Object> s : (List<Map<String, Object>>) ilt.get("multisessions")) {
                List<Object> reg = (List<Object>) s.get("registered");
                // A multisession of one session, which carries the multisession's id, times and seats.
                Map<String, Object> session = map("id", s.get("id"), "unit_id", unit.get("id"), "name", s.get("name"),
                        "description", s.get("description"), "session_type", s.get("session_type"), "location", s.get("location"),
                        "start_timestamp", s.get("start"), "duration_minutes", (num(s.get("end")) - num(s.get("start"))) / 60,
                        "capacity", s.get("capacity"), "registered_users", reg.size(), "webinar_url", s.get("webinar_url"));
                sessions.add(map("id", s.get("id"), "name", s.get("name"), "description", s.get("description"),
                        "session_type", s.get("session_type"), "position", s.get("start"), "sessions", List.of(session),
                        "registration", map("registered", reg.contains(user.get("id")))));
            }
            ilt.put("multisessions", sessions);
            out.put("ilt", ilt);
        }
        return out;
    }

    /** A question (or a Likert row) with its text also as base64 HTML under "label", as the question pages read it. */
    static Map<String, Object> labelled(Map<String, Object> question) {
        Object text = question.get("text");
        if (text != null) question.put("label", base64(text));
        return question;
    }

    static String base64(Object text) {
        return Base64.getEncoder().encodeToString(text.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A file path of the seed as the URL it is fetched from, on the host the app called. */
    String fileUrl(Object path) {
        String p = String.valueOf(path);
        return path == null ? null : p.startsWith("/") && host != null ? "http://" + host + p : p;
    }

    /** The unit whose file (or video source) is at [path], or the shared file there, or null. */
    Map<String, Object> unitWithFile(String path) {
        for (Map<String, Object> course : list("courses")) {
            for (Map<String, Object> f : (List<Map<String, Object>>) course.get("shared_files"))
                if (path.equals(f.get("url"))) return f;
            for (Map<String, Object> u : (List<Map<String, Object>>) course.get("units")) {
                if (path.equals(u.get("file"))) return u;
                if (u.get("video") instanceof Map)
                    for (Object q : ((Map<String, Object>) u.get("video")).values())
                        if (q instanceof Map && path.equals(((Map<String, Object>) q).get("url"))) return u;
            }
        }
        return null;
    }

    /**
     * The content of a unit's file: a SCORM package (.zip) holds an index.html page titled after the
     * package; a PDF is a one-page document naming the unit; a PNG is a plain blue picture; any
     * other file holds the unit's name.
     */
    static byte[] unitFileBytes(Map<String, Object> unit, String path) throws IOException {
        String name = String.valueOf(unit.get("name"));
        if (path.endsWith(".png")) {
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(320, 240, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 320; x++) for (int y = 0; y < 240; y++) image.setRGB(x, y, 0x3366CC);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", bytes);
            return bytes.toByteArray();
        }
        if (path.endsWith(".zip")) {
            Object extra = unit.get("extra_params") instanceof Map ? ((Map<String, Object>) unit.get("extra_params")).get("scorm") : null;
            String title = extra instanceof Map ? String.valueOf(((Map<String, Object>) extra).get("title")) : name;
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
                zip.putNextEntry(new java.util.zip.ZipEntry("index.html"));
                zip.write(("<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return bytes.toByteArray();
        }
        if (path.endsWith(".pdf")) {
            String text = "BT /F1 18 Tf 40 780 Td (" + name + ") Tj ET";
            return ("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
                    + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>endobj\n"
                    + "4 0 obj<</Length " + text.length() + ">>stream\n" + text + "\nendstream endobj\n"
                    + "5 0 obj<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n").getBytes(StandardCharsets.UTF_8);
        }
        return name.getBytes(StandardCharsets.UTF_8);
    }

    Object sharedFiles(Call c) {
        c.user();
        String filter = c.query.getOrDefault("filter", "").toLowerCase(Locale.ROOT);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> course : list("courses")) out.addAll(sharedFiles(course, filter));
        return out;
    }

    /** The course's shared files whose name holds [filter], with their course and the URL each is fetched from. */
    List<Object> sharedFiles(Map<String, Object> course, String filter) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> f : (List<Map<String, Object>>) course.get("shared_files"))
            if (String.valueOf(f.get("name")).toLowerCase(Locale.ROOT).contains(filter)) {
                Map<String, Object> copy = new LinkedHashMap<>(f);
                copy.put("course_id", course.get("id"));
                copy.put("url", fileUrl(f.get("url")));
                out.add(copy);
            }
        return out;
    }

    /** Finds the unit an update names (unit_id or id, with course_id when given). */
    Map<String, Object>[] locate(Map<String, Object> item) {
        Object unitId = first(item, "unit_id", "unitId", "id");
        if (unitId == null) throw error(400, "invalid_request_error", "unit_id is required");
        Object courseId = first(item, "course_id", "courseId");
        for (Map<String, Object> course : list("courses")) {
            if (courseId != null && num(course.get("id")) != num(courseId)) continue;
            for (Map<String, Object> u : (List<Map<String, Object>>) course.get("units"))
                if (num(u.get("id")) == num(unitId)) return new Map[]{course, u};
        }
        throw error(404, "invalid_request_error", "No unit " + unitId);
    }

    Object unitsViewed(Call c) {
        Map<String, Object> user = c.user();
        List<Object> out = new ArrayList<>();
        for (Object o : c.bodyList()) {
            Map<String, Object>[] cu = locate(asMap(o));
            Map<String, Object> p = progress(user, cu[1].get("id"));
            p.put("viewed", first(asMap(o), "viewed_timestamp", "viewedTimestamp"));
            if (!isDone(unitStatus(cu[1], user)) && List.of("Video", "Audio", "YouTube", "Document", "Webpage", "IFrame", "Image")
                    .contains(cu[1].get("type"))) {
                p.put("status", "completed");
                p.put("completion_timestamp", System.currentTimeMillis() / 1000);
            }
            user.put("last_unit_viewed", cu[1].get("id"));
            out.add(map("success", true, "course_id", cu[0].get("id"), "last_unit_viewed", cu[1].get("id"), "error_type", null));
        }
        return out;
    }

    Object unitsUpdate(Call c) {
        Map<String, Object> user = c.user();
        Map<String, Object> out = new LinkedHashMap<>();
        for (Object o : c.bodyList()) {
            Map<String, Object> item = asMap(o);
            Map<String, Object>[] cu = locate(item);
            Map<String, Object> unit = cu[1];
            Map<String, Object> p = progress(user, unit.get("id"));
            Object status = first(item, "status", "_status");
            Object score = first(item, "score", "_score");
            if (item.get("reply") != null || item.get("attachment_id") != null) {
                // A new reply takes the place of the last one and of its grading.
                for (String k : List.of("reply", "attachment_id", "grade", "comments")) p.remove(k);
                p.put("reply_type", item.get("reply_type"));
                if (item.get("reply") != null) p.put("reply", item.get("reply"));
                if (item.get("attachment_id") != null) p.put("attachment_id", item.get("attachment_id"));
            }
            Object answers = first(item, "questions", "_questions");
            if ("Test".equals(unit.get("type")) && answers instanceof List) {
                score = grade(unit, (List<Object>) answers);
                Object pass = ((Map<String, Object>) unit.getOrDefault("options", Map.of())).get("pass_score");
                status = ((Number) score).doubleValue() >= (pass == null ? 0 : num(pass)) ? "completed" : "failed";
                p.put("attempts", num(p.getOrDefault("attempts", 0L)) + 1);
                // The attempt's answers by question id, sent back as each question's user_answers.
                Map<String, Object> given = new LinkedHashMap<>();
                for (Object a : (List<Object>) answers) given.put(String.valueOf(num(asMap(a).get("id"))), asMap(a).get("answers"));
                p.put("answers", given);
            } else if ("Assignment".equals(unit.get("type")) && status == null
                    && (item.get("reply") != null || item.get("attachment_id") != null)) {
                status = "pending";
            } else if (("Survey".equals(unit.get("type")) && answers != null) && status == null) {
                status = "completed";
            }
            if (status != null && !"unknown".equals(status)) {
                String st = status.toString().toLowerCase(Locale.ROOT);
                if (!List.of("completed", "failed", "incomplete", "pending", "not_attempted").contains(st))
                    throw error(400, "invalid_request_error", "Unknown status " + status);
                p.put("status", st);
            }
            if (score != null) p.put("score", score);
            p.put("completion_timestamp", System.currentTimeMillis() / 1000);
            out.put(String.valueOf(unit.get("id")), map("success", true, "unit_status", p.get("status"), "score", p.get("score"),
                    "attempts_so_far", p.getOrDefault("attempts", 0), "completion_timestamp", p.get("completion_timestamp"),
                    "completion_date", null, "message", null));
        }
        return out;
    }

    /**
     * A test's score in percent: each answered question checked against the seed's correct
     * answers. A choice (MultipleOne) is right when the keys given are the correct keys, a typed
     * answer when it holds one of the correct words, any other when the values given are the
     * correct ones, in order.
     */
    static Object grade(Map<String, Object> unit, List<Object> answers) {
        int points = 0, max = 0;
        for (Map<String, Object> q : (List<Map<String, Object>>) unit.get("questions")) {
            List<Object> correct = (List<Object>) q.getOrDefault("correct", List.of());
            if (correct.isEmpty()) continue;
            max++;
            for (Object a : answers) {
                Map<String, Object> am = asMap(a);
                if (am.get("id") == null || num(am.get("id")) != num(q.get("id"))) continue;
                List<String> given = new ArrayList<>();
                collect(am.get("answers"), given, "MultipleOne".equals(q.get("type")));
                List<String> want = new ArrayList<>();
                for (Object w : correct) want.add(w.toString().toLowerCase(Locale.ROOT));
                boolean typed = String.valueOf(q.get("type")).endsWith("FreeText");
                if (!given.isEmpty() && (given.equals(want) || (typed && given.stream().anyMatch(g -> want.stream().anyMatch(g::contains)))))
                    points++;
            }
        }
        return max == 0 ? 100.0 : points * 100.0 / max;
    }

    /** The answers given, as text: each answer's key where [keys] is set, else its value. */
    static void collect(Object v, List<String> out, boolean keys) {
        if (v instanceof List) for (Object o : (List<Object>) v) collect(o, out, keys);
        else if (v instanceof Map) {
            Map<String, Object> m = (Map<String, Object>) v;
            if (m.containsKey("answers")) collect(m.get("answers"), out, keys);
            else if (m.containsKey("value") || m.containsKey("key")) {
                Object k = m.get("key"), val = m.get("value");
                out.add((keys && k != null ? k.toString() : k != null && val != null && !k.equals(val) && m.containsKey("match") ? k + "=" + val
                        : String.valueOf(val != null ? val : k)).toLowerCase(Locale.ROOT));
            }
        } else if (v != null) out.add(v.toString().toLowerCase(Locale.ROOT));
    }

    Object initiateTests(Call c) {
        Map<String, Object> user = c.user();
        for (Object o : c.bodyList()) {
            Map<String, Object> item = asMap(o);
            Map<String, Object>[] cu = locate(item);
            Map<String, Object> unit = cu[1];
            if (!List.of("Test", "Survey").contains(unit.get("type"))) throw error(400, "invalid_request_error", "Not a test");
            Object pw = unit.get("password");
            // A refusal is a reply with success false (SimpleSuccessResponseJson), as the app reads it.
            if (pw != null && !pw.equals(item.get("password"))) return refusal("invalid_password_error", "Wrong test password");
            Map<String, Object> opts = (Map<String, Object>) unit.getOrDefault("options", Map.of());
            Map<String, Object> p = progress(user, unit.get("id"));
            if (opts.get("max_attempts") != null && num(p.getOrDefault("attempts", 0L)) >= num(opts.get("max_attempts")))
                return refusal("locked_error", "No attempts left");
            p.put("started", System.currentTimeMillis() / 1000);
            if (item.get("attachment_id") != null) p.put("evidence", item.get("attachment_id"));
            if (!isDone(unitStatus(unit, user))) p.put("status", "incomplete");
        }
        return ok();
    }

    Object registerIlt(Call c) {
        Map<String, Object> user = c.user();
        List<Object> out = new ArrayList<>();
        for (Object o : c.bodyList()) {
            Map<String, Object> item = asMap(o);
            Map<String, Object>[] cu = locate(item);
            Object sessionId = first(item, "event_id", "session_id", "sessionId", "eventId");
            Map<String, Object> ilt = (Map<String, Object>) cu[1].get("ilt");
            if (ilt == null) throw error(400, "invalid_request_error", "Not an instructor-led unit");
            String action = String.valueOf(first(item, "action", "source")).toLowerCase(Locale.ROOT);
            boolean unregister = action.contains("unregister") || action.contains("cancel");
            Object uid = user.get("id");
            Map<String, Object> session = null;
            // Without a session id: the session the user is in (to unregister), else the first with a seat left.
            for (Map<String, Object> s : (List<Map<String, Object>>) ilt.get("multisessions")) {
                List<Object> r = (List<Object>) s.get("registered");
                boolean fits = sessionId != null ? num(s.get("id")) == num(sessionId)
                        : unregister ? r.contains(uid) : r.size() < num(s.get("capacity")) && !r.contains(uid);
                if (fits && session == null) session = s;
            }
            if (session == null) throw error(404, "invalid_request_error", "No session " + (sessionId != null ? sessionId : "to " + action));
            List<Object> reg = (List<Object>) session.get("registered");
            String error = null;
            if (unregister) reg.remove(uid);
            else if (!reg.contains(uid)) {
                if (reg.size() >= num(session.get("capacity"))) error = "session_full";
                else if (num(session.get("end")) < System.currentTimeMillis() / 1000) error = "session_expired";
                else reg.add(uid);
            }
            // A refused registration carries its error in the payload (ILTRegistrationResponseJson).
            out.add(map("success", error == null, "payload", error == null ? null : map("error", error), "course_id", cu[0].get("id"),
                    "unit_id", cu[1].get("id"), "event_id", session.get("id"), "is_registered", reg.contains(uid)));
        }
        return out;
    }

    Object upload(Call c, String[] s) {
        c.user();
        String category = c.path.replaceFirst("^/uploadattachment/?", "").replaceFirst("^type:", "");
        if (category.isEmpty() && s.length > 1) category = s[1].replaceFirst("^type:", "");
        Map<String, Long> limits = Map.of("message", 10L << 20, "discussion", 20L << 20, "assignment", 200L << 20,
                "testevidence", 10L << 20, "avatar", 5L << 20);
        Long limit = limits.get(category.toLowerCase(Locale.ROOT));
        if (limit == null) throw error(400, "attachment_file_type_invalid", "Unknown attachment type " + category);
        if (c.raw.length > limit) throw error(400, "attachment_file_type_invalid", "The file is too large");
        String name = "attachment";
        Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(new String(c.raw, StandardCharsets.ISO_8859_1));
        if (m.find()) name = m.group(1);
        int id = ++nextId;
        // The file (the part after its headers) is served at its address, the attachment's key.
        String text = new String(c.raw, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n", Math.max(text.indexOf("filename=\""), 0)) + 4;
        int end = text.indexOf("\r\n--", start);
        String path = "/attachments/" + id + "/" + name;
        uploads.put(path, java.util.Arrays.copyOfRange(c.raw, start < 4 ? 0 : start, end < 0 ? c.raw.length : end));
        Map<String, Object> a = map("id", id, "title", name, "key", fileUrl("/attachments/" + id + "/"
                + java.net.URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20")), "type", category, "size", c.raw.length);
        list("attachments").add(a);
        return map("success", true, "data", a, "progress", 100);
    }

    // ---- messages --------------------------------------------------------------------------

    Map<String, Object> message(Map<String, Object> user, int id) {
        for (Map<String, Object> m : list("messages"))
            if (num(m.get("id")) == id && visible(m, user)) return m;
        throw error(404, "invalid_request_error", "No message " + id);
    }

    boolean visible(Map<String, Object> m, Map<String, Object> user) {
        Object uid = user.get("id");
        List<Object> deleted = (List<Object>) m.computeIfAbsent("deleted_for", k -> new ArrayList<>());
        return !deleted.contains(uid) && (uid.equals(m.get("from")) || ((List<Object>) m.get("to")).contains(uid));
    }

    Object sender(Object id) {
        Map<String, Object> u = userById(num(id));
        return map("id", u.get("id"), "full_name", u.get("name") + " " + u.get("surname"), "login", u.get("login"),
                "email", u.get("email"), "avatar", fileUrl(u.get("avatar")));
    }

    Object messageJson(Map<String, Object> m, Map<String, Object> user) {
        List<Object> to = new ArrayList<>();
        for (Object r : (List<Object>) m.get("to")) to.add(sender(r));
        return map("success", true, "id", m.get("id"), "subject", m.get("subject"), "title", m.get("subject"), "body", m.get("body"),
                "body_simplified", plainText((String) m.get("body")),
                "sender", sender(m.get("from")), "recipients", to, "timestamp", m.get("timestamp"),
                "viewed", ((List<Object>) m.get("read")).contains(user.get("id")) || user.get("id").equals(m.get("from")),
                "reply_id", m.get("reply_id"), "attachment", m.get("attachment"),
                "folder", user.get("id").equals(m.get("from")) ? "sent" : "inbox");
    }

    /** The text a reader sees in [html]: without style and script blocks and without tags. */
    static String plainText(String html) {
        return html == null ? null : html.replaceAll("(?is)<(style|script)[^>]*>.*?</\\1>", "").replaceAll("<[^>]+>", "").trim();
    }

    Object messages(Call c) {
        Map<String, Object> user = c.user();
        String folder = c.query.getOrDefault("folder", "inbox");
        if (!List.of("inbox", "sent", "all").contains(folder)) throw error(400, "invalid_request_error", "Unknown folder " + folder);
        List<Object> out = new ArrayList<>();
        int unread = 0;
        for (Map<String, Object> m : list("messages")) {
            if (!visible(m, user)) continue;
            boolean sent = user.get("id").equals(m.get("from"));
            if (!sent && !((List<Object>) m.get("read")).contains(user.get("id"))) unread++;
            if (folder.equals("all") || (folder.equals("sent") == sent)) out.add(messageJson(m, user));
        }
        java.util.Collections.reverse(out);
        return map("messages", out, "unread", unread);
    }

    Object sendMessage(Call c) {
        Map<String, Object> user = c.user();
        Map<String, Object> b = c.bodyMap();
        String body = (String) b.get("body");
        if (body == null || body.isBlank()) throw error(400, "invalid_request_error", "The message has no body");
        List<Object> to = new ArrayList<>();
        Map<String, Object> rec = asMap(b.getOrDefault("recipients", Map.of()));
        Object replyId = b.get("reply_id");
        if (replyId != null) {
            Map<String, Object> orig = message(user, num(replyId));
            to.add(user.get("id").equals(orig.get("from")) ? ((List<Object>) orig.get("to")).get(0) : orig.get("from"));
        }
        if (Boolean.TRUE.equals(rec.get("all_users"))) addUsers(to, user, u -> true);
        // A group's or branch's members, the users of a role, a course's members (every user takes every course).
        for (String g : idList(rec.get("groups"))) {
            String group = unitName("groups", g);
            addUsers(to, user, u -> ((List<Object>) u.getOrDefault("groups", List.of())).contains(group));
        }
        for (String branchId : idList(rec.get("branch"))) {
            String branch = unitName("branches", branchId);
            addUsers(to, user, u -> ((List<Object>) u.getOrDefault("branches", List.of())).contains(branch));
        }
        if (rec.get("role") != null) addUsers(to, user, u -> rec.get("role").equals(u.get("role")));
        for (String courseId : idList(rec.get("parent"))) {
            course(num(courseId));
            addUsers(to, user, u -> true);
        }
        for (Object r : (List<Object>) rec.getOrDefault("users", List.of())) {
            int id;
            try { id = Integer.parseInt(r.toString().trim()); } catch (NumberFormatException e) {
                throw error(400, "invalid_request_error", "Bad recipient " + r);
            }
            userById(id);
            if (!to.contains((long) id)) to.add((long) id);
        }
        if (to.isEmpty()) throw error(400, "invalid_request_error", "No recipients");
        int id = ++nextId;
        Object title = b.get("title");
        if (title == null && replyId != null) title = "Re: " + message(user, num(replyId)).get("subject");
        list("messages").add(map("id", (long) id, "from", user.get("id"), "to", to, "subject", title, "body", body,
                "timestamp", System.currentTimeMillis() / 1000, "read", new ArrayList<>(), "reply_id", replyId,
                "attachment", b.get("attachment_id") == null ? null : attachment(num(b.get("attachment_id")))));
        return map("success", true, "message_id", id);
    }

    /** The ids of a list, or of comma-separated text. */
    static List<String> idList(Object ids) {
        List<String> out = new ArrayList<>();
        if (ids == null) return out;
        for (Object id : ids instanceof List ? (List<Object>) ids : List.of(ids.toString().split(",")))
            if (!id.toString().isBlank()) out.add(id.toString().trim());
        return out;
    }

    /** Adds each user for whom [test] holds to [to], once, the sender aside. */
    void addUsers(List<Object> to, Map<String, Object> sender, java.util.function.Predicate<Map<String, Object>> test) {
        for (Map<String, Object> u : list("users"))
            if (!u.get("id").equals(sender.get("id")) && !to.contains(u.get("id")) && test.test(u)) to.add(u.get("id"));
    }

    /** The name of the domain's group or branch ([kind]) with [id], its place in the domain's list from 1. */
    String unitName(String kind, String id) {
        List<Object> names = (List<Object>) domain().getOrDefault(kind, List.of());
        int i = num(id);
        if (i < 1 || i > names.size()) throw error(400, "invalid_request_error", "No " + kind + " " + id);
        return names.get(i - 1).toString();
    }

    Object attachment(int id) {
        for (Map<String, Object> a : list("attachments")) if (num(a.get("id")) == id) return a;
        throw error(404, "invalid_request_error", "No attachment " + id);
    }

    Object readMessage(Call c, int id) {
        Map<String, Object> user = c.user();
        List<Object> read = (List<Object>) message(user, id).get("read");
        if (!read.contains(user.get("id"))) read.add(user.get("id"));
        return map("success", true, "id", id, "is_read", true);
    }

    Object deleteMessage(Call c, int id) {
        Map<String, Object> user = c.user();
        ((List<Object>) message(user, id).get("deleted_for")).add(user.get("id"));
        return ok();
    }

    Object recipients(Call c) {
        Map<String, Object> user = c.user();
        String q = c.query.getOrDefault("query", "").toLowerCase(Locale.ROOT);
        List<Object> users = new ArrayList<>();
        for (Map<String, Object> u : list("users")) {
            if (u.get("id").equals(user.get("id"))) continue;
            String all = (u.get("login") + " " + u.get("name") + " " + u.get("surname")).toLowerCase(Locale.ROOT);
            if (all.contains(q)) users.add(map("id", String.valueOf(u.get("id")), "name", u.get("name") + " " + u.get("surname"),
                    "login", u.get("login"), "type", "user"));
        }
        List<Object> courses = new ArrayList<>();
        for (Map<String, Object> course : list("courses"))
            if (String.valueOf(course.get("name")).toLowerCase(Locale.ROOT).contains(q))
                courses.add(map("id", String.valueOf(course.get("id")), "name", course.get("name"), "type", "course"));
        return map("users", users, "courses", courses, "groups", named(domain().get("groups"), "group", q),
                "branches", named(domain().get("branches"), "branch", q));
    }

    // ---- discussions ------------------------------------------------------------------------

    Map<String, Object> discussion(int id) {
        for (Map<String, Object> d : list("discussions")) if (num(d.get("id")) == id) return d;
        throw error(404, "invalid_request_error", "No discussion " + id);
    }

    /** Until when [user] may still edit or delete a post by [creator]: an hour from now for its author or an administrator, else null. */
    Object modifiableUntil(Map<String, Object> user, Object creator) {
        boolean may = user.get("id").equals(creator) || "administrator".equals(user.get("role"));
        return may ? System.currentTimeMillis() / 1000 + 3600 : null;
    }

    Object discussionJson(Map<String, Object> d, boolean withReplies, Map<String, Object> user) {
        List<Object> replies = new ArrayList<>();
        Object lastReply = null;
        for (Map<String, Object> r : (List<Map<String, Object>>) d.get("replies")) {
            if (lastReply == null || num(r.get("created_timestamp")) > num(lastReply)) lastReply = r.get("created_timestamp");
            Map<String, Object> reply = map("id", r.get("id"), "text", r.get("text"), "created_timestamp", r.get("created_timestamp"),
                    "timestamp", r.get("created_timestamp"), "thread_id", d.get("id"), "sender_data", sender(r.get("creator_id")),
                    "attachment", r.get("attachment"), "favorites", r.getOrDefault("favorites", List.of()));
            reply.put("can_be_modified_before_timestamp", modifiableUntil(user, r.get("creator_id")));
            List<Object> likes = (List<Object>) r.getOrDefault("favorites", List.of());
            reply.put("votes_count", likes.size());
            reply.put("voted", likes.contains(user.get("id")));
            replies.add(reply);
        }
        Map<String, Object> out = map("id", d.get("id"), "title", d.get("title"), "content", d.get("content"),
                "creator_id", d.get("creator_id"), "created_timestamp", d.get("created_timestamp"),
                "sender", sender(d.get("creator_id")), "attachment", d.get("attachment"), "visibility", d.get("visibility"),
                "read_only", d.getOrDefault("read_only", false), "pinned", d.getOrDefault("pinned", false), "total_replies", replies.size(), "last_reply_timestamp", lastReply, "favorites", d.getOrDefault("favorites", List.of()),
                "viewed", ((List<Object>) d.getOrDefault("read_by", List.of())).contains(user.get("id")));
        out.put("can_be_modified_before_timestamp", modifiableUntil(user, d.get("creator_id")));
        if (withReplies) out.put("replies", replies);
        return out;
    }

    /** The user has read the topic: kept in its read_by list. */
    Object readDiscussion(Call c, int id) {
        Map<String, Object> user = c.user();
        List<Object> readBy = (List<Object>) discussion(id).computeIfAbsent("read_by", k -> new ArrayList<>());
        if (!readBy.contains(user.get("id"))) readBy.add(user.get("id"));
        return ok();
    }

    Object discussions(Call c) {
        Map<String, Object> user = c.user();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> d : list("discussions")) out.add(discussionJson(d, false, user));
        return map("discussions", out);
    }

    Map<String, Object> topicFields(Map<String, Object> b, Map<String, Object> into) {
        Object title = b.get("title");
        if (title == null || title.toString().isBlank()) throw error(400, "invalid_request_error", "The topic has no title");
        Object vis = b.getOrDefault("visibility", "public");
        if (vis != null && !List.of("public", "private", "groups", "branches").contains(vis.toString()))
            throw error(400, "invalid_request_error", "Unknown visibility " + vis);
        into.put("title", title);
        into.put("content", b.get("description"));
        into.put("visibility", vis);
        into.put("audience_options", b.get("audience_options"));
        if (b.get("attachment") != null) into.put("attachment", attachment(num(b.get("attachment"))));
        return into;
    }

    Object createDiscussion(Call c) {
        Map<String, Object> user = c.user();
        Map<String, Object> d = topicFields(c.bodyMap(), new LinkedHashMap<>());
        int id = ++nextId;
        d.put("id", (long) id);
        d.put("creator_id", user.get("id"));
        d.put("created_timestamp", System.currentTimeMillis() / 1000);
        d.put("replies", new ArrayList<>());
        d.put("favorites", new ArrayList<>());
        list("discussions").add(0, d);
        return map("success", true, "topic_id", id, "discussion", discussionJson(d, true, user));
    }

    void ownOrAdmin(Map<String, Object> user, Object creator) {
        if (!user.get("id").equals(creator) && !"administrator".equals(user.get("role")))
            throw error(403, "forbidden", "Only the author can change this");
    }

    Object editDiscussion(Call c, int id) {
        Map<String, Object> user = c.user();
        Map<String, Object> d = discussion(id);
        ownOrAdmin(user, d.get("creator_id"));
        topicFields(c.bodyMap(), d);
        return ok();
    }

    Object deleteDiscussion(Call c, int id) {
        Map<String, Object> user = c.user();
        Map<String, Object> d = post(id), topic = topicOf(id);
        ownOrAdmin(user, d.get("creator_id"));
        if (d == topic) list("discussions").remove(d);
        else ((List<Object>) topic.get("replies")).remove(d);
        return ok();
    }

    /** A topic or a reply (the app likes and deletes both through discussions/{id}). */
    Map<String, Object> post(int id) {
        for (Map<String, Object> d : list("discussions")) {
            if (num(d.get("id")) == id) return d;
            for (Map<String, Object> r : (List<Map<String, Object>>) d.get("replies")) if (num(r.get("id")) == id) return r;
        }
        throw error(404, "invalid_request_error", "No discussion " + id);
    }

    /** The topic that holds the topic or reply [id]. */
    Map<String, Object> topicOf(int id) {
        for (Map<String, Object> d : list("discussions")) {
            if (num(d.get("id")) == id) return d;
            for (Map<String, Object> r : (List<Map<String, Object>>) d.get("replies")) if (num(r.get("id")) == id) return d;
        }
        throw error(404, "invalid_request_error", "No discussion " + id);
    }

    Object favorite(Call c, int id) {
        Map<String, Object> user = c.user();
        List<Object> fav = (List<Object>) post(id).computeIfAbsent("favorites", k -> new ArrayList<>());
        String active = c.query.getOrDefault("active", "true");
        if (!active.equals("true") && !active.equals("false")) throw error(400, "invalid_request_error", "active is true or false");
        fav.remove(user.get("id"));
        if (active.equals("true")) fav.add(user.get("id"));
        return ok();
    }

    Object reply(Call c) {
        Map<String, Object> user = c.user();
        Map<String, Object> b = c.bodyMap();
        if (b.get("parent_id") == null) throw error(400, "invalid_request_error", "parent_id is required");
        Map<String, Object> d = topicOf(num(b.get("parent_id")));
        Object text = b.get("text");
        if (text == null || text.toString().isBlank()) throw error(400, "invalid_request_error", "The reply is empty");
        int id = ++nextId;
        ((List<Object>) d.get("replies")).add(map("id", (long) id, "text", text, "creator_id", user.get("id"),
                "created_timestamp", System.currentTimeMillis() / 1000,
                "attachment", b.get("attachment") == null ? null : attachment(num(b.get("attachment")))));
        return map("success", true, "id", id);
    }

    Object editReply(Call c, int id) {
        Map<String, Object> user = c.user();
        Map<String, Object> b = c.bodyMap();
        for (Map<String, Object> d : list("discussions"))
            for (Map<String, Object> r : (List<Map<String, Object>>) d.get("replies"))
                if (num(r.get("id")) == id) {
                    ownOrAdmin(user, r.get("creator_id"));
                    Object text = b.get("text");
                    if (text == null || text.toString().isBlank()) throw error(400, "invalid_request_error", "The reply is empty");
                    r.put("text", text);
                    if (b.get("attachment") != null) r.put("attachment", attachment(num(b.get("attachment"))));
                    return ok();
                }
        throw error(404, "invalid_request_error", "No reply " + id);
    }

    /** The domain's groups or branches whose name holds the query; the id is the place in the domain's list, from 1. */
    static List<Object> named(Object names, String type, String q) {
        List<Object> out = new ArrayList<>();
        List<Object> all = names == null ? List.of() : (List<Object>) names;
        for (int i = 0; i < all.size(); i++)
            if (all.get(i).toString().toLowerCase(Locale.ROOT).contains(q))
                out.add(map("id", String.valueOf(i + 1), "name", all.get(i), "type", type));
        return out;
    }

    // ---- helpers ---------------------------------------------------------------------------

    List<Map<String, Object>> list(String key) { return (List<Map<String, Object>>) state.get(key); }

    static Map<String, Object> ok() { return map("success", true); }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    static Map<String, Object> asMap(Object o) {
        if (!(o instanceof Map)) throw error(400, "invalid_request_error", "a JSON object is expected");
        return (Map<String, Object>) o;
    }

    static Object first(Map<String, Object> m, String... keys) {
        for (String k : keys) if (m.get(k) != null) return m.get(k);
        return null;
    }

    static int num(Object o) {
        if (o instanceof Number) return ((Number) o).intValue();
        try {
            return Integer.parseInt(String.valueOf(o).trim());
        } catch (NumberFormatException e) {
            throw error(400, "invalid_request_error", "Not a number: " + o);
        }
    }

    static int id(String segment) {
        try {
            return Integer.parseInt(segment);
        } catch (NumberFormatException e) {
            throw error(404, "invalid_request_error", "Bad id " + segment);
        }
    }
}
