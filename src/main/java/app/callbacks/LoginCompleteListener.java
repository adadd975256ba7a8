/*
 * Runs when the Firebase ID-token task finishes, and only a successful task goes on. It builds an
 * OkHttp and Retrofit client that carries the token, and posts the user's email, Firebase user id,
 * names and stored push token as a JSON string through ApiService.login. The reply goes to
 * ResponseCallback kind 0 with this LoginActivity and the same Gson. Any throwable raised on the
 * way, including the checked JSONException from put, is rethrown unchanged through sneakyThrow.
 */
package app.callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.AppStartActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.LoginActivity;
import okhttp3.OkHttpClient;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.auth.GetTokenResult;
import okhttp3.logging.HttpLoggingInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import service.ApiService;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class LoginCompleteListener implements OnCompleteListener {
    public final LoginActivity activity;
    public final String email;
    public final String uid;
    public final String firstName;
    public final String lastName;

    public LoginCompleteListener(LoginActivity activity, String email, String uid, String firstName, String lastName) {
        this.activity = activity;
        this.email = email;
        this.uid = uid;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    @Override
    public final void onComplete(Task task) {
        try {
            String email = this.email;
            String uid = this.uid;
            String first = this.firstName;
            String last = this.lastName;
            Intrinsics.checkNotNullParameter(task, "task");
            if (task.isSuccessful()) {

                GetTokenResult result = (GetTokenResult) task.getResult();
                // A missing result gives a null token, which AuthInterceptor then sends as an
                // empty header value.
                String token = result != null ? result.getToken() : null;

                String fcmtoken = this.activity.getPrefs().getString("FCMTOKEN_KEY");

                OkHttpClient.Builder authHttpClientBuilder = new OkHttpClient.Builder();
                TimeUnit unit = TimeUnit.MINUTES;
                authHttpClientBuilder.connectTimeout(1L, unit);
                authHttpClientBuilder.readTimeout(1L, unit);

                GsonBuilder gsonBuilder = new GsonBuilder();
                // Lenient parsing lets Gson accept slightly malformed JSON. The same Gson instance
                // is later given to ResponseCallback to serialise the login reply.
                gsonBuilder.setLenient();
                Gson gson = gsonBuilder.create();
                // Kind 0 puts the token in the google-id-token header. The logging interceptor is
                // added after it, so the logged requests already include that header.
                authHttpClientBuilder.addInterceptor(new AuthInterceptor(token, 0));

                HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
                logging.setLevel(HttpLoggingInterceptor.Level.BODY);
                authHttpClientBuilder.addInterceptor(logging);
                OkHttpClient httpClient = authHttpClientBuilder.build();
                // Scalars is registered before Gson, so the String body passed to login is sent as
                // raw text rather than re-encoded as a JSON string literal.
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(String.valueOf(AppStartActivity.baseUrl))
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .client(httpClient).build();

                // On Android, JSONObject.put with a null value removes the key, so a missing push
                // token or name is left out of the body instead of being sent as null.
                JSONObject paramObject = new JSONObject();
                paramObject.put("email", email);
                paramObject.put("firebaseUserId", uid);
                paramObject.put("firstName", first);
                paramObject.put("lastName", last);
                paramObject.put("pushToken", fcmtoken);
                ApiService apiService = retrofit.create(ApiService.class);
                String body = paramObject.toString();
                Intrinsics.checkNotNullExpressionValue(body, "paramObject.toString()");
                apiService.login(body).enqueue(new ResponseCallback(0, this.activity, gson));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
