/*
 * Two Function1 callbacks for MainActivity, chosen by kind. Kind 0 receives Play Core's
 * AppUpdateInfo and either starts a flexible update flow, shows the snackbar for an
 * already-downloaded update, or logs. Any other kind receives an ApiResult from a user lookup and
 * copies its magical-hat value into the activity's ApiConfig state. Both return Unit. Any
 * throwable, including the checked IntentSender.SendIntentException from starting the flow, is
 * rethrown unchanged through sneakyThrow.
 */
package app.callbacks;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Log;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.MainActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.UserByIdResponse;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import results.ApiResult;
import results.Loading;
import results.Success;
import config.ApiConfig;

public final class UpdateResultHandler extends Lambda implements Function1 {
    public final int kind;
    public final MainActivity activity;

    public UpdateResultHandler(MainActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object it) {
        try {
            Unit unit = Unit.INSTANCE;
            MainActivity activity = this.activity;
            switch (kind) {
                case 0: {
                    AppUpdateInfo info = (AppUpdateInfo) it;
                    Intrinsics.checkNotNullParameter(info, "appUpdateInfo");
                    // Update availability 2 is Play Core's UPDATE_AVAILABLE, so the flow starts
                    // only when an update exists and the flexible type is allowed for it.
                    if (info.updateAvailability() == 2 && info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))) {
                        if (activity.appUpdateManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                        }
                        int requestCode = activity.updateRequestCode;
                        AppUpdateOptions options = AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE);
                        // info.i is set before the launch, so the same info object starts the flow
                        // at most once.
                        // The outcome comes back to MainActivity under updateRequestCode.
                        activity.appUpdateManager.startUpdateFlowForResult(info, activity, options, requestCode);
                    } else if (info.installStatus() == 11) {
                        // 11 is the DOWNLOADED install status, handled with the same snackbar that
                        // InstallStateListener uses.
                        MainActivity.showCustomSnackbar(activity);
                    } else {
                        Log.e("DialerInterceptor", "checkForAppUpdateAvailability: something else");
                    }
                    return unit;
                }
                default: {
                    ApiResult result = (ApiResult) it;
                    Intrinsics.checkNotNullParameter(result, "it");
                    // Loading and failure results leave the stored value untouched; only a Success
                    // updates it.
                    if (!(result instanceof Loading) && result instanceof Success) {
                        ApiConfig prefs = activity.getState();
                        UserByIdResponse user = (UserByIdResponse) result.data;
                        Integer magicalHat;
                        // A null user or a null magical-hat value is stored as 0, so a successful
                        // lookup always overwrites the previous value. Example: a Success whose
                        // data lacks magicalHat sets 0.
                        if (user == null || (magicalHat = user.getMagicalHat()) == null) {
                            magicalHat = 0;
                        }
                        prefs.setMagicalHat(magicalHat);
                    }
                    return unit;
                }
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
