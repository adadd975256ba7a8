/*
 * Reacts to each state of an avatar-generation request made from the script screen, working as a
 * one-argument callback that returns Unit. Loading closes the optional dialog and shows progress.
 * Success hides progress, packs the script text, language, voice, presenter or image id, style and
 * credit cost into twelve extras, and opens the download screen. Any other result just hides
 * progress. The mode decides which id is sent and whether the fragment's isPresenter value is
 * forwarded.
 */
package app.avatar;

import android.app.AlertDialog;

import androidx.fragment.app.FragmentActivity;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.DownloadVideoActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.GeneratedAvatarResponse;

import java.math.BigDecimal;

import app.databinding.ScriptFormBaseBinding;
import results.ApiResult;
import results.Loading;
import results.Success;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import util.ActivityLauncher;

public final class AvatarResultHandler extends Lambda<Object> implements Function1<Object, Object> {
    public final int mode;
    public final AlertDialog dialog;
    public final ScriptInputFragment fragment;

    public AvatarResultHandler(AlertDialog dialog, ScriptInputFragment fragment, int mode) {
        // Arity 1 matches the single ApiResult that invoke passes to handleResult.
        super(1);
        this.mode = mode;
        this.dialog = dialog;
        this.fragment = fragment;
    }

    public final void handleResult(ApiResult result) {
        if (result instanceof Loading) {
            if (this.dialog != null) {
                this.dialog.dismiss();
            }

            this.fragment.setProgressVisible(true);
        } else if (result instanceof Success) {
            this.fragment.setProgressVisible(false);
            FragmentActivity activity = this.fragment.requireActivity();
            // There are exactly twelve slots and each is filled below, so adding an extra means
            // growing this array.
            Pair[] extras = new Pair[12];
            GeneratedAvatarResponse response = (GeneratedAvatarResponse) result.data;
            String avatarId;
            // A Success with no body still launches the download screen, just with a null
            // avatarId.
            if (response != null) {
                avatarId = response.getId();
            } else {
                avatarId = null;
            }

            extras[0] = new Pair("avatarId", avatarId);
            String description = String.valueOf(((ScriptFormBaseBinding) this.fragment.getBinding()).scriptEdit.getText());
            extras[1] = new Pair("description", description);
            extras[2] = new Pair("language", this.fragment.selectedLanguage);
            extras[3] = new Pair("voiceId", this.fragment.voiceId);
            // Mode 0 sends the chosen presenter, the other mode the uploaded image.
            if (this.mode == 0) {
                extras[4] = new Pair("presenterId", this.fragment.presenterId);
            } else {
                extras[4] = new Pair("imageId", this.fragment.imageId);
            }
            extras[5] = new Pair("type", "TEXT");
            extras[6] = new Pair("voiceType", this.fragment.voiceType);
            extras[7] = new Pair("style", this.fragment.style);
            extras[8] = new Pair("DownloadType", Boolean.FALSE);
            // Outside mode 0, isPresenter is always sent as false.
            extras[9] = new Pair("isPresenter", this.mode == 0 ? this.fragment.isPresenter : Boolean.FALSE);
            BigDecimal amount = this.fragment.cost;
            // intValue drops any fraction, so 2.7 becomes 2, and a null cost is passed as null
            // rather than 0.
            Integer totalCredit = amount != null ? Integer.valueOf(amount.intValue()) : null;
            extras[10] = new Pair("totalCredit", totalCredit);
            extras[11] = new Pair("generationType", "VIDEO");
            ActivityLauncher.start(activity, DownloadVideoActivity.class, extras);
            // The dialog is dismissed only after the launch request, so it stays up until the next
            // screen has been asked for.
            if (this.dialog != null) {
                this.dialog.dismiss();
            }
        } else {
            this.fragment.setProgressVisible(false);
        }
    }

    @Override
    public final Object invoke(Object o) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The cast throws ClassCastException if anything other than an ApiResult is passed.
        this.handleResult((ApiResult) o);
        return unit;
    }
}
