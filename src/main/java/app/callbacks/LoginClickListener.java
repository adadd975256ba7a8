/*
 * Handles the two sign-in buttons of the login screen. Each button first checks connectivity and
 * shows the offline dialog instead when there is none. Kind 0 registers the device: it reads the
 * Android id and the stored push token, builds a Retrofit service, and posts both as a JSON
 * string, with the reply going to ApiCallback with kind 1 on the activity. Other kinds launch the
 * Google sign-in flow, whose result comes back to the activity under its signInRequestCode. The
 * activity's binding and sign-in client must be set before the matching tap, or an
 * uninitialized-property exception is thrown.
 */
package app.callbacks;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.AppStartActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.LoginActivity;

import service.ApiService;
import api.NetworkConfig;
import app.databinding.ActivityLoginBinding;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import kotlin.jvm.internal.Intrinsics;

public final class LoginClickListener implements View.OnClickListener {

    public final int kind;
    public final LoginActivity activity;

    // kind 0 -> sign in with the device id and push token
    // other kinds -> Google sign-in

    public LoginClickListener(LoginActivity loginActivity, int kind) {
        this.kind = kind;
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        try {
            int kind = this.kind;
            LoginActivity loginActivity = activity;
            switch (kind) {
                case 0: {
                    int ignored = LoginActivity.initFlag;
                    Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                    if (!loginActivity.isOnline()) {
                        loginActivity.showOfflineDialog();
                    } else {
                        // The platform's Android id for this device, sent below as deviceId.
                        String androidId = Settings.Secure.getString(loginActivity.getContentResolver(), "android_id");
                        ActivityLoginBinding binding = loginActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((LinearLayout) binding.btnGuest).setEnabled(false);
                        // If this comes back null, the put below removes the pushToken field
                        // instead, because org.json drops a key that is set to null.
                        String pushToken = loginActivity.getPrefs().getString("FCMTOKEN_KEY");
                        okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = NetworkConfig.loggingInterceptor;
                        okhttp3.OkHttpClient.Builder clientBuilder = NetworkConfig.httpClientBuilder;
                        // The interceptor is added to the shared builder from NetworkConfig, so
                        // the builder itself keeps it for every later build.
                        clientBuilder.addInterceptor(loggingInterceptor);
                        okhttp3.OkHttpClient client = clientBuilder.build();
                        // The scalars converter is registered first, so the String body is sent as
                        // raw text rather than as a Gson-quoted string. Gson still handles the
                        // other types.
                        Retrofit retrofit = new Retrofit.Builder().baseUrl(String.valueOf(AppStartActivity.baseUrl))
                                .addConverterFactory(ScalarsConverterFactory.create())
                                .addConverterFactory(GsonConverterFactory.create(NetworkConfig.gson)).client(client).build();
                        Intrinsics.checkNotNullExpressionValue(retrofit, "Builder().baseUrl(AppSta\u2026ent)\n            .build()");
                        ApiService apiService = retrofit.create(ApiService.class);
                        JSONObject paramObject = new JSONObject();
                        paramObject.put("deviceId", androidId);
                        paramObject.put("pushToken", pushToken);
                        // Produces text such as {"deviceId":"abc","pushToken":"t1"}. put can throw
                        // the checked JSONException, which the outer catch passes on.
                        String body = paramObject.toString();
                        Intrinsics.checkNotNullExpressionValue(body, "paramObject.toString()");
                        // The call is asynchronous, so onClick returns at once. The guest button
                        // stays disabled here whatever the reply, and ApiCallback on the activity
                        // handles the result.
                        apiService.registerDevice(body).enqueue(new ApiCallback(loginActivity, 1));
                    }
                    return;
                }
                default: {
                    int ignored = LoginActivity.initFlag;
                    Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                    if (!loginActivity.isOnline()) {
                        loginActivity.showOfflineDialog();
                    } else {
                        GoogleSignInClient signInClient = loginActivity.mgoogleSignInClient;
                        if (signInClient == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mgoogleSignInClient");
                            throw null;
                        }
                        Intent signInIntent = signInClient.getSignInIntent();
                        Intrinsics.checkNotNullExpressionValue(signInIntent, "mgoogleSignInClient.signInIntent");
                        // The sign-in result returns to the activity's onActivityResult with this
                        // request code.
                        loginActivity.startActivityForResult(signInIntent, loginActivity.signInRequestCode);
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Every throwable is rethrown unchanged, so this try only lets checked exceptions
            // leave onClick without changing behavior.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
