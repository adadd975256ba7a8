package http;

import okhttp3.MediaType;
import okhttp3.MultipartBody;

/** OkHttp's MultipartBody media types under the obfuscated name its callers use. */
public final class MediaTypes {
    public static final MediaType FORM = MultipartBody.FORM;

    private MediaTypes() {
    }
}
