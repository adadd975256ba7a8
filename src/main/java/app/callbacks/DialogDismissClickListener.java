/*
 * Dismisses the dialog it was built with when the attached view is tapped. Every kind, unknown
 * ones included, ends by calling dismiss on that dialog. The kind only decides which screen class
 * has a static field read first, and the value read is discarded. Because the dialog is fixed at
 * construction, each dialog needs its own listener instance.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.LoginActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.MainActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.SettingActivity;

import ads.BaseAdActivity;
import ads.BaseAdFragment;
import app.avatar.AudioFragment;
import app.avatar.NewsAudioFragment;
import app.avatar.HomeFragment;
import app.avatar.NewsFragment;
import app.avatar.ProfileFragment;
import app.avatar.ScriptFragment;
import app.avatar.ScriptInputFragment;

public final class DialogDismissClickListener implements View.OnClickListener {
    /**
     * Screen selector from 0 to 16. Values outside that range fall to the default branch, which
     * acts like 16.
     */
    public final int kind;
    /**
     * The dialog closed on tap, held for the listener's whole life.
     */
    public final Dialog dialog;

    public DialogDismissClickListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Kinds map to screens as follows: 0 login, 1–2 main, 3–4 settings, 5 ad activity, 6
            // ad fragment, 7–8 AudioFragment, 9 home, 10–11 NewsAudioFragment, 12 news, 13–14
            // ScriptFragment, 15 profile, 16 ScriptInputFragment.
            case 0: {
                // The field value is unused; the dismiss that follows is the whole effect of the
                // tap.
                int ignored = LoginActivity.initFlag;
                this.dialog.dismiss();
                return;
            }
            // Kinds 1 and 2 behave identically, as do each of the other pairs sharing a screen.
            case 1: {
                int ignored = MainActivity.sessionCount;
                this.dialog.dismiss();
                return;
            }
            case 2: {
                int ignored = MainActivity.sessionCount;
                this.dialog.dismiss();
                return;
            }
            case 3: {
                int ignored = SettingActivity.defaultFlag;
                this.dialog.dismiss();
                return;
            }
            case 4: {
                int ignored = SettingActivity.defaultFlag;
                this.dialog.dismiss();
                return;
            }
            case 5: {
                int ignored = BaseAdActivity.DEFAULT_INT;
                this.dialog.dismiss();
                return;
            }
            case 6: {
                int ignored = BaseAdFragment.DEFAULT_INT;
                this.dialog.dismiss();
                return;
            }
            case 7: {
                int ignored = AudioFragment.DEFAULT_INDEX;
                this.dialog.dismiss();
                return;
            }
            case 8: {
                int ignored = AudioFragment.DEFAULT_INDEX;
                this.dialog.dismiss();
                return;
            }
            case 9: {
                int ignored = HomeFragment.STABLE;
                this.dialog.dismiss();
                return;
            }
            case 10: {
                int ignored = NewsAudioFragment.DEFAULT_INDEX;
                this.dialog.dismiss();
                return;
            }
            case 11: {
                int ignored = NewsAudioFragment.DEFAULT_INDEX;
                this.dialog.dismiss();
                return;
            }
            case 12: {
                int ignored = NewsFragment.DEFAULT_STATE;
                this.dialog.dismiss();
                return;
            }
            case 13: {
                int ignored = ScriptFragment.DEFAULT_INDEX;
                this.dialog.dismiss();
                return;
            }
            case 14: {
                int ignored = ScriptFragment.DEFAULT_INDEX;
                this.dialog.dismiss();
                return;
            }
            case 15: {
                int ignored = ProfileFragment.defaultTag;
                this.dialog.dismiss();
                return;
            }
            case 16: {
                int ignored = ScriptInputFragment.DEFAULT_INDEX;
                this.dialog.dismiss();
                return;
            }
            // Unknown kinds still dismiss, so a kind outside the range never leaves the dialog
            // open.
            default: {
                int ignored = ScriptInputFragment.DEFAULT_INDEX;
                this.dialog.dismiss();
                return;
            }
        }
    }
}
