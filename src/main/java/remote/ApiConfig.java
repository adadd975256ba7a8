package remote;

import retrofit2.Retrofit;

/** The name the feedback sender uses for rc.RetrofitClient. */
public final class ApiConfig {

    private ApiConfig() {
    }

    public static Retrofit getClient(String token) {
        return rc.RetrofitClient.getClient(token);
    }
}
