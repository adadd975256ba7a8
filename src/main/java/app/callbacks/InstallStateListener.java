/*
 * Reacts to Play Core install-state updates for MainActivity. When an update has finished
 * downloading it shows the activity's snackbar. Once installation is done it unregisters itself
 * from the activity's update manager. Any other state is only logged.
 */
package app.callbacks;

import android.util.Log;

import com.google.android.play.core.install.InstallState;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.MainActivity;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public final class InstallStateListener implements InstallStateUpdatedListener {

    public final MainActivity activity;

    public InstallStateListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onStateUpdate(InstallState state) {
        MainActivity activity = this.activity;
        int status = state.installStatus();
        // In Play Core's install status values, 11 is DOWNLOADED and 4 is INSTALLED.
        if (status == 11) {
            MainActivity.showCustomSnackbar(activity);
        } else if (status == 4) {
            AppUpdateManager updateManager = activity.appUpdateManager;
            if (updateManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
            }

            updateManager.unregisterListener(this);

        } else {
            Log.i("DialerInterceptor", "InstallStateUpdatedListener: state: " + status);
        }

    }


}
