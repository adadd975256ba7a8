package mainhome;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.AppStartActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.MainActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.LoginUserModel;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import api.NetworkConfig;
import backend.BackendServer;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.MyApp;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import service.ApiService;
import settings.ServerSettings;
import shared.ScreenHost;
import storage.TinyDb;

/** The main screen as the launcher leads to it, against the stand-in server on loopback. */
final class MainHost {

    private MainHost() {
    }

    static BackendServer startServer() throws Exception {
        BackendServer server = BackendServer.start(0);
        ServerSettings.baseUrl = server.url();
        return server;
    }

    /** A guest signed in and stored the way the login screen stores a login. */
    static LoginUserModel signIn(String deviceId) throws Exception {
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ServerSettings.baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(NetworkConfig.gson))
                .client(NetworkConfig.httpClientBuilder.build()).build();
        retrofit2.Response<LoginUserModel> answer = retrofit.create(ApiService.class)
                .registerDevice("{\"deviceId\":\"" + deviceId + "\",\"pushToken\":\"push\"}").execute();
        LoginUserModel user = answer.body();
        String token = answer.headers().get("x-auth-token");
        TinyDb tinyDb = new TinyDb(RuntimeEnvironment.getApplication());
        tinyDb.putString("auth_token", token);
        tinyDb.putString("loginResponse", new Gson().toJson(user));
        tinyDb.putBoolean("loginUser", true);
        MyApp.instance.appServices.saveString("authToken", token);
        return user;
    }

    /** The main screen's controller, for pausing and resuming it. */
    static ActivityController<MainActivity> controller;

    /** The launcher (AppStartActivity) run until it starts the main screen, which is then created. */
    static MainActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(AppStartActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next == null || !MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("the launcher did not lead to the main screen: " + next);
        }
        controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        idle();
        return controller.get();
    }

    static void idle() {
        ScreenHost.idle();
    }

    /** Lets the main looper and the network run until the condition holds (at most 10 s). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        ScreenHost.await(condition);
    }

    static void tap(View view) {
        view.performClick();
        idle();
    }

    /** What Glide was last asked to load into the view (its request names the model). */
    static String glideModel(View view) {
        return String.valueOf(view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
    }

    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
