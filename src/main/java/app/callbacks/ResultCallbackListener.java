/*
 * Adapts a Kotlin one-argument function to two callback types: a Play services task success
 * listener and a LiveData observer. The same function can therefore receive either a task result
 * or an observed value. In both methods every branch invokes the stored function with the incoming
 * object and discards its return value. The kind only decides which screen class has a static
 * field read beforehand. The switch lists 0 and 1 under onSuccess and 3 to 5 under onChanged, yet
 * any kind reaches the function through either method.
 */
package app.callbacks;

import com.google.android.gms.tasks.OnSuccessListener;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.LoginActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.MainActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.PurchaseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ResultCallbackListener implements OnSuccessListener, androidx.lifecycle.Observer {
    public final int kind;
    /**
     * Must not be null; each branch checks it and throws before calling.
     */
    public final kotlin.jvm.functions.Function1 callback;

    public ResultCallbackListener(int kind, kotlin.jvm.functions.Function1 function1) {
        this.kind = kind;
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        kotlin.jvm.functions.Function1 callback = this.callback;
        switch (kind) {
            case 3: {
                int ignored = PurchaseActivity.initFlag;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                // The observed value is passed on as is, including null.
                callback.invoke(obj);
                return;
            }
            case 4: {
                int ignored = PurchaseActivity.initFlag;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 5: {
                int ignored = PurchaseActivity.initFlag;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            default: {
                int ignored = PurchaseActivity.initFlag;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        int kind = this.kind;
        kotlin.jvm.functions.Function1 callback = this.callback;
        switch (kind) {
            case 0: {
                int ignored = LoginActivity.initFlag;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                // The task result goes straight to the function. Failed tasks never call a success
                // listener, so failures do not arrive here.
                callback.invoke(obj);
                return;
            }
            case 1: {
                int ignored = LoginActivity.initFlag;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            default: {
                // Kinds other than 0 and 1 run the same call.
                int ignored = MainActivity.sessionCount;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
        }
    }
}
