/*
 * Abstract holder for a card-based layout: a RelativeLayout root, four CardViews, an
 * AppCompatImageView, four more ImageViews, five TextViews and one divider View. All values arrive
 * through the single constructor and are kept in final public fields, so a binding's views stay
 * fixed for its lifetime.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

public abstract class CardGridBinding extends BaseBinding
{
    public final RelativeLayout rootLayout;
    public final CardView cardTop;
    public final CardView cardMiddle;
    public final CardView cardBottom;
    public final CardView cardEnd;
    public final AppCompatImageView iconImage;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final ImageView badgeIcon;
    public final ImageView arrowIcon;
    public final TextView titleLabel;
    public final TextView subtitleLabel;
    public final TextView captionLabel;
    public final TextView footerLabel;
    public final TextView valueLabel;
    /**
     * Typed as plain View, so a view of any class in the layout can fill it.
     */
    public final View dividerView;
    /**
     * Takes the inflated root first, then the sixteen views in field order. Each one is stored as
     * given, with no null check and no type check beyond the declared parameter types.
     */
    public CardGridBinding(final View root, final RelativeLayout rootLayout, final CardView cardTop, final CardView cardMiddle, final CardView cardBottom, final CardView cardEnd, final AppCompatImageView iconImage, final ImageView leftIcon, final ImageView rightIcon, final ImageView badgeIcon, final ImageView arrowIcon, final TextView titleLabel, final TextView subtitleLabel, final TextView captionLabel, final TextView footerLabel, final TextView valueLabel, final View dividerView) {
        super(null, root, 0);
        this.rootLayout = rootLayout;
        this.cardTop = cardTop;
        this.cardMiddle = cardMiddle;
        this.cardBottom = cardBottom;
        this.cardEnd = cardEnd;
        this.iconImage = iconImage;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.badgeIcon = badgeIcon;
        this.arrowIcon = arrowIcon;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.captionLabel = captionLabel;
        this.footerLabel = footerLabel;
        this.valueLabel = valueLabel;
        this.dividerView = dividerView;
    }
}
