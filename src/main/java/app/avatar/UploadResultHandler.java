/*
 * Routes upload and generation results for the news-audio screen, and the mode picks the branch.
 * Mode 0 handles the generation request: Loading shows progress, a Success goes to a task posted
 * one second later, and anything else hides progress. Mode 1 stores the uploaded audio id. Any
 * other mode stores the uploaded image id and opens a generate dialog. The dialog previews the
 * image, shows the stored audio length, and either prices the video in credits or disables the
 * button when credits fall short; its button starts generation.
 */
package app.avatar;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.AudioUploadResponse;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.ImageUploadResponse;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import app.callbacks.DialogDismissClickListener;
import results.ApiResult;
import results.Loading;
import results.Success;
import storage.TinyDb;
import util.TaskRunnable;
import util.WindowUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.bumptech.glide.Glide;

public final class UploadResultHandler extends Lambda<Object> implements Function1<Object, Object> {
    public final int mode;
    public final NewsAudioFragment fragment;

    public UploadResultHandler(NewsAudioFragment fragment, int mode) {
        super(1);
        this.mode = mode;
        this.fragment = fragment;
    }

    public final void handleUploadResult(ApiResult it) {
        // This is the fallback when the response or its id is null, so the fragment field is set
        // to an empty string instead of keeping an older id.
        String uploadedId = "";
        boolean loading = false;
        NewsAudioFragment audioFragment = this.fragment;
        switch (this.mode) {
            case 0:
                if (it instanceof Loading) {
                    // Only Loading turns progress on; any result that is not a Success falls
                    // through with false.
                    loading = true;
                } else if (it instanceof Success) {
                    Looper mainLooper = Looper.getMainLooper();
                    // Returns before the progress update, so progress stays visible until the
                    // delayed task runs.
                    new Handler(mainLooper).postDelayed(new TaskRunnable(27, audioFragment, it), 1000L);
                    return;
                }
                audioFragment.setProgressVisible(loading);
                return;
            case 1:
                if (it instanceof Loading) {
                    audioFragment.setProgressVisible(true);
                } else if (it instanceof Success) {
                    audioFragment.setProgressVisible(false);
                    AudioUploadResponse audioResponse = (AudioUploadResponse) it.data;
                    if (audioResponse != null) {
                        String id = audioResponse.get_id();
                        if (id != null) {
                            uploadedId = id;
                        }
                    }
                    // This overwrites any earlier audio id, even with the empty fallback.
                    audioFragment.audioId = uploadedId;
                } else {
                    audioFragment.setProgressVisible(false);
                }
                return;
            default:
                if (it instanceof Loading) {
                    audioFragment.setProgressVisible(true);
                } else if (it instanceof Success) {
                    audioFragment.setProgressVisible(false);
                    ImageUploadResponse imageResponse = (ImageUploadResponse) it.data;
                    if (imageResponse != null) {
                        String id = imageResponse.get_id();
                        if (id != null) {
                            uploadedId = id;
                        }
                    }
                    audioFragment.imageId = uploadedId;
                    Context context = audioFragment.requireContext();
                    Dialog dialog = new Dialog(context);
                    Window window = dialog.getWindow();
                    if (window != null) {
                        WindowUtils.setBackgroundColor(0, window);
                    }

                    // FEATURE_NO_TITLE must be requested before setContentView.
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.dialog_generate);
                    ImageView imgClose = (ImageView) dialog.findViewById(R.id.imgClose);
                    LinearLayout generateButton = (LinearLayout) dialog.findViewById(R.id.generateVideoBtn);
                    TextView txtCredit = (TextView) dialog.findViewById(R.id.txtCredits);
                    TextView txtSeconds = (TextView) dialog.findViewById(R.id.txtSeconds);
                    ImageView imgPresenter = (ImageView) dialog.findViewById(R.id.imgPresenter);
                    LinearLayout llMain = (LinearLayout) dialog.findViewById(R.id.llMain);
                    TextView tvCredit = (TextView) dialog.findViewById(R.id.tvCredit);
                    // The thumbnail drawable is shown both while the image loads and if loading
                    // fails.
                    Glide.with(audioFragment.requireContext())
                            .load(audioFragment.imagePath).placeholder(R.drawable.thumbnail).error(R.drawable.thumbnail).into(imgPresenter);
                    StringBuilder secondsText = new StringBuilder();
                    TinyDb tinyDb = audioFragment.tinyDB;
                    // For example, 42 stored seconds displays as "42  seconds", with two spaces.
                    txtSeconds.setText(secondsText.append(tinyDb.getSeconds()).append("  seconds").toString());
                    Integer credits = audioFragment.getState().getCredits();
                    // One credit covers 15 seconds of audio.
                    int coveredSeconds = credits.intValue() * 15;
                    // Equal values also fail: 2 credits cover 30 seconds, so 30 seconds of audio
                    // is refused while 29 is allowed.
                    if (coveredSeconds <= audioFragment.tinyDB.getSeconds()) {
                        tvCredit.setText("You don't have enough credits to generate video");
                        // The credit breakdown is hidden and the button disabled, and cost keeps
                        // whatever value it had before.
                        llMain.setVisibility(View.GONE);
                        generateButton.setEnabled(false);
                        generateButton.setAlpha(0.5F);
                    } else {
                        // Cost is seconds divided by 15, rounded up. For example, 40 seconds gives
                        // 2.666…, which formats to 2.66667.
                        double value = (double) audioFragment.tinyDB.getSeconds() / 15;
                        // Locale.US forces a dot as the decimal separator, which the BigDecimal
                        // constructor below needs to parse the text.
                        String formatted = new DecimalFormat("0.#####", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
                        System.out.println((Object) formatted);
                        // CEILING at scale 0 turns 2.66667 into 3, and an exact 2 stays 2.
                        audioFragment.cost = new BigDecimal(formatted).setScale(0, RoundingMode.CEILING);
                        // A scale-0 BigDecimal prints without decimals, as in "3 Credits".
                        txtCredit.setText(audioFragment.cost + " Credits");
                        tvCredit.setVisibility(View.GONE);
                        generateButton.setEnabled(true);
                    }

                    imgClose.setOnClickListener(new DialogDismissClickListener(dialog, 11));
                    // The mode 1 listener reads the audioId, the imageId and the cost set above.
                    generateButton.setOnClickListener(new GenerateDialogClickListener(audioFragment, dialog));
                    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                    Window attributesWindow = dialog.getWindow();
                    params.copyFrom(attributesWindow != null ? attributesWindow.getAttributes() : null);
                    params.width = -1;
                    params.height = -2;
                    dialog.show();
                    // Once shown, the dialog cannot be closed by Back presses or outside taps.
                    dialog.setCancelable(false);
                    Window shownWindow = dialog.getWindow();
                    if (shownWindow != null) {
                        shownWindow.setAttributes(params);
                    }
                } else {
                    audioFragment.setProgressVisible(false);
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object o) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The cast throws ClassCastException if anything other than an ApiResult is passed.
        this.handleUploadResult((ApiResult) o);
        return unit;
    }
}
