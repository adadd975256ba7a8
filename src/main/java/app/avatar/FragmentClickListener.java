/*
 * Handles two AudioFragment buttons, chosen by mode: picking an audio file and starting
 * generation. Mode 0 opens the system content picker for audio through the fragment's
 * audioFileLauncher. Any other mode checks, in order, that audioPath is set, that isReady() holds
 * and that the stored loginUser flag is true, then shows either a sign-in dialog or a cost dialog.
 * The cost dialog writes the required credits to fragment.amount before its button, a kind-1
 * DialogClickListener, can read them. The sign-in dialog's button is a kind-0 DialogClickListener.
 */
package app.avatar;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import app.callbacks.DialogDismissClickListener;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;
import kotlin.jvm.internal.Intrinsics;
import storage.TinyDb;
import util.WindowUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import com.bumptech.glide.Glide;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * 0 picks audio; any other value runs the generate checks.
     */
    public final int mode;
    public final AudioFragment fragment;

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        AudioFragment fragment = this.fragment;
        WindowManager.LayoutParams layoutParams = null;
        switch (mode) {
            case 0:
                {
                    int i = AudioFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intent intent = new Intent();
                    intent.setType("audio/*");
                    intent.setAction("android.intent.action.GET_CONTENT");
                    ActivityResultLauncher launcher = fragment.audioFileLauncher;
                    // audioFileLauncher must be assigned before the first click; otherwise an
                    // uninitialized-property exception is thrown instead of a picker opening.
                    if (launcher != null) {
                        launcher.launch(intent);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("audioFileLauncher");
                        throw null;
                    }
                }
            default:
                {
                    int i2 = AudioFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // An empty audioPath shows a toast and stops here, and a fragment that is not
                    // ready goes to onNotReady. So no dialog opens until audio is present and the
                    // fragment is ready.
                    if ((fragment.audioPath.length() == 0 ? 1 : 0) != 0) {
                        Toast.makeText(fragment.requireContext(), "Please Upload Audio", Toast.LENGTH_SHORT).show();
                    } else if (!fragment.isReady()) {
                        fragment.onNotReady();
                    } else {
                        TinyDb tinyDb = fragment.tinyDB;
                        // tinyDB must be assigned before the click; each read below repeats this
                        // check.
                        if (tinyDb == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tinyDB");
                            throw null;
                        }
                        // A false loginUser flag leads to the sign-in dialog; true leads to the
                        // cost dialog.
                        if (!tinyDb.getBoolean("loginUser")) {
                            Context context = fragment.requireContext();
                            Dialog dialog = new Dialog(context);
                            Window window = dialog.getWindow();
                            if (window != null) {
                                WindowUtils.setBackgroundColor(0, window);
                            }
                            // 1 is Window.FEATURE_NO_TITLE, which has to be requested before
                            // setContentView.
                            dialog.requestWindowFeature(1);
                            // Not cancelable, so back presses and outside touches leave the dialog
                            // open.
                            dialog.setCancelable(false);
                            dialog.setContentView(R.layout.dialog_please_signin);
                            View submitButton = (RelativeLayout) dialog.findViewById(R.id.btn_submit);
                            View closeButton = (ImageView) dialog.findViewById(R.id.closeDialog);
                            // Dialog-first argument order gives kind 0: dismiss and open
                            // LoginActivity.
                            submitButton.setOnClickListener(new DialogClickListener(dialog, fragment));
                            closeButton.setOnClickListener(new DialogDismissClickListener(dialog, 7));
                            WindowManager.LayoutParams layoutParams2 = new WindowManager.LayoutParams();
                            Window window2 = dialog.getWindow();
                            if (window2 != null) {
                                layoutParams = window2.getAttributes();
                            }
                            layoutParams2.copyFrom(layoutParams);
                            // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT, so the
                            // dialog spans the screen width and is as tall as its content. The
                            // window's current attributes are copied first, so only these two
                            // change.
                            layoutParams2.width = -1;
                            layoutParams2.height = -2;
                            dialog.show();
                            Window window3 = dialog.getWindow();
                            if (window3 != null) {
                                window3.setAttributes(layoutParams2);
                            }
                        } else {
                            Context context = fragment.requireContext();
                            Dialog dialog = new Dialog(context);
                            Window window = dialog.getWindow();
                            if (window != null) {
                                WindowUtils.setBackgroundColor(0, window);
                            }
                            dialog.requestWindowFeature(1);
                            dialog.setContentView(R.layout.dialog_generate);
                            View closeIcon = (ImageView) dialog.findViewById(R.id.imgClose);
                            View generateButton = (LinearLayout) dialog.findViewById(R.id.generateVideoBtn);
                            TextView creditsText = (TextView) dialog.findViewById(R.id.txtCredits);
                            TextView secondsText = (TextView) dialog.findViewById(R.id.txtSeconds);
                            ImageView presenterImage = (ImageView) dialog.findViewById(R.id.imgPresenter);
                            View detailsLayout = (LinearLayout) dialog.findViewById(R.id.llMain);
                            TextView creditText = (TextView) dialog.findViewById(R.id.tvCredit);
                            // The presenter picture comes from pictureUrl, with the thumbnail
                            // drawable shown while loading and on failure.
                            Glide.with(fragment.requireContext()).load(fragment.pictureUrl).placeholder(R.drawable.thumbnail).error(R.drawable.thumbnail).into(presenterImage);
                            StringBuilder sb = new StringBuilder();
                            TinyDb tinyDb2 = fragment.tinyDB;
                            if (tinyDb2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("tinyDB");
                                throw null;
                            }
                            // The text is the stored seconds, two spaces and "seconds", e.g. "31
                            // seconds".
                            secondsText.setText(sb.append(tinyDb2.getSeconds()).append("  seconds").toString());
                            Integer credits = fragment.getState().getCredits();
                            // A null credit count from getState() throws here rather than being
                            // treated as zero.
                            Intrinsics.checkNotNull(credits);
                            int intValue = credits.intValue() * 15;
                            TinyDb tinyDb3 = fragment.tinyDB;
                            if (tinyDb3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("tinyDB");
                                throw null;
                            }
                            // Generation needs credits × 15 to cover the stored seconds. With 2
                            // credits, 30 seconds is allowed and 31 is refused. When refused, the
                            // details row is hidden and the button is disabled and dimmed.
                            if (intValue < tinyDb3.getSeconds()) {
                                creditText.setText("You don't have enough credits to generate video");
                                detailsLayout.setVisibility(View.GONE);
                                generateButton.setEnabled(false);
                                generateButton.setAlpha(0.5f);
                            } else {
                                TinyDb tinyDb4 = fragment.tinyDB;
                                if (tinyDb4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("tinyDB");
                                    throw null;
                                }
                                int seconds = tinyDb4.getSeconds();
                                // One credit per started 15 seconds of audio.
                                String format = new DecimalFormat("0.#####", DecimalFormatSymbols.getInstance(Locale.US)).format((double) seconds / 15);
                                Intrinsics.checkNotNullExpressionValue(format, "formatter.format(value)");
                                System.out.println((Object) format);
                                // Example: 31 seconds gives 31/15 = 2.0666…, formatted with at
                                // most five decimals as "2.06667", and CEILING at scale 0 makes 3.
                                // 30 seconds gives "2" and stays 2. US symbols keep the decimal
                                // point a dot, which new BigDecimal needs; a comma from another
                                // locale would make it throw. Since seconds/15 is either whole or
                                // at least 1/15 away from a whole number, rounding to five
                                // decimals never hides a fraction.
                                fragment.amount = new BigDecimal(format).setScale(0, RoundingMode.CEILING);
                                // amount stays on the fragment, so the generate button's
                                // DialogClickListener sends this same value as the credit count;
                                // e.g. 3 shows as "3 Credits".
                                creditsText.setText(((Object) fragment.amount) + " Credits");
                                creditText.setVisibility(View.GONE);
                                generateButton.setEnabled(true);
                            }
                            closeIcon.setOnClickListener(new DialogDismissClickListener(dialog, 8));
                            // Fragment-first argument order gives kind 1, the handler that sends
                            // the generation request.
                            generateButton.setOnClickListener(new DialogClickListener(fragment, dialog));
                            WindowManager.LayoutParams layoutParams3 = new WindowManager.LayoutParams();
                            Window window4 = dialog.getWindow();
                            if (window4 != null) {
                                layoutParams = window4.getAttributes();
                            }
                            layoutParams3.copyFrom(layoutParams);
                            layoutParams3.width = -1;
                            layoutParams3.height = -2;
                            dialog.show();
                            // Here cancelable is turned off after show(), while the sign-in dialog
                            // sets it before. Either way the dialog is not cancelable while open.
                            dialog.setCancelable(false);
                            Window window5 = dialog.getWindow();
                            if (window5 != null) {
                                window5.setAttributes(layoutParams3);
                            }
                        }
                    }
                    return;
                }
        }
    }

    /**
     * i becomes mode: 0 for the audio picker, anything else for generate.
     */
    public FragmentClickListener(AudioFragment audioFragment, int i) {
        this.mode = i;
        this.fragment = audioFragment;
    }
}
