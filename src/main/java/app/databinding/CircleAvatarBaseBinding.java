/*
 * Keeps one CircleImageView as a public final field, which a subclass fills once from its layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class CircleAvatarBaseBinding extends BaseBinding {
    public final CircleImageView userAvatar;

    public CircleAvatarBaseBinding(View view, CircleImageView userAvatar) {
        super((Object) null, view, 0);
        this.userAvatar = userAvatar;
    }
}
