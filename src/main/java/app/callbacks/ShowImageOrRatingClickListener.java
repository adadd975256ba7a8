/*
 * Serves two unrelated click handlers that share one four-field shape. One steps through
 * screenshots in ShowPlaystoreImage, and the other is the submit button of the rating dialog in
 * SettingActivity. What target, payload and owner hold depends on kind, and each branch casts them
 * to the types it expects, so callers must pass them in the order that kind's branch reads. The
 * screenshot branches move the activity's currentIndex one step and set both arrows to match the
 * new position. The rating branch closes the rating dialog, then either sends the user to the
 * store page or opens a feedback dialog whose buttons get their own listeners.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.SettingActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.ShowPlaystoreImage;

import storage.TinyDb;
import util.WindowUtils;

import java.util.ArrayList;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

public final class ShowImageOrRatingClickListener implements View.OnClickListener {

    public final int kind;
    /**
     * Kinds 0 and 1 cast this to the activity; the rating kind casts it to the RatingBar.
     */
    public final KeyEvent.Callback target;
    /**
     * Kind 0 reads it as the previous arrow and kind 1 as the next arrow. The rating kind reads it
     * as a Ref.ObjectRef holding the open rating dialog.
     */
    public final Object payload;
    /**
     * For kinds 0 and 1 this is the other arrow; for the rating kind it is the SettingActivity.
     */
    public final KeyEvent.Callback owner;

    // kind 0 -> previous screenshot in ShowPlaystoreImage (target: the activity)
    // kind 1 -> next screenshot in ShowPlaystoreImage (target: the activity)
    // other kinds -> submit of the rating dialog in SettingActivity (target: the rating bar)

    public ShowImageOrRatingClickListener(KeyEvent.Callback target, Object payload, KeyEvent.Callback owner, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        KeyEvent.Callback fourthOwner = this.owner;
        Object third = this.payload;
        KeyEvent.Callback second = this.target;
        WindowManager.LayoutParams attributes;
        switch (kind) {
            case 0: {
                ShowPlaystoreImage activity = (ShowPlaystoreImage) second;
                RelativeLayout prevArrow = (RelativeLayout) third;
                RelativeLayout nextArrow = (RelativeLayout) fourthOwner;
                int ignored = ShowPlaystoreImage.initFlag;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                int index = activity.currentIndex;
                // At the first image there is nothing earlier, so the arrow is hidden and the
                // index stays put.
                if (index == 0) {
                    prevArrow.setVisibility(8);
                } else {
                    // Stepping back from index 1 lands on 0, so the previous arrow is hidden for
                    // the new position. From index 3 the step lands on 2 and the arrow stays
                    // visible.
                    if (index == 1) {
                        prevArrow.setVisibility(8);
                    }
                    // Any step back leaves at least one image after the new position, so the next
                    // arrow is shown.
                    nextArrow.setVisibility(0);
                    // Decrements the stored index first, then shows the image at the new index.
                    activity.showImage(--activity.currentIndex);
                }
                return;
            }
            case 1: {
                ShowPlaystoreImage activity = (ShowPlaystoreImage) second;
                RelativeLayout nextArrow = (RelativeLayout) third;
                RelativeLayout prevArrow = (RelativeLayout) fourthOwner;
                int ignored = ShowPlaystoreImage.initFlag;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                int index = activity.currentIndex;
                ArrayList imageUrls = activity.imageUrls;
                if (imageUrls == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imageUrls");
                    throw null;
                } else if (index == imageUrls.size() - 1) {
                    nextArrow.setVisibility(0);
                } else {
                    int currentIndex = activity.currentIndex;
                    ArrayList currentUrls = activity.imageUrls;
                    if (currentUrls == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("imageUrls");
                        throw null;
                    } else if (currentIndex == currentUrls.size() - 2) {
                        nextArrow.setVisibility(8);
                    }
                    // After any forward step there is an image before the new position, so the
                    // previous arrow is shown.
                    prevArrow.setVisibility(0);
                    activity.showImage(++activity.currentIndex);
                }
                return;
            }
            default: {
                // The five-star test below truncates the rating minus 1 and compares it with 4. It
                // passes for ratings from 5 up to below 6: 5.0 gives 4 and goes to the store,
                // while 4.5 gives 3 and goes to feedback.
                RatingBar ratingBar = (RatingBar) second;
                Ref.ObjectRef dialogHolder = (Ref.ObjectRef) third;
                SettingActivity settingActivity = (SettingActivity) fourthOwner;
                int ignored = SettingActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(ratingBar, "$ratingBar");
                Intrinsics.checkNotNullParameter(dialogHolder, "$dialrateexepe");
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                // Five stars opens the store page, anything less asks for feedback
                if (((int) (ratingBar.getRating() - 1)) == 4) {
                    ((Dialog) dialogHolder.element).dismiss();
                    TinyDb tinyDb = settingActivity.tinydb;
                    if (tinyDb == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tinydb");
                        throw null;
                    }
                    // The flag is saved before any launch, so it stays set even if neither launch
                    // below succeeds.
                    tinyDb.putBoolean("feddbackgiven", true);
                    String packageName = settingActivity.getPackageName();
                    // Uses the store app's own link scheme, restricted by setPackage below to that
                    // single package.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName));
                    intent.setPackage("com.android.vending");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        settingActivity.startActivity(intent);
                        return;
                    } catch (ActivityNotFoundException e) {
                        // When the store app is missing, the same details page opens through a web
                        // link in any app that can view it.
                        settingActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                        return;
                    }
                } else {
                    ((Dialog) dialogHolder.element).dismiss();
                    // The feedback dialog is held in a Ref so the listeners created below can
                    // reach and dismiss it.
                    Ref.ObjectRef feedbackHolder = new Ref.ObjectRef();
                    Dialog dialog = new Dialog(settingActivity);
                    feedbackHolder.element = dialog;
                    Window window = dialog.getWindow();
                    if (window != null) {
                        // The window background color is set to 0 through WindowUtils, only when
                        // the dialog has a window.
                        WindowUtils.setBackgroundColor(0, window);
                    }
                    ((Dialog) feedbackHolder.element).requestWindowFeature(Window.FEATURE_NO_TITLE);
                    ((Dialog) feedbackHolder.element).setContentView(R.layout.dialog_feedbackfinal);
                    View cancelButton = (RelativeLayout) ((Dialog) feedbackHolder.element).findViewById(R.id.btn_cancel);
                    View submitButton = (RelativeLayout) ((Dialog) feedbackHolder.element).findViewById(R.id.btn_submit);
                    CheckBox option1 = (CheckBox) ((Dialog) feedbackHolder.element).findViewById(R.id.opt1);
                    CheckBox option2 = (CheckBox) ((Dialog) feedbackHolder.element).findViewById(R.id.opt2);
                    CheckBox option3 = (CheckBox) ((Dialog) feedbackHolder.element).findViewById(R.id.opt3);
                    CheckBox option4 = (CheckBox) ((Dialog) feedbackHolder.element).findViewById(R.id.opt4);
                    CheckBox option5 = (CheckBox) ((Dialog) feedbackHolder.element).findViewById(R.id.opt5);
                    EditText feedbackText = (EditText) ((Dialog) feedbackHolder.element).findViewById(R.id.edt);
                    try {
                        // The cancel and submit listeners receive the Ref rather than the dialog
                        // itself. Submit also gets the five options and the text field, so it can
                        // read them when tapped.
                        cancelButton.setOnClickListener(new DialogDismissListener(1, feedbackHolder));
                        submitButton.setOnClickListener(new FeedbackSubmitListener(settingActivity, feedbackHolder, option1, option2, option3, option4, option5, feedbackText));
                        ((Dialog) feedbackHolder.element).dismiss();
                    } catch (Exception ignoredException) {
                    }
                    ((Dialog) feedbackHolder.element).setOnCancelListener(new DialogCancelListener(1));
                    // A new params object is filled from the window's current attributes, then set
                    // to match the parent's width (-1) with wrapped height (-2).
                    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                    Window attributesWindow = ((Dialog) feedbackHolder.element).getWindow();
                    if (attributesWindow != null) {
                        attributes = attributesWindow.getAttributes();
                    } else {
                        attributes = null;
                    }
                    params.copyFrom(attributes);
                    params.width = -1;
                    params.height = -2;
                    ((Dialog) feedbackHolder.element).show();
                    Window shownWindow = ((Dialog) feedbackHolder.element).getWindow();
                    if (shownWindow != null) {
                        // Applied once the dialog is showing, giving it full width and a height
                        // fitted to its content.
                        shownWindow.setAttributes(params);
                        return;
                    }
                    return;
                }
            }
        }
    }
}
