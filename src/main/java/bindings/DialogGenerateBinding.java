package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;

import app.databinding.CreditsBaseBinding;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;

/**
 * The credits dialog (dialog_generate) under the field names its Kotlin caller uses; each field is
 * the same view as the CreditsBaseBinding field named beside it.
 */
public final class DialogGenerateBinding {
    public final CreditsBaseBinding binding;
    public final AppCompatImageView avatarGen;       // presenterImage
    public final LinearLayout llMain;                // mainLayout
    public final AppCompatTextView dialogCreditText; // creditText
    public final LinearLayout Generate;              // generateButton
    public final AppCompatImageView closeDialog;     // closeImage

    private DialogGenerateBinding(CreditsBaseBinding binding) {
        this.binding = binding;
        this.avatarGen = binding.presenterImage;
        this.llMain = binding.mainLayout;
        this.dialogCreditText = binding.creditText;
        this.Generate = binding.generateButton;
        this.closeDialog = binding.closeImage;
    }

    public View getRoot() {
        return binding.getRoot();
    }

    public static DialogGenerateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new DialogGenerateBinding(DataBindingUtil.inflate(inflater, R.layout.dialog_generate, parent, attachToParent));
    }
}
