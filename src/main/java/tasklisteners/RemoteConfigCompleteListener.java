package tasklisteners;

import android.util.Log;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion of MainActivity's Remote Config fetchAndActivate (kind 3). No config key is read
 * afterwards, so the outcome is only logged: whether new values were activated, or why the fetch
 * failed.
 */
public final class RemoteConfigCompleteListener implements OnCompleteListener<Boolean> {
    public final MainActivity activity;
    public final int kind;

    public RemoteConfigCompleteListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        if (task.isSuccessful()) {
            Log.d("MainActivity", "Remote config fetched, activated: " + task.getResult());
        } else {
            Log.d("MainActivity", "Remote config fetch failed", task.getException());
        }
    }
}
