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

/**
 * Script form screen. On view creation it hides the style section, starts a background loader,
 * requests data and wires the form's click listeners.
 */
public class ScriptInputFragment extends BaseAdFragment {

    public static final int DEFAULT_INDEX = 0;
    public final ArrayList items = new ArrayList();
    public String title = "";
    /**
     * The style section is hidden in onViewCreated, so this default stays in effect unless another
     * listener changes it.
     */
    public String style = "happy";
    public String topic="";
    public  String script="";
    public String audioPath = "";
    public String language="";
    public String tone="";
    /**
     * Null until assigned; nothing in this class sets it.
     */
    public BigDecimal amount;
    public TinyDb tinyDB;
    public boolean flag;

    // The form's choices, one role each, stored in the fields above under the names
    // AvatarResultHandler reads: title = language, topic = voice id, script = voice provider (sent
    // as voiceType), style = style, language = presenter id, imageId = uploaded photo id, flag =
    // presenter chosen (else photo), amount = cost in credits, imageClick = the picked picture's URL.
    public String imageId = "";
    public String imageClick = "";
    /** Styles offered for a voice that lists none; the style row stays hidden. */
    public final ArrayList<String> styles = new ArrayList<>();

    // The same roles under the field names snackbar.ActionClickListener reads; sync() copies them
    // from the fields above after every setter below.
    public String voiceId = title;
    public String voiceName = style;
    public String accent = script;
    public String avatarId = language;
    public String uploadedImageUrl = imageId;
    public BigDecimal videoLength = amount;
    public boolean isAvatarSelected = flag;

    private void sync() {
        voiceId = title;
        voiceName = style;
        accent = script;
        avatarId = language;
        uploadedImageUrl = imageId;
        videoLength = amount;
        isAvatarSelected = flag;
    }

    // The roles under the property names the Kotlin callers use.
    public String getSelectedLanguage() {
        return title;
    }

    public void setSelectedLanguage(String value) {
        title = value;
        sync();
    }

    public String getVoice() {
        return topic;
    }

    public void setVoice(String value) {
        topic = value;
        sync();
    }

    public String getProvider() {
        return script;
    }

    public void setProvider(String value) {
        script = value;
        sync();
    }

    public String getVoiceType() {
        return script;
    }

    public String getPresenterImageId() {
        return language;
    }

    public void setPresenterImageId(String value) {
        language = value;
        sync();
    }

    public boolean isPresenter() {
        return flag;
    }

    public void setPresenter(boolean value) {
        flag = value;
        sync();
    }

    public String getAvatarUrl() {
        return imageClick;
    }

    public BigDecimal getCost() {
        return amount;
    }

    public void setCost(BigDecimal value) {
        amount = value;
        sync();
    }

    /** Signed in with an account; a guest or a signed-out user stores loginUser false. */
    public boolean isLoggedIn() {
        return tinyDB.getBoolean("loginUser");
    }

    /** The sign-in dialog the Generate checks show: sign in opens LoginActivity, the cross closes it. */
    public void showLoginDialog() {
        Dialog dialog = WindowUtils.signInDialog(requireContext());
        dialog.findViewById(R.id.btn_submit).setOnClickListener(new snackbar.ActionClickListener(11, dialog, this));
        dialog.findViewById(R.id.closeDialog).setOnClickListener(new DialogDismissClickListener(dialog, 17));
        WindowUtils.showFullWidth(dialog);
    }

    public ScriptInputFragment() {
        super(R.layout.fragment_script);
    }

    public final void showNoInternetDialog3() {
        Dialog dialog = new Dialog(requireContext());

        android.view.Window window = dialog.getWindow();
        if (window != null) {
            WindowUtils.setBackgroundColor(0, window);
        }

        dialog.requestWindowFeature(1); // Hide title bar
        // Back presses and outside taps cannot close the dialog, so closing is left to the
        // listeners on its two buttons.
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.dialog_no_internet);

        RelativeLayout btnCancel = dialog.findViewById(R.id.btnCancel);
        View btnTryAgain = dialog.findViewById(R.id.btnTryAgain);
        RelativeLayout loaderLayout = dialog.findViewById(R.id.loaderLayout);

        btnCancel.setOnClickListener(new DialogDismissClickListener(dialog, 16));

        btnTryAgain.setOnClickListener(new RetryClickListener(btnTryAgain, loaderLayout, this, dialog, 6));

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window dialogWindow = dialog.getWindow();
        // Start from the window's current attributes so that only the width and height below
        // change.
        layoutParams.copyFrom(dialogWindow != null ? dialogWindow.getAttributes() : null);
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // The size is applied after show(), using the params built before it, so the dialog spans
        // the full width and wraps its content in height.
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
        ((ScriptFormBaseBinding) binding()).styleLayout.setVisibility(View.GONE);
        ((ScriptFormBaseBinding) binding()).styleLabel.setVisibility(View.GONE);

        // The background loader runs on the main dispatcher, in parallel with the data request
        // below.
        CoroutineLauncher.launch(
                CoroutineScopeKt.CoroutineScope(MainDispatcherHolder.dispatcher),
                null,
                new ScriptBackgroundLoader(subscriptions, null, this),
                3
        );

        Context context = requireContext();
        ApiService api = new ApiClientBuilder(context, getApiConfig()).build();
        ApiClient client = new ApiClient(api);
        FetchDataCallback1 callback1 = new FetchDataCallback1(this,0);
        // The request runs asynchronously. Its result reaches callback1, which may arrive after
        // the listeners below are set.
        client.execute(api.getLanguages(), new CallbackLambda(9, callback1));

        ((ScriptFormBaseBinding) binding()).generateButton.setOnClickListener(new  FetchDataCallback3(this,4));

        // If not connected, use alternate options
        if (!this.isNetworkAvailable()) {
            ((ScriptFormBaseBinding) binding()).scriptCategory.setVisibility(View.GONE);
            ((ScriptFormBaseBinding) binding()).voiceFilter.setVisibility(View.GONE);

            ((ScriptFormBaseBinding) binding()).languageLayout.setOnClickListener(new  FetchDataCallback3(this,0));

            ((ScriptFormBaseBinding) binding()).voiceLayout.setOnClickListener(new  FetchDataCallback3(this,1));
        }

        // Ties this fragment to the host activity's lifecycle events through a FragmentCallback.
        ActivityObserver.register(requireActivity(), new FragmentCallback(this, 10));

        ((ScriptFormBaseBinding) binding()).scriptEdit.setOnClickListener(new  FetchDataCallback3(this,2));

        ((ScriptFormBaseBinding) binding()).rootLayout.setOnClickListener(new  FetchDataCallback3(this,3));
    }
}
