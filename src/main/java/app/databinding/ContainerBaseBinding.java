/*
 * Holds three views as public final fields set once by a subclass constructor: a ConstraintLayout,
 * an inner LinearLayout and a TextView.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBaseBinding extends BaseBinding {
    public final LinearLayout containerLayout;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;

    public ContainerBaseBinding(View view, LinearLayout containerLayout, ConstraintLayout rootLayout, TextView titleText) {
        super((Object) null, view, 0);
        this.containerLayout = containerLayout;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }
}
