/*
 * Keeps one AppCompatImageView as a public final field, assigned once from the view a subclass
 * found.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class AvatarBaseBinding extends BaseBinding {
    public final AppCompatImageView userImage;

    public AvatarBaseBinding(View view, AppCompatImageView userImage) {
        super((Object) null, view, 0);
        this.userImage = userImage;
    }
}
