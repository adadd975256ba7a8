// Stands for: the app's backend server (its HTTP API and media host). It serves the paths that
// service.ApiService and upload.UploadService name, on this machine's loopback address, and the
// media (stored uploads, presenter pictures, app store art, finished videos) under /media/.
// Run on its own:  mvn -q compile exec:java -Dexec.mainClass=backend.BackendServer [-Dbackend.port=8080]
// Tests start it in-process: BackendServer.start(0) takes a free loopback port.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

    private static final Pattern USER = Pattern.compile("/users/([^/]+)");
    private static final Pattern CREATE = Pattern.compile("/videos/(text-presenter|text-image|audio-presenter|audio-image)");
    private static final Pattern POLL = Pattern.compile("/videos/(text-presenter|text-image|audio-presenter|audio-image)/([^/]+)");
    private static final Pattern VIDEO = Pattern.compile("/(videos|talks)/([^/]+)");

    private final HttpServer http;
    private final ExecutorService pool;
    public final Backend backend;

    private BackendServer(HttpServer http, ExecutorService pool, Backend backend) {
        this.http = http;
        this.pool = pool;
        this.backend = backend;
    }

    /** Starts a server on the loopback address; port 0 takes a free one. */
    public static BackendServer start(int port) throws IOException {
        Path storage = Files.createTempDirectory("backend-storage");
        Backend backend = new Backend(home(), storage);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService pool = Executors.newCachedThreadPool();
        BackendServer server = new BackendServer(http, pool, backend);
        http.createContext("/", server::handle);
        http.setExecutor(pool);
        http.start();
        return server;
    }

    /** The server's root URL, ending in "/", e.g. http://127.0.0.1:PORT/. */
    public String url() {
        InetSocketAddress address = http.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The folder holding data/ and media/: -Dbackend.home, else stubs/backend found from here. */
    static Path home() {
        String configured = System.getProperty("backend.home");
        if (configured != null) {
            return Paths.get(configured);
        }
        Path here = Paths.get("stubs", "backend");
        if (Files.isDirectory(here.resolve("data"))) {
            return here;
        }
        try {
            // target/classes/ -> project root -> stubs/backend
            Path classes = Paths.get(BackendServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            return classes.getParent().getParent().resolve("stubs").resolve("backend");
        } catch (Exception e) {
            throw new IllegalStateException("Set -Dbackend.home to the stubs/backend folder", e);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8080);
        BackendServer server = start(port);
        System.out.println("Backend listening on " + server.url() + " (data from " + server.backend.home() + ")");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            route(ex);
        } catch (Backend.ApiError e) {
            send(ex, e.status, e.body, null);
        } catch (Backend.CheckRefused e) {
            send(ex, 451, e.body, null);
        } catch (RuntimeException e) {
            JsonObject body = new JsonObject();
            body.addProperty("message", "Server error: " + e);
            send(ex, 500, body, null);
        } finally {
            ex.close();
        }
    }

    private void route(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        String auth = ex.getRequestHeaders().getFirst("authorization");
        Matcher m;
        if ((method.equals("GET") || method.equals("HEAD")) && path.startsWith("/media/")) {
            media(ex, path.substring("/media/".length()));
            return;
        }
        if (method.equals("POST")) {
            switch (path) {
                case "/users/guest": {
                    String[] token = new String[1];
                    JsonObject user = backend.registerDevice(json(ex), token);
                    send(ex, 200, user, token[0]);
                    return;
                }
                case "/users/login": {
                    String[] token = new String[1];
                    JsonObject user = backend.login(json(ex), ex.getRequestHeaders().getFirst("google-id-token"), token);
                    send(ex, 200, user, token[0]);
                    return;
                }
                case "/users/logout":
                    send(ex, 200, backend.logout(auth), null);
                    return;
                case "/voices":
                    send(ex, 200, backend.voices(json(ex)), null);
                    return;
                case "/uploads/audio":
                    send(ex, 200, backend.upload(auth, "audio", form(ex)), null);
                    return;
                case "/uploads/image":
                    send(ex, 200, backend.upload(auth, "image", form(ex)), null);
                    return;
                case "/image-check":
                    send(ex, 201, backend.checkImage(auth, form(ex)), null);
                    return;
                case "/purchases":
                    send(ex, 200, backend.addMagicalHat(auth, json(ex)), null);
                    return;
                case "/feedback":
                    send(ex, 200, backend.feedback(auth, json(ex)), null);
                    return;
                default:
                    break;
            }
            if ((m = CREATE.matcher(path)).matches()) {
                send(ex, 200, backend.createJob(auth, m.group(1), json(ex)), null);
                return;
            }
            if ((m = POLL.matcher(path)).matches()) {
                json(ex);
                send(ex, 200, backend.poll(auth, m.group(1), m.group(2), baseUrl(ex)), null);
                return;
            }
        } else if (method.equals("GET")) {
            switch (path) {
                case "/languages":
                    send(ex, 200, backend.languages(), null);
                    return;
                case "/presenters":
                    send(ex, 200, backend.presenters(), null);
                    return;
                case "/apps":
                    send(ex, 200, backend.apps(), null);
                    return;
                case "/videos":
                    send(ex, 200, backend.userVideos(auth), null);
                    return;
                default:
                    break;
            }
            if ((m = VIDEO.matcher(path)).matches()) {
                send(ex, 200, backend.video(auth, m.group(2)), null);
                return;
            }
            if ((m = USER.matcher(path)).matches()) {
                send(ex, 200, backend.userById(auth, m.group(1)), null);
                return;
            }
        }
        throw new Backend.ApiError(404, "Not found: " + method + " " + path);
    }

    /** The server's root as this client reached it, for absolute URLs. */
    private String baseUrl(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return host == null ? url() : "http://" + host + "/";
    }

    /** The body as JSON, whatever its content type (the app sends JSON as text/plain too). */
    private static JsonObject json(HttpExchange ex) throws IOException {
        String text = new String(body(ex), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        try {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
                // a JSON string that holds the object (a String body sent through a JSON converter)
                e = JsonParser.parseString(e.getAsString());
            }
            return e.getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Backend.ApiError(400, "The body is not JSON");
        }
    }

    private static Multipart form(HttpExchange ex) throws IOException {
        return new Multipart(ex.getRequestHeaders().getFirst("Content-Type"), body(ex));
    }

    private static byte[] body(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            return in.readAllBytes();
        }
    }

    private static void send(HttpExchange ex, int status, JsonElement body, String token) throws IOException {
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        if (token != null) {
            ex.getResponseHeaders().set("x-auth-token", token);
        }
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Stored uploads and finished videos from storage; pictures and clips from media/. */
    private void media(HttpExchange ex, String relative) throws IOException {
        Path file = null;
        if (relative.startsWith("uploads/")) {
            file = inside(backend.storage(), relative);
        } else if (relative.startsWith("videos/")) {
            file = backend.isServedVideo(relative) ? inside(backend.storage(), relative) : null;
        } else {
            file = inside(backend.home().resolve("media"), relative);
        }
        if (file == null || !Files.isRegularFile(file)) {
            throw new Backend.ApiError(404, "No such file");
        }
        byte[] bytes = Files.readAllBytes(file);
        ex.getResponseHeaders().set("Content-Type", contentType(file.getFileName().toString()));
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.sendResponseHeaders(200, -1);
            return;
        }
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Path inside(Path root, String relative) {
        Path file = root.resolve(relative).normalize();
        return file.startsWith(root.normalize()) ? file : null;
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".mp3")) return "audio/mpeg";
        if (n.endsWith(".m4a")) return "audio/mp4";
        if (n.endsWith(".wav")) return "audio/wav";
        return "application/octet-stream";
    }
}
