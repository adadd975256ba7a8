/*
 * Holds final references to a settings screen's rows for help, contact, feedback, logout, more
 * apps, privacy and sharing, plus a back icon, a premium panel and two texts. A subclass resolves
 * each view and passes all eleven in one constructor call, after which the references cannot
 * change.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBaseBinding extends BaseBinding {

    public final LinearLayout btnHelp;

    public final LinearLayout contactUs;

    public final LinearLayout feedback;

    public final AppCompatImageView imgBack;

    public final ConstraintLayout layoutPremium;

    public final LinearLayout logout;

    public final LinearLayout moreApp;

    public final LinearLayout privacyPolicy;

    public final LinearLayout shareApp;

    public final AppCompatTextView txtAppcode;

    public final AppCompatTextView txtViewlogout;

    public SettingsBaseBinding(View view
            , LinearLayout btnHelp, LinearLayout contactUs, LinearLayout feedback
            , AppCompatImageView imgBack, ConstraintLayout layoutPremium, LinearLayout logout
            , LinearLayout moreApp, LinearLayout privacyPolicy, LinearLayout shareApp
            , AppCompatTextView txtAppcode, AppCompatTextView txtViewlogout) {
        // Each field is assigned straight from its parameter. Because seven of the parameters
        // share the LinearLayout type, a swapped argument in a subclass would compile and bind the
        // wrong row.
        super(null, view, 0);
        this.btnHelp = btnHelp;
        this.contactUs = contactUs;
        this.feedback = feedback;
        this.imgBack = imgBack;
        this.layoutPremium = layoutPremium;
        this.logout = logout;
        this.moreApp = moreApp;
        this.privacyPolicy = privacyPolicy;
        this.shareApp = shareApp;
        this.txtAppcode = txtAppcode;
        this.txtViewlogout = txtViewlogout;
    }
}
