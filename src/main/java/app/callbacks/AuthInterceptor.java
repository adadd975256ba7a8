/*
 * Adds one authentication header carrying the stored token to every request that passes through an
 * OkHttp client, then passes the rebuilt request on down the chain; kind picks the header name.
 */
package app.callbacks;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import java.io.IOException;

// kind 0 sends the token as "google-id-token", any other kind as "authorization"
public final class AuthInterceptor implements Interceptor {

    public final int kind;

    public final String token;

    public AuthInterceptor(String token, int kind) {
        this.kind = kind;
        this.token = token;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        switch (kind) {
            case 0: {
                Request.Builder builder = new Request.Builder(originalRequest);
                // A null token is sent as an empty header value rather than leaving the header
                // out, and header() replaces any value of the same name already on the copied
                // request.
                builder.header("google-id-token", token == null ? "" : token);
                return chain.proceed(builder.build());
            }
            default: {
                Request.Builder builder = new Request.Builder(originalRequest);
                builder.header("authorization", token == null ? "" : token);
                return chain.proceed(builder.build());
            }
        }
    }
}
