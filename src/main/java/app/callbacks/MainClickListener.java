/*
 * One click handler for several MainActivity buttons, picked by kind. Kinds 0 to 2 switch to the
 * home, news and profile tabs. Kind 3 dismisses the exit dialog and closes the app, and any other
 * kind completes an in-app update. The tab clicks share the static MainActivity.clickCount across
 * all three tabs and all instances, so every third tab click shows the cached interstitial ad when
 * one is ready.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.MainActivity;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.play.core.appupdate.AppUpdateManager;
import ads.AdHelper;
import ads.AdHolder;

public final class MainClickListener implements View.OnClickListener {

    public final int kind;

    public final MainActivity activity;

    public MainClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        int kind = this.kind;
        MainActivity activity = this.activity;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // selectedTab is recorded before the counter check, so it names the requested tab
                // (1, 2 or 3) even when the interstitial is shown in place of the tab switch.
                activity.selectedTab = 1;
                ++MainActivity.clickCount;
                // Example: with the counter at 2, this click makes it 3 and it resets to 0. The ad
                // is shown if AdHolder.currentAd holds one. With no ad the tab switches anyway and
                // a new interstitial load starts for a later third click.
                if (MainActivity.clickCount == 3) {
                    MainActivity.clickCount = 0;
                    if (AdHolder.currentAd != null) {
                        activity.showInterstitialAd();
                    } else {
                        activity.selectHomeTab();
                        AdHelper.loadInterstitial(activity);
                    }
                } else {
                    activity.selectHomeTab();
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.selectedTab = 2;
                ++MainActivity.clickCount;
                if (MainActivity.clickCount == 3) {
                    MainActivity.clickCount = 0;
                    if (AdHolder.currentAd != null) {
                        activity.showInterstitialAd();
                    } else {
                        activity.selectNewsTab();
                        AdHelper.loadInterstitial(activity);
                    }
                } else {
                    activity.selectNewsTab();
                }
                break;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.selectedTab = 3;
                ++MainActivity.clickCount;
                if (MainActivity.clickCount == 3) {
                    MainActivity.clickCount = 0;
                    if (AdHolder.currentAd != null) {
                        activity.showInterstitialAd();
                    } else {
                        activity.selectProfileTab();
                        AdHelper.loadInterstitial(activity);
                    }
                } else {
                    activity.selectProfileTab();
                }
                break;
            case 3:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Dialog dialog = activity.exitDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // finishAffinity closes this activity and every activity below it in the current
                // task that shares its affinity.
                activity.finishAffinity();
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AppUpdateManager updateManager = activity.appUpdateManager;
                if (updateManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                }

                // completeUpdate starts installing an update that Play Core has already
                // downloaded.
                updateManager.completeUpdate();
        }
    }

}
