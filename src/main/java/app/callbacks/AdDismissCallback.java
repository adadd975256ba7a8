/*
 * Moves the user on from whichever screen hosted a full-screen ad once that ad closes or fails to
 * show. The constructor fixes a target activity and a kind code, and each callback casts the
 * target to the screen that code names, so a mismatch throws ClassCastException. Both start
 * screens open the main screen and finish themselves, while on the main screen the tab stored in
 * selectedTab is selected again. Shared state is the static AdHolder.currentAd, which is cleared
 * on dismissal before a new interstitial is requested through AdHelper.
 */
package app.callbacks;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.AppStartActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.LoginActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.MainActivity;

import ads.AdHelper;
import ads.AdHolder;
import kotlin.jvm.internal.Intrinsics;
import ui.BaseActivity;

public final class AdDismissCallback extends FullScreenContentCallback {
    // Selects the hosting screen: 0 app start, 1 login, otherwise main
    public final int kind;

    /**
     * Screen that hosted the ad; its runtime type has to agree with kind.
     */
    public final BaseActivity target;

    public AdDismissCallback(BaseActivity target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    /**
     * On dismissal every branch clears the stored ad and asks AdHelper for a new interstitial,
     * then either leaves a start screen for the main screen or reselects the main screen's tab.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0: {
                AdHolder.currentAd = null;
                AppStartActivity activity = (AppStartActivity) target;
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                AdHelper.loadInterstitial(activity);
                return;
            }
            case 1: {
                LoginActivity activity = (LoginActivity) target;
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                AdHolder.currentAd = null;
                AdHelper.loadInterstitial(activity);
                return;
            }
            default: {
                AdHolder.currentAd = null;
                MainActivity mainActivity = (MainActivity) target;
                AdHelper.loadInterstitial(mainActivity);
                // selectedTab 1 maps to home, 2 to news and 3 to profile, so 2 calls
                // selectNewsTab, while 0 or any other value leaves the tabs untouched.
                int number = mainActivity.selectedTab;
                switch (number) {
                    case 1: {
                        mainActivity.selectHomeTab();
                        return;
                    }
                    case 2: {
                        mainActivity.selectNewsTab();
                        return;
                    }
                    case 3: {
                        mainActivity.selectProfileTab();
                        return;
                    }
                    default: {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Failure mirrors dismissal but never loads a new interstitial, and the main-screen branch
     * leaves AdHolder.currentAd as it is, clearing it only on the two start screens.
     */
    @Override  // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        switch (kind) {
            case 0: {
                AppStartActivity activity = (AppStartActivity) target;
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                AdHolder.currentAd = null;
                return;
            }
            case 1: {
                LoginActivity activity = (LoginActivity) target;
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                AdHolder.currentAd = null;
                return;
            }
            default: {
                MainActivity mainActivity = (MainActivity) target;
                int number = mainActivity.selectedTab;
                if (number == 1) {
                    mainActivity.selectHomeTab();
                } else if (number == 2) {
                    mainActivity.selectNewsTab();
                } else if (number == 3) {
                    mainActivity.selectProfileTab();
                }
                return;
            }
        }
    }

    /**
     * All branches only forward to the base class, so kind changes nothing when the ad appears.
     */
    @Override  // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        switch (kind) {
            case 0:
                super.onAdShowedFullScreenContent();
                return;
            case 1:
                super.onAdShowedFullScreenContent();
                return;
            default:
                super.onAdShowedFullScreenContent();
        }
    }
}
