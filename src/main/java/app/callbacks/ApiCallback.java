/*
 * Handles Retrofit replies for three requests, chosen by a kind code fixed at construction:
 * loading the app store list, signing in, and signing out. Each branch casts the stored activity
 * to the screen that issued the request, reads that screen's fields directly and updates its
 * views, preferences or navigation, so kind and activity type must agree. An unset activity field
 * surfaces as a Kotlin uninitialized-property error naming that field. Network failures only
 * matter for sign-in, where the guest button is re-enabled and the loader hidden.
 */
package app.callbacks;

import android.content.Intent;
import app.databinding.ActivityLoginBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.AppStoreActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.LoginActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.SettingActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.LoginUserModel;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.ModelMsg;

import java.util.ArrayList;

import org.json.JSONObject;

import app.databinding.LoaderListBinding;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.content.SharedPreferences;
import tasklisteners.SignOutCompleteListener;
import storage.TinyDb;
import ui.BaseActivity;

public final class ApiCallback<T> implements Callback<T> {
    // Selects the request: 0 app store list, 1 login, otherwise logout
    public final int kind;

    /**
     * Screen that issued the request, cast to AppStoreActivity, LoginActivity or SettingActivity
     * according to kind.
     */
    public final BaseActivity target;

    public ApiCallback(BaseActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Called when no HTTP reply was obtained or it could not be converted, so there is no body to
     * read here.
     */
    @Override  // retrofit2.Callback
    public final void onFailure(Call call, Throwable t) {
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                LoginActivity loginActivity = (LoginActivity) target;
                ActivityLoginBinding binding = loginActivity.binding;
                // Re-enabling the guest button and hiding the loader lets the user try again after
                // the request fails.
                if (binding != null) {
                    LinearLayout linearLayout = (LinearLayout) binding.btnGuest;
                    linearLayout.setEnabled(true);
                    LoginActivity.hideLoading(loginActivity);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            default: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                return;
            }
        }
    }


    /**
     * isSuccessful separates 2xx codes from error codes, and the body is only non-null for a
     * successful, converted reply.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                ArrayList arrayList = (ArrayList) response.body();
                // Only a 2xx reply with a list changes the screen; an error code or a null body
                // returns without touching it.
                if (response.isSuccessful()) {
                    if (arrayList != null) {
                        AppStoreActivity appStoreActivity = (AppStoreActivity) target;
                        int i = AppStoreActivity.defaultFlag;
                        ((LoaderListBinding) appStoreActivity.getBinding()).loader.setVisibility(View.GONE);
                        appStoreActivity.adapter = new AppStoreAdapter(arrayList);
                        LoaderListBinding binding = (LoaderListBinding) appStoreActivity.getBinding();
                        AppStoreAdapter adapter = appStoreActivity.adapter;
                        if (adapter != null) {
                            binding.appstoreList.setAdapter(adapter);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                    }
                    return;
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                LoginUserModel loginUserModel = (LoginUserModel) response.body();
                if (response.isSuccessful()) {
                    // A 2xx reply with a null body returns here without hiding the loader or
                    // storing anything.
                    if (loginUserModel != null) {
                        // The token arrives in the x-auth-token response header, not in the body;
                        // it is written under auth_token in the screen's preferences and under
                        // authToken in apiConfig, and both writes are skipped when the header is
                        // absent.
                        String s = response.headers().get("x-auth-token");
                        if (s != null) {
                            LoginActivity loginActivity = (LoginActivity) target;
                            loginActivity.getPrefs().putString("auth_token", s);
                            loginActivity.apiConfig.getValue().saveString("authToken", s);
                        }
                        LoginActivity loginActivity2 = (LoginActivity) target;
                        // The whole user model is stored as Gson JSON under loginResponse, and
                        // loginUser becomes true only after that and after the loader is hidden.
                        String loginDataResponse = loginActivity2.gson.toJson(loginUserModel);
                        loginActivity2.getPrefs().putString("loginResponse", loginDataResponse);
                        LoginActivity.hideLoading((LoginActivity) target);
                        ((LoginActivity) target).getPrefs().putBoolean("loginUser", true);
                        return;
                    }
                    return;
                }
                // An error status gets the same recovery as a network failure.
                LoginActivity loginActivity3 = (LoginActivity) target;
                ActivityLoginBinding binding2 = loginActivity3.binding;
                if (binding2 != null) {
                    LinearLayout linearLayout = (LinearLayout) binding2.btnGuest;
                    linearLayout.setEnabled(true);
                    LoginActivity.hideLoading((LoginActivity) target);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            default: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                ModelMsg modelMsg = (ModelMsg) response.body();
                // Logout needs a 2xx reply with a body, and each activity field read on the way is
                // checked in turn, the first unset one throwing with its name.
                if (response.isSuccessful()) {
                    if (modelMsg != null) {
                        SettingActivity settingActivity = (SettingActivity) target;
                        GoogleSignInClient googleSignInClient = settingActivity.googleSignInClient;
                        if (googleSignInClient != null) {
                            // Google sign-out runs asynchronously, and the local cleanup below
                            // does not wait for its listener.
                            googleSignInClient.signOut().addOnCompleteListener(new SignOutCompleteListener());
                            TinyDb tinyDb = settingActivity.tinydb;
                            if (tinyDb != null) {
                                // The tinydb store is wiped first and then loginUser false and an
                                // empty auth_token are written, so these two keys survive the
                                // clear with logged-out values; reversing the order would erase
                                // them.
                                tinyDb.preferences.edit().clear().apply();
                                TinyDb tinyDb2 = settingActivity.tinydb;
                                if (tinyDb2 != null) {
                                    tinyDb2.putBoolean("loginUser", false);
                                    TinyDb tinyDb3 = settingActivity.tinydb;
                                    if (tinyDb3 != null) {
                                        tinyDb3.putString("auth_token", "");
                                        Intent intent = new Intent(settingActivity, LoginActivity.class);
                                        // Signed out, no screen of the session stays below sign-in.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        settingActivity.startActivity(intent);
                                        // A second store held in the activity state is also
                                        // cleared before the settings screen finishes.
                                        SharedPreferences iSharedPrefs = settingActivity.getState().iSharedPrefs;
                                        if (iSharedPrefs != null) {
                                            SharedPreferences.Editor edit = iSharedPrefs.edit();
                                            edit.clear();
                                            edit.apply();
                                            settingActivity.finish();
                                            return;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("iSharedPrefs");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("tinydb");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("tinydb");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("tinydb");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mGoogleSignInClient");
                        throw null;
                    }
                    return;
                }
                // The error body is read as JSON with a message field and shown in a short toast
                // with a leading space; a missing body, invalid JSON or absent key is swallowed
                // and nothing is shown.
                try {
                    String errorJson = response.errorBody().string();
                    JSONObject jsonObject = new JSONObject(errorJson);
                    Toast.makeText(target, " " + jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
