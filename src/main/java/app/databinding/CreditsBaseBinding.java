/*
 * Holds five views as public final fields assigned once from a subclass: two AppCompatImageViews,
 * two LinearLayouts and an AppCompatTextView.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class CreditsBaseBinding extends BaseBinding {
    public final AppCompatImageView closeImage;
    public final AppCompatTextView creditText;
    public final LinearLayout generateButton;
    public final LinearLayout mainLayout;
    public final AppCompatImageView presenterImage;

    /**
     * Argument order differs from field order: generateButton comes first and creditText last.
     * Callers must pass the views positionally in this sequence, because a swap between same-typed
     * views still compiles.
     */
    public CreditsBaseBinding(View view, LinearLayout generateButton, AppCompatImageView closeImage, AppCompatImageView presenterImage, LinearLayout mainLayout, AppCompatTextView creditText) {
        super((Object) null, view, 0);
        this.generateButton = generateButton;
        this.closeImage = closeImage;
        this.presenterImage = presenterImage;
        this.mainLayout = mainLayout;
        this.creditText = creditText;
    }
}
