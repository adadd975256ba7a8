/*
 * Static building blocks for the token-free client: a full-body logging interceptor, a client
 * builder with one-minute timeouts, and a lenient Gson.
 */
package api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/** The parts of the guest login's client, which carries no token. */
public final class NetworkConfig {

    public static final HttpLoggingInterceptor loggingInterceptor =
            new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);

    /**
     * One mutable builder is shared, so anything a caller adds to it stays for every later build.
     */
    public static final OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder()
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES);

    public static final Gson gson = new GsonBuilder().setLenient().create();

    private NetworkConfig() {
    }
}
