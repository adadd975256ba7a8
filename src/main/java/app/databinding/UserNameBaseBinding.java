/*
 * Holds a CircleImageView and an AppCompatTextView as public final fields. The constructor takes
 * the image first, then the text view.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class UserNameBaseBinding extends BaseBinding {
    public final AppCompatTextView nameText;
    public final CircleImageView userAvatar;

    public UserNameBaseBinding(View view, CircleImageView userAvatar, AppCompatTextView nameText) {
        super((Object) null, view, 0);
        this.userAvatar = userAvatar;
        this.nameText = nameText;
    }
}
