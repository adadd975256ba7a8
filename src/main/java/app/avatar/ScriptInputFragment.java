/*
 * Holds the state of a script-to-video form and sets up its views. onViewCreated creates TinyDb,
 * hides the style row and starts ScriptBackgroundLoader. It then requests the language list for
 * SpinnerDataHandler, points several views at GenerateClickListener ids, and registers an
 * ActivityObserver callback. When offline, the category and voice filter are hidden, and the
 * language and voice rows become clickable instead. isLoggedIn reads tinyDB, so it works only
 * after onViewCreated; the two dialog methods build the sign-in and no-internet prompts.
 */
package app.avatar;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;

import dialogs.RetryClickListener;
import ads.BaseAdFragment;
import app.callbacks.DialogDismissClickListener;
import app.databinding.ScriptFormBaseBinding;
import client.ApiClientBuilder;
import dispatchers.MainDispatcherHolder;
import events.FragmentCallback;
import launcher.CoroutineLauncher;
import network.callbacks.ApiClient;
import network.callbacks.CallbackLambda;
import observers.ActivityObserver;
import kotlinx.coroutines.CoroutineScopeKt;
import service.ApiService;
import storage.TinyDb;
import util.WindowUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

public class ScriptInputFragment extends BaseAdFragment {

    public static final int DEFAULT_INDEX = 0;
    public final ArrayList items = new ArrayList();
    public String selectedLanguage = "";
    /**
     * Style used until another is chosen.
     */
    public String style = "happy";
    public String voiceId="";
    public  String voiceType="";
    public String audioPath = "";
    public String presenterId="";
    public String tone="";
    public BigDecimal cost;
    public TinyDb tinyDB;
    public boolean isPresenter;

    // The form's choices: selectedLanguage, voiceId and voiceType (the voice's provider) from the
    // spinners, style, presenterId or imageId (an uploaded photo) with isPresenter telling which,
    // cost in credits, and pictureUrl, the picked picture's URL.
    public String imageId = "";
    public String pictureUrl = "";
    /** Styles offered for a voice that lists none; the style row stays hidden. */
    public final ArrayList<String> styles = new ArrayList<>();

    /** Signed in with an account; a guest or a signed-out user stores loginUser false. */
    public boolean isLoggedIn() {
        // tinyDB is null before onViewCreated, so calling this earlier throws.
        return tinyDB.getBoolean("loginUser");
    }

    /** The sign-in dialog the Generate checks show: sign in opens LoginActivity, the cross closes it. */
    public void showLoginDialog() {
        Dialog dialog = WindowUtils.signInDialog(requireContext());
        // Sign-in goes through snackbar.ActionClickListener id 11; the cross is handled by a
        // dismiss listener with id 17.
        dialog.findViewById(R.id.btn_submit).setOnClickListener(new snackbar.ActionClickListener(11, dialog, this));
        dialog.findViewById(R.id.closeDialog).setOnClickListener(new DialogDismissClickListener(dialog, 17));
        WindowUtils.showFullWidth(dialog);
    }

    public ScriptInputFragment() {
        super(R.layout.fragment_script);
    }

    /**
     * Builds a no-internet dialog that cannot be cancelled, so back and outside taps do nothing.
     * It closes through the Cancel button, or the Try Again button hands the button, loader and
     * dialog to RetryClickListener.
     */
    public final void showNoInternetDialog3() {
        Dialog dialog = new Dialog(requireContext());

        android.view.Window window = dialog.getWindow();
        if (window != null) {
            WindowUtils.setBackgroundColor(0, window);
        }

        dialog.requestWindowFeature(1); // Hide title bar
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.dialog_no_internet);

        RelativeLayout btnCancel = dialog.findViewById(R.id.btnCancel);
        View btnTryAgain = dialog.findViewById(R.id.btnTryAgain);
        RelativeLayout loaderLayout = dialog.findViewById(R.id.loaderLayout);

        btnCancel.setOnClickListener(new DialogDismissClickListener(dialog, 16));

        btnTryAgain.setOnClickListener(new RetryClickListener(btnTryAgain, loaderLayout, this, dialog, 6));

        // Full width and wrap-content height are built from the window's current attributes and
        // applied after show().
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window dialogWindow = dialog.getWindow();
        layoutParams.copyFrom(dialogWindow != null ? dialogWindow.getAttributes() : null);
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog.show();
        Window dialogWindow2 = dialog.getWindow();
        if (dialogWindow2 != null) {
            dialogWindow2.setAttributes(layoutParams);
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // TinyDB
        tinyDB = new TinyDb(requireActivity());

        // Hide the style section
        ((ScriptFormBaseBinding) getBinding()).styleLayout.setVisibility(View.GONE);
        ((ScriptFormBaseBinding) getBinding()).styleLabel.setVisibility(View.GONE);

        CoroutineLauncher.launch(
                CoroutineScopeKt.CoroutineScope(MainDispatcherHolder.dispatcher),
                null,
                new ScriptBackgroundLoader(subscriptions, null, this),
                3
        );

        Context context = requireContext();
        ApiService api = new ApiClientBuilder(context, getState()).build();
        ApiClient client = new ApiClient(api);
        // The language request goes out even when offline; its result fills the form through
        // SpinnerDataHandler.
        SpinnerDataHandler callback1 = new SpinnerDataHandler(this,0);
        client.execute(api.getLanguages(), new CallbackLambda(9, callback1));

        ((ScriptFormBaseBinding) getBinding()).generateButton.setOnClickListener(new  GenerateClickListener(this,4));

        // If not connected, use alternate options
        if (!this.isNetworkAvailable()) {
            ((ScriptFormBaseBinding) getBinding()).scriptCategory.setVisibility(View.GONE);
            ((ScriptFormBaseBinding) getBinding()).voiceFilter.setVisibility(View.GONE);

            ((ScriptFormBaseBinding) getBinding()).languageLayout.setOnClickListener(new  GenerateClickListener(this,0));

            ((ScriptFormBaseBinding) getBinding()).voiceLayout.setOnClickListener(new  GenerateClickListener(this,1));
        }

        // FragmentCallback id 10 is tied to the host activity.
        ActivityObserver.register(requireActivity(), new FragmentCallback(this, 10));

        ((ScriptFormBaseBinding) getBinding()).scriptEdit.setOnClickListener(new  GenerateClickListener(this,2));

        ((ScriptFormBaseBinding) getBinding()).rootLayout.setOnClickListener(new  GenerateClickListener(this,3));
    }
}
