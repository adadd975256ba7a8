package http;

/** OkHttp's RequestBody under the obfuscated name its callers use: its companion, the factory. */
public final class RequestBody {
    public static final RequestBodyFactory Companion = new RequestBodyFactory();

    private RequestBody() {
    }
}
