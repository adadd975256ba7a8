// Stands for: the Android host that runs the app (the launcher and the system that starts its
// activities). It starts the replacement server, launches AppStartActivity under Robolectric, lets
// the main looper run, follows each activity that the screen starts and prints every screen reached
// with its visible texts. It does nothing a user would do. Compiled with the tests (Robolectric is a
// test library) and run by the README's start command:
//   mvn -q test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false
package apphost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.AppStartActivity;

import java.time.Duration;

import backend.BackendServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import settings.ServerSettings;

@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void run() throws Exception {
        BackendServer server = BackendServer.start(0);
        ServerSettings.baseUrl = server.url();
        System.out.println("Server: " + server.url());
        // The host's start-up: firebase-common's provider initializes Firebase, the device has an id.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "apphost-device");
        try {
            Activity activity = Robolectric.buildActivity(AppStartActivity.class).setup().get();
            while (activity != null) {
                print(activity);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next == null) {
                    break;
                }
                Class<? extends Activity> screen =
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(screen, next).setup().get();
            }
        } finally {
            server.stop();
        }
    }

    private static void print(Activity activity) {
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        texts(activity.getWindow().getDecorView());
    }

    private static void texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i));
            }
        }
    }
}
