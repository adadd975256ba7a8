package http;

import java.io.File;

import okhttp3.MediaType;

/**
 * OkHttp's RequestBody companion (the factory of request bodies) under the obfuscated name its
 * callers use.
 */
public final class RequestBodyFactory {
    RequestBodyFactory() {
    }

    public static okhttp3.RequestBody create(File file, MediaType type) {
        return okhttp3.RequestBody.create(file, type);
    }
}
