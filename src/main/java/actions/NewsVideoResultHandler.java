/*
 * Every field of the DownloadVideoActivity extras is read from the ScriptFragment when the result
 * arrives, not when the request was sent. Later edits to the script, language, voice or style
 * therefore reach the extras. The response itself supplies only the avatar id.
 */
package actions;

import android.app.AlertDialog;

import androidx.fragment.app.FragmentActivity;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.DownloadVideoActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.GeneratedAvatarResponse;

import java.math.BigDecimal;

import app.avatar.ScriptFragment;
import app.databinding.GenerateVideoBaseBinding;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import results.ApiResult;
import results.Loading;
import results.Success;
import util.ActivityLauncher;

/**
 * The answer to the News tab's video request (snackbar.ActionClickListener kind 8), as
 * AvatarResultHandler answers the Home tab's: while it runs the credits dialog closes and the
 * progress shows; the created video opens in DownloadVideoActivity, which follows it (a script
 * read over an uploaded picture); a refusal only hides the progress. kind 2 is the script tab.
 */
public final class NewsVideoResultHandler extends Lambda implements Function1 {
    /**
     * Stored by the constructor, but invoke never reads it.
     */
    public final int kind;
    public final AlertDialog dialog;
    public final ScriptFragment fragment;

    public NewsVideoResultHandler(int kind, AlertDialog dialog, ScriptFragment fragment) {
        // Declares an arity of one, matching the single ApiResult that invoke receives.
        super(1);
        this.kind = kind;
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        // Any argument that is not an ApiResult fails here with a ClassCastException.
        ApiResult result = (ApiResult) o;
        if (result instanceof Loading) {
            // The dialog may be null, and then only the progress is shown.
            if (dialog != null) {
                dialog.dismiss();
            }
            fragment.setProgressVisible(true);
        } else if (result instanceof Success) {
            fragment.setProgressVisible(false);
            FragmentActivity activity = fragment.requireActivity();
            // A null response body still opens the screen, with a null "avatarId" extra.
            GeneratedAvatarResponse response = (GeneratedAvatarResponse) result.data;
            // intValue drops any fraction, so a cost of 12.9 is sent as 12. A null cost sends a
            // null "totalCredit".
            BigDecimal amount = fragment.cost;
            // "type", "generationType" and both booleans are fixed values, so every News result
            // opens the screen the same way.
            ActivityLauncher.start(activity, DownloadVideoActivity.class,
                    new Pair<>("avatarId", response != null ? response.getId() : null),
                    new Pair<>("description", String.valueOf(((GenerateVideoBaseBinding) fragment.getBinding()).scriptEditText.getText())),
                    new Pair<>("language", fragment.selectedLanguage),
                    new Pair<>("voiceId", fragment.voiceId),
                    new Pair<>("imageId", fragment.imageId),
                    new Pair<>("type", "TEXT"),
                    new Pair<>("voiceType", fragment.voiceType),
                    new Pair<>("style", fragment.style),
                    new Pair<>("DownloadType", Boolean.FALSE),
                    new Pair<>("isPresenter", Boolean.FALSE),
                    new Pair<>("totalCredit", amount != null ? Integer.valueOf(amount.intValue()) : null),
                    new Pair<>("generationType", "NEWS"));
        } else {
            // Covers every ApiResult that is neither Loading nor Success, with no message shown.
            fragment.setProgressVisible(false);
        }
        // Function1 must return an object, so Unit stands for no value.
        return Unit.INSTANCE;
    }
}
