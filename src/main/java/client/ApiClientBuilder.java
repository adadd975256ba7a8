package client;

import android.content.Context;

import config.ApiConfig;
import network.RetrofitClient;
import service.ApiService;

/**
 * Builds the ApiService the screens call, authorized with the token the app state (ApiConfig)
 * holds under "authToken".
 */
public class ApiClientBuilder {

    private final Context context;
    private final ApiConfig config;

    public ApiClientBuilder(Context context, ApiConfig config) {
        this.context = context;
        this.config = config;
    }

    public final ApiService build() {
        return RetrofitClient.getClient(config.getString("authToken")).create(ApiService.class);
    }
}
