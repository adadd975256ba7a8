package app.callbacks;

import ce.Interceptor;
import ce.Request;
import ce.Response;
import he.RealInterceptorChain;

// kind 0 sends the token as "google-id-token", any other kind as "authorization"
public final class AuthInterceptor implements Interceptor {

    public final int kind;

    public final String token;

    public AuthInterceptor(String token, int kind) {
        this.kind = kind;
        this.token = token;
    }

    @Override
    public final Response intercept(RealInterceptorChain chain) {
        Request originalRequest = chain.request;
        switch (kind) {
            case 0: {
                Request.Builder builder = new Request.Builder(originalRequest);
                builder.b("google-id-token", token == null ? "" : token);
                return chain.proceed(builder.build());
            }
            // Every kind except 0 lands here, including negative values.
            default: {
                Request.Builder builder = new Request.Builder(originalRequest);
                builder.b("authorization", token == null ? "" : token);
                return chain.proceed(builder.build());
            }
        }
    }
}
