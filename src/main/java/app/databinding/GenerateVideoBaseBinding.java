/*
 * Holds direct references to the views of a screen with a script text box, language, style and
 * voice sections, a voice list, a category spinner, a style label and a generate button. A
 * subclass finds these views in an inflated layout and passes them to the constructor, which
 * stores each one once in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GenerateVideoBaseBinding extends BaseBinding {

    public final LinearLayout generateButton;

    public final AppCompatEditText scriptEditText;

    public final LinearLayout languageLayout;

    public final LinearLayout styleLayout;

    public final LinearLayout voiceLayout;

    public final ConstraintLayout rootLayout;

    public final RecyclerView voiceRecyclerView;

    public final AppCompatSpinner categorySpinner;

    public final AppCompatTextView styleLabel;

    public GenerateVideoBaseBinding(View view
            , LinearLayout generateButton, AppCompatEditText scriptEditText
            , LinearLayout languageLayout, LinearLayout styleLayout, LinearLayout voiceLayout
            , ConstraintLayout rootLayout, RecyclerView voiceRecyclerView
            , AppCompatSpinner categorySpinner, AppCompatTextView styleLabel) {
        // The parent gets only the view plus null and zero; every child view arrives already
        // resolved, so the fields are set right after and never change for the object's life.
        super(null, view, 0);
        this.generateButton = generateButton;
        this.scriptEditText = scriptEditText;
        this.languageLayout = languageLayout;
        this.styleLayout = styleLayout;
        this.voiceLayout = voiceLayout;
        this.rootLayout = rootLayout;
        this.voiceRecyclerView = voiceRecyclerView;
        this.categorySpinner = categorySpinner;
        this.styleLabel = styleLabel;
    }
}
