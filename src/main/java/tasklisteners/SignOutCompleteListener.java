package tasklisteners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Receives the end of the Google sign-out at logout (ApiCallback); the app has cleared its own
 * login by then, so nothing is left to do.
 */
public final class SignOutCompleteListener implements OnCompleteListener<Void> {

    @Override
    public void onComplete(Task<Void> task) {
    }
}
