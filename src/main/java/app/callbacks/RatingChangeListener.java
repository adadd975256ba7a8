/*
 * Swaps the emoji image beside a rating bar to match the chosen rating, with one drawable for each
 * whole star from one to five.
 */
package app.callbacks;

import android.widget.ImageView;
import android.widget.RatingBar;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.SettingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final SettingActivity activity;
    /**
     * Image view that shows the rating emoji; it changes on every rating change, including those
     * made in code when fromuser is false.
     */
    public final ImageView ratingImage;

    public RatingChangeListener(SettingActivity activity, ImageView ratingImage) {
        this.activity = activity;
        this.ratingImage = ratingImage;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromuser) {
        int i = SettingActivity.defaultFlag;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ImageView ivemojirate = ratingImage;
        Intrinsics.checkNotNullParameter(ivemojirate, "$ivemojirate");
        // The rating is shifted down by one and truncated toward zero, so 3.5 gives 2 and
        // ratestar3, 0.5 gives 0 and ratestar1, and 0 gives -1, which falls to the default branch
        // and leaves the image unchanged.
        int ration = (int) (rating - 1);
        switch (ration) {
            case 0: {
                ivemojirate.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ratestar1));
                return;
            }
            case 1: {
                ivemojirate.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ratestar2));
                return;
            }
            case 2: {
                ivemojirate.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ratestar3));
                return;
            }
            case 3: {
                ivemojirate.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ratestar4));
                return;
            }
            case 4: {
                ivemojirate.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ratestar5));
                return;
            }
            default: {
                return;
            }
        }
    }
}
