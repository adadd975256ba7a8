package app.callbacks;

import android.util.Log;

import com.google.android.play.core.install.zza;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.MainActivity;
import db.Intrinsics;
import g8.e_2;
import i8.InstallStateUpdatedListener;

/**
 * Follows install state changes for MainActivity's update.
 */
public final class InstallStateListener implements InstallStateUpdatedListener {

    public final MainActivity activity;

    public InstallStateListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void a(zza state) {
        MainActivity activity = this.activity;
        int status = state.a;
        // Status 11 runs the same handler that UpdateResultHandler kind 0 uses for info.b of 11.
        if (status == 11) {
            MainActivity.onUpdateDownloaded(activity);
        } else if (status == 4) {
            e_2 updateManager = activity.appUpdateManager;
            // appUpdateManager must be set before status 4 arrives, or this throws.
            if (updateManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
            }

            updateManager.a(this);

        } else {
            // Every other status is only logged.
            Log.i("DialerInterceptor", "InstallStateUpdatedListener: state: " + status);
        }

    }


}
