// obfuscated name of okhttp3.RequestBody.create(File, MediaType); hands each call to it.
package http;

import java.io.File;

import okhttp3.MediaType;

public final class PayloadFactory {
    private PayloadFactory() {
    }

    public static RequestPayload create(File file, MediaType type) {
        return new RequestPayload(RequestBodyCreator.create(file, type));
    }
}
