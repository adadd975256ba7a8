package upload;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import settings.ServerSettings;

/** The Retrofit client of the image check (UploadService), on the backend's base URL. */
public final class RetrofitProvider {

    private RetrofitProvider() {
    }

    public static Retrofit getRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(ServerSettings.baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
