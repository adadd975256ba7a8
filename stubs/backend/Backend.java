// Stands for: the app's backend service (its business rules). Users and tokens, the credit
// balance ("magicalHat"), stored uploads, video jobs and their status, purchases, feedback and the
// catalogues (languages, voices, presenters, apps) read from the data files beside this file.
// BackendServer puts these rules on HTTP.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class Backend {

    /** A refusal: the HTTP status and the JSON body the app reads ({"message": ...}). */
    public static final class ApiError extends RuntimeException {
        public final int status;
        public final JsonObject body;

        ApiError(int status, String message) {
            this(status, "message", message);
        }

        ApiError(int status, String key, String message) {
            super(message);
            this.status = status;
            this.body = new JsonObject();
            body.addProperty(key, message);
        }
    }

    static final class User {
        String id, deviceId, firebaseUserId, email, firstName, lastName;
        final List<String> pushTokens = new ArrayList<>();
        boolean google, feedbackGiven;
        int magicalHat;
        String createdAt, updatedAt;
    }

    static final class Upload {
        String id, userId, kind, title, description, path, createdAt;
    }

    /** A video job. step: 0 created, 1 started (rendering), 2 done. */
    static final class Job {
        String id, userId, kind, generationType, description, presenterId, imageId, audioId;
        String language, voiceId, createdAt, startedAt, doneAt;
        int charged, step;
    }

    private final Path home;
    private final Path storage;
    private final Renderer renderer;
    private final int startingMagicalHat;
    private final JsonArray languages;
    private final JsonObject voices;
    private final JsonArray presenters;
    private final JsonArray apps;
    private final Map<String, String> flaggedImages = new HashMap<>();

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Upload> uploads = new LinkedHashMap<>();
    private final Map<String, Job> jobs = new LinkedHashMap<>();
    private final Set<String> receipts = new HashSet<>();
    private final List<JsonObject> feedback = new ArrayList<>();

    /**
     * @param home the folder holding data/ and media/ (stubs/backend)
     * @param storage a writable folder for uploads and rendered videos
     */
    public Backend(Path home, Path storage) throws IOException {
        this.home = home;
        this.storage = storage;
        Files.createDirectories(storage.resolve("uploads"));
        Files.createDirectories(storage.resolve("videos"));
        JsonObject config = read("config.json").getAsJsonObject();
        this.startingMagicalHat = config.get("startingMagicalHat").getAsInt();
        this.renderer = new Renderer(home.resolve(config.get("renderSample").getAsString()));
        this.languages = read("languages.json").getAsJsonArray();
        this.voices = read("voices.json").getAsJsonObject();
        this.presenters = read("presenters.json").getAsJsonArray();
        this.apps = read("apps.json").getAsJsonArray();
        for (JsonElement e : read("flagged-images.json").getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            flaggedImages.put(sha256(Files.readAllBytes(home.resolve(o.get("file").getAsString()))),
                    o.get("name").getAsString());
        }
    }

    private JsonElement read(String name) throws IOException {
        return JsonParser.parseString(Files.readString(home.resolve("data").resolve(name), StandardCharsets.UTF_8));
    }

    public Path storage() {
        return storage;
    }

    public Path home() {
        return home;
    }

    // ---- users and tokens

    /** Guest login: one user per device id. Returns the user; the new token goes to tokenOut[0]. */
    public synchronized JsonObject registerDevice(JsonObject body, String[] tokenOut) {
        String deviceId = string(body, "deviceId");
        if (deviceId == null || deviceId.isEmpty()) {
            throw new ApiError(400, "deviceId is required");
        }
        User user = null;
        for (User u : users.values()) {
            if (!u.google && deviceId.equals(u.deviceId)) {
                user = u;
            }
        }
        if (user == null) {
            user = newUser();
            user.deviceId = deviceId;
        }
        addPushToken(user, string(body, "pushToken"));
        tokenOut[0] = issueToken(user);
        return userJson(user);
    }

    /** Google login: one user per firebaseUserId, names and email refreshed on each login. */
    public synchronized JsonObject login(JsonObject body, String idToken, String[] tokenOut) {
        String firebaseUserId = string(body, "firebaseUserId");
        if (firebaseUserId == null || firebaseUserId.isEmpty()) {
            throw new ApiError(400, "firebaseUserId is required");
        }
        if (idToken == null || idToken.isEmpty()) {
            throw new ApiError(401, "google-id-token is required");
        }
        User user = null;
        for (User u : users.values()) {
            if (firebaseUserId.equals(u.firebaseUserId)) {
                user = u;
            }
        }
        if (user == null) {
            user = newUser();
            user.firebaseUserId = firebaseUserId;
            user.google = true;
        }
        if (string(body, "email") != null) user.email = string(body, "email");
        if (string(body, "firstName") != null) user.firstName = string(body, "firstName");
        if (string(body, "lastName") != null) user.lastName = string(body, "lastName");
        addPushToken(user, string(body, "pushToken"));
        user.updatedAt = now();
        tokenOut[0] = issueToken(user);
        return userJson(user);
    }

    public synchronized JsonObject logout(String token) {
        user(token);
        tokens.remove(token);
        JsonObject o = new JsonObject();
        o.addProperty("message", "Logged out");
        return o;
    }

    public synchronized JsonObject userById(String token, String id) {
        user(token);
        User user = users.get(id);
        if (user == null) {
            throw new ApiError(404, "User not found");
        }
        return userJson(user);
    }

    private User newUser() {
        User user = new User();
        user.id = newId();
        user.magicalHat = startingMagicalHat;
        user.createdAt = user.updatedAt = now();
        users.put(user.id, user);
        return user;
    }

    private void addPushToken(User user, String pushToken) {
        if (pushToken != null && !pushToken.isEmpty() && !user.pushTokens.contains(pushToken)) {
            user.pushTokens.add(pushToken);
        }
    }

    private String issueToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.id);
        return token;
    }

    /** The user the authorization token stands for, or 401. */
    synchronized User user(String token) {
        String id = token == null ? null : tokens.get(token.startsWith("Basic ") ? token.substring(6) : token);
        if (id == null) {
            throw new ApiError(401, "Unauthorized");
        }
        return users.get(id);
    }

    private JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", u.id);
        o.addProperty("firstName", u.firstName);
        o.addProperty("lastName", u.lastName);
        o.addProperty("email", u.email);
        o.addProperty("firebaseUserId", u.firebaseUserId);
        o.addProperty("deviceId", u.deviceId);
        o.addProperty("isGoogleLogin", u.google);
        o.addProperty("isGuestLogin", !u.google);
        o.addProperty("isRegistered", true);
        o.addProperty("isLogin", true);
        o.addProperty("isEmailVerified", u.google);
        o.addProperty("isProUser", false);
        o.addProperty("darkMode", false);
        o.addProperty("feedBackGiven", u.feedbackGiven);
        o.addProperty("userType", u.google ? "GOOGLE" : "GUEST");
        o.addProperty("magicalHat", u.magicalHat);
        JsonArray fcm = new JsonArray();
        u.pushTokens.forEach(fcm::add);
        o.add("FCMToken", fcm);
        o.addProperty("createdAt", u.createdAt);
        o.addProperty("updatedAt", u.updatedAt);
        return o;
    }

    // ---- credits

    /** Adds the bought credits once per store receipt. */
    public synchronized JsonObject addMagicalHat(String token, JsonObject body) {
        User user = user(token);
        Integer amount = integer(body, "magicalHat");
        String receiptId = string(body, "receiptId");
        if (amount == null || amount <= 0) {
            throw new ApiError(400, "magicalHat must be a positive number");
        }
        if (receiptId == null || receiptId.isEmpty()) {
            throw new ApiError(400, "receiptId is required");
        }
        if (!receipts.add(receiptId)) {
            throw new ApiError(409, "This purchase has already been added");
        }
        user.magicalHat += amount;
        user.updatedAt = now();
        return userJson(user);
    }

    // ---- uploads

    /** Stores an uploaded file ("audio" or "image") and describes it. */
    public synchronized JsonObject upload(String token, String kind, Multipart form) throws IOException {
        User user = user(token);
        Multipart.Part file = form.part("file");
        if (file == null || file.data.length == 0) {
            throw new ApiError(400, "file is required");
        }
        Upload up = new Upload();
        up.id = newId();
        up.userId = user.id;
        up.kind = kind;
        up.title = form.text("title");
        up.description = form.text("description");
        up.path = "uploads/" + up.id + extension(file.filename, kind);
        up.createdAt = now();
        Files.write(storage.resolve(up.path), file.data);
        uploads.put(up.id, up);
        JsonObject o = new JsonObject();
        o.addProperty("_id", up.id);
        o.addProperty("userId", up.userId);
        o.addProperty("title", up.title);
        o.addProperty("description", up.description);
        o.addProperty(kind.equals("audio") ? "audioURL" : "imageURL", up.path);
        o.addProperty("createdAt", up.createdAt);
        o.addProperty("updatedAt", up.createdAt);
        return o;
    }

    private static String extension(String filename, String kind) {
        int dot = filename == null ? -1 : filename.lastIndexOf('.');
        if (dot >= 0 && dot > filename.lastIndexOf('/') && filename.length() - dot <= 6) {
            return filename.substring(dot).toLowerCase();
        }
        return kind.equals("audio") ? ".mp3" : ".jpg";
    }

    /**
     * The image check: 201 when the picture may be used, 451 when it shows a person on the
     * flagged list (data/flagged-images.json), 400 when it is not a picture. Bodies carry
     * "description", which the app shows.
     */
    public JsonObject checkImage(String token, Multipart form) {
        try {
            user(token);
        } catch (ApiError unauthorized) {
            throw new ApiError(401, "description", unauthorized.getMessage());
        }
        Multipart.Part image = form.part("image");
        if (image == null || !isPicture(image.data)) {
            throw new ApiError(400, "description", "The upload is not a picture");
        }
        String name = flaggedImages.get(sha256(image.data));
        JsonObject o = new JsonObject();
        if (name != null) {
            o.addProperty("description", "This picture shows a well-known person and cannot be used");
            o.addProperty("kind", "celebrity");
            JsonObject details = new JsonObject();
            details.addProperty("celebrity", name);
            o.add("details", details);
            throw new CheckRefused(o);
        }
        o.addProperty("description", "No well-known person found");
        o.addProperty("kind", "clear");
        return o;
    }

    /** The image check's 451 answer. */
    public static final class CheckRefused extends RuntimeException {
        public final JsonObject body;

        CheckRefused(JsonObject body) {
            this.body = body;
        }
    }

    private static boolean isPicture(byte[] d) {
        return (d.length > 8 && (d[0] & 0xff) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G')
                || (d.length > 3 && (d[0] & 0xff) == 0xFF && (d[1] & 0xff) == 0xD8)
                || (d.length > 12 && d[0] == 'R' && d[1] == 'I' && d[2] == 'F' && d[3] == 'F' && d[8] == 'W' && d[9] == 'E')
                || (d.length > 6 && d[0] == 'G' && d[1] == 'I' && d[2] == 'F');
    }

    // ---- catalogues

    public JsonArray languages() {
        return languages;
    }

    public JsonArray voices(JsonObject body) {
        String language = string(body, "language");
        JsonElement list = language == null ? null : voices.get(language);
        return list == null ? new JsonArray() : list.getAsJsonArray();
    }

    public JsonArray presenters() {
        return presenters;
    }

    public JsonArray apps() {
        return apps;
    }

    private JsonObject presenter(String id) {
        for (JsonElement e : presenters) {
            if (e.getAsJsonObject().get("_id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- feedback

    public synchronized JsonObject feedback(String token, JsonObject body) {
        User user = user(token);
        JsonObject stored = body.deepCopy();
        stored.addProperty("_id", newId());
        stored.addProperty("userId", user.id);
        stored.addProperty("createdAt", now());
        feedback.add(stored);
        user.feedbackGiven = true;
        JsonObject o = new JsonObject();
        o.addProperty("_id", stored.get("_id").getAsString());
        return o;
    }

    public synchronized List<JsonObject> storedFeedback() {
        return new ArrayList<>(feedback);
    }

    // ---- video jobs

    /**
     * Creates a video job of one of four kinds: text-presenter, text-image, audio-presenter,
     * audio-image. The job's price ("magicalHat") is taken from the balance once, here; a balance
     * below it refuses the job.
     */
    public synchronized JsonObject createJob(String token, String kind, JsonObject body) {
        User user = user(token);
        Job job = new Job();
        job.kind = kind;
        boolean audio = kind.startsWith("audio");
        boolean presenter = kind.endsWith("presenter");
        if (audio) {
            job.audioId = string(body, "audioId");
            Upload up = job.audioId == null ? null : uploads.get(job.audioId);
            if (up == null || !up.kind.equals("audio") || !up.userId.equals(user.id)) {
                throw new ApiError(404, "Audio not found");
            }
        } else {
            job.description = string(body, "description");
            if (job.description == null || job.description.trim().isEmpty()) {
                throw new ApiError(400, "The script is empty");
            }
        }
        if (presenter) {
            job.presenterId = string(body, "presenterId");
            if (job.presenterId == null || presenter(job.presenterId) == null) {
                throw new ApiError(404, "Presenter not found");
            }
        } else {
            job.imageId = string(body, "imageId");
            Upload up = job.imageId == null ? null : uploads.get(job.imageId);
            if (up == null || !up.kind.equals("image") || !up.userId.equals(user.id)) {
                throw new ApiError(404, "Image not found");
            }
        }
        Integer price = integer(body, "magicalHat");
        if (price == null || price < 0) {
            throw new ApiError(400, "magicalHat must be given");
        }
        if (user.magicalHat < price) {
            throw new ApiError(402, "Not enough magical hats: this video needs " + price
                    + " and you have " + user.magicalHat);
        }
        job.language = string(body, "language");
        job.voiceId = string(body, "voiceId");
        job.generationType = string(body, "generationType");
        if (job.generationType == null) {
            job.generationType = "VIDEO";
        }
        job.id = newId();
        job.userId = user.id;
        job.charged = price;
        job.createdAt = now();
        user.magicalHat -= price;
        user.updatedAt = job.createdAt;
        jobs.put(job.id, job);
        JsonObject o = new JsonObject();
        o.addProperty("id", job.id);
        o.addProperty("object", "talk");
        o.addProperty("status", "created");
        o.addProperty("created_at", job.createdAt);
        o.addProperty("created_by", user.id);
        return o;
    }

    /**
     * A poll: each one moves the job a step (created, started, done) and reports it without
     * charging. Done carries the absolute URL of the rendered video.
     */
    public JsonObject poll(String token, String kind, String id, String baseUrl) throws IOException {
        Job job;
        synchronized (this) {
            job = job(token, id);
            if (!job.kind.equals(kind)) {
                throw new ApiError(404, "Video not found");
            }
        }
        synchronized (job) {
            if (job.step == 0) {
                job.step = 1;
                job.startedAt = now();
            } else if (job.step == 1) {
                renderer.render(storage.resolve(videoPath(job)));
                job.step = 2;
                job.doneAt = now();
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", job.id);
        o.addProperty("status", job.step == 2 ? "done" : "started");
        o.addProperty("created_at", job.createdAt);
        o.addProperty("started_at", job.startedAt);
        o.addProperty("created_by", job.userId);
        o.addProperty("user_id", job.userId);
        o.addProperty("description", job.description != null ? job.description : uploads.get(job.audioId).title);
        String source = sourcePath(job);
        o.addProperty("source_url", source == null ? null : baseUrl + "media/" + source);
        if (job.audioId != null) {
            o.addProperty("audio_url", baseUrl + "media/" + uploads.get(job.audioId).path);
        }
        o.add("result_url", job.step == 2 ? new com.google.gson.JsonPrimitive(baseUrl + "media/" + videoPath(job)) : JsonNull.INSTANCE);
        o.addProperty("subtitles", false);
        return o;
    }

    /** The relative URL of a finished job's video (getVideo and getTalk). */
    public synchronized JsonObject video(String token, String id) {
        Job job = job(token, id);
        if (job.step != 2) {
            throw new ApiError(409, "The video is not ready yet");
        }
        JsonObject o = new JsonObject();
        o.addProperty("url", videoPath(job));
        return o;
    }

    /** The user's finished videos, newest first. */
    public synchronized JsonArray userVideos(String token) {
        User user = user(token);
        List<Job> mine = new ArrayList<>();
        for (Job job : jobs.values()) {
            if (job.userId.equals(user.id) && job.step == 2) {
                mine.add(0, job);
            }
        }
        JsonArray list = new JsonArray();
        for (Job job : mine) {
            JsonObject o = new JsonObject();
            o.addProperty("_id", job.id);
            o.addProperty("talkId", job.id);
            o.addProperty("userId", job.userId);
            o.addProperty("generationType", job.generationType);
            o.addProperty("description", job.description != null ? job.description : uploads.get(job.audioId).title);
            o.addProperty("generatedAvatarURL", videoPath(job));
            o.addProperty("language", job.language);
            o.addProperty("voice", job.voiceId);
            o.addProperty("audioId", job.audioId);
            o.addProperty("isAudio", job.audioId != null);
            o.addProperty("isPresenter", job.presenterId != null);
            JsonObject picture = new JsonObject();
            picture.addProperty("_id", job.presenterId != null ? job.presenterId : job.imageId);
            picture.addProperty("imageURL", sourcePath(job));
            o.add(job.presenterId != null ? "presenterId" : "imageId", picture);
            o.addProperty("createdAt", job.createdAt);
            o.addProperty("updatedAt", job.doneAt);
            list.add(o);
        }
        return list;
    }

    /** Whether path (under media/) is a finished job's video, so it may be served. */
    synchronized boolean isServedVideo(String path) {
        for (Job job : jobs.values()) {
            if (job.step == 2 && videoPath(job).equals(path)) {
                return true;
            }
        }
        return false;
    }

    private Job job(String token, String id) {
        User user = user(token);
        Job job = jobs.get(id);
        if (job == null || !job.userId.equals(user.id)) {
            throw new ApiError(404, "Video not found");
        }
        return job;
    }

    private String sourcePath(Job job) {
        if (job.presenterId != null) {
            JsonObject p = presenter(job.presenterId);
            return p == null ? null : p.get("imageURL").getAsString();
        }
        Upload up = uploads.get(job.imageId);
        return up == null ? null : up.path;
    }

    private static String videoPath(Job job) {
        return "videos/" + job.id + ".mp4";
    }

    // ---- helpers

    private static String string(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Integer integer(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        try {
            return e.getAsInt();
        } catch (RuntimeException notANumber) {
            throw new ApiError(400, key + " must be a number");
        }
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 24);
    }

    private static String now() {
        return Instant.now().toString();
    }

    static String sha256(byte[] data) {
        return okio.ByteString.of(data).sha256().hex();
    }
}
