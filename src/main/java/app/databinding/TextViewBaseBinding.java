/*
 * Holds a single TextView as a public final field, set once from the view a subclass passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextViewBaseBinding extends BaseBinding {
    public final TextView textView;

    public TextViewBaseBinding(View view, TextView textView) {
        super((Object) null, view, 0);
        this.textView = textView;
    }
}
