package http;

import java.io.File;

import okhttp3.MediaType;

/** OkHttp's RequestBody.create(file, mediaType) under the obfuscated name its callers use. */
public final class RequestBodyCreator {
    private RequestBodyCreator() {
    }

    public static okhttp3.RequestBody create(File file, MediaType type) {
        return okhttp3.RequestBody.create(file, type);
    }
}
