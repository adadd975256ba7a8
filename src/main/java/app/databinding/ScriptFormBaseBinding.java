/*
 * Holds ten views of an entry form as public final fields that a subclass fills once. They are an
 * edit field, three spinners, four LinearLayouts, a text label and the ConstraintLayout root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ScriptFormBaseBinding extends BaseBinding {
    public final LinearLayout generateButton;
    public final LinearLayout languageLayout;
    public final ConstraintLayout rootLayout;
    public final AppCompatSpinner scriptCategory;
    public final AppCompatEditText scriptEdit;
    public final AppCompatSpinner scriptStyle;
    public final AppCompatTextView styleLabel;
    public final LinearLayout styleLayout;
    public final AppCompatSpinner voiceFilter;
    public final LinearLayout voiceLayout;

    /**
     * Parameters are positional: the generate button layout, the edit field, the language, style
     * and voice layouts, the root, then the category, style and voice spinners, and last the style
     * label. Swapping two views of the same type compiles but binds the wrong fields.
     */
    public ScriptFormBaseBinding(View view, LinearLayout linearLayout, AppCompatEditText appCompatEditText, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, ConstraintLayout constraintLayout, AppCompatSpinner appCompatSpinner, AppCompatSpinner appCompatSpinner2, AppCompatSpinner appCompatSpinner3, AppCompatTextView appCompatTextView) {
        super((Object) null, view, 0);
        this.generateButton = linearLayout;
        this.scriptEdit = appCompatEditText;
        this.languageLayout = linearLayout2;
        this.styleLayout = linearLayout3;
        this.voiceLayout = linearLayout4;
        this.rootLayout = constraintLayout;
        this.scriptCategory = appCompatSpinner;
        this.scriptStyle = appCompatSpinner2;
        this.voiceFilter = appCompatSpinner3;
        this.styleLabel = appCompatTextView;
    }
}
