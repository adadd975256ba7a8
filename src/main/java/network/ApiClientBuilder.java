package network;

import android.content.Context;

import config.ApiConfig;

/**
 * The client builder under the name these callers import: client.ApiClientBuilder.
 */
public class ApiClientBuilder extends client.ApiClientBuilder {
    public ApiClientBuilder(Context context, ApiConfig config) {
        super(context, config);
    }
}
