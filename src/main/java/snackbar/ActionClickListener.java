/*
 * Runs one of many unrelated click actions through a single View.OnClickListener, picking the
 * action by an integer kind fixed at construction and casting two stored objects to the types that
 * action needs. Kinds 5, 6, 7, 10 and 11 close a dialog and open the login screen from a fragment.
 * The others end a snackbar after its action, queue a video download, open the user guide or the
 * app's store page, forward a list item click, or close a dialog and show an image picker. Kind 8
 * and any kind outside 0–11 check login, build a generation request from fragment fields and send
 * it through a freshly built API client whose result goes to a handler.
 */
package snackbar;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.DownloadVideoActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.LoginActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.MainActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.UserGuideActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.GeneratedAvatarImageUploadRequest;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.GeneratedAvatarRequest;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.generateFinalVideoRequest;

import java.math.BigDecimal;

import actions.NewsVideoResultHandler;
import ads.ItemBinder;
import ads.BindingViewHolder;
import app.avatar.AvatarResultHandler;
import app.avatar.HomeFragment;
import app.avatar.NewsFragment;
import app.avatar.ChoosePresenterFragment;
import app.avatar.ProfileFragment;
import app.avatar.ScriptFragment;
import app.avatar.ScriptInputFragment;
import app.databinding.GenerateVideoBaseBinding;
import app.databinding.ScriptFormBaseBinding;
import client.ApiClientBuilder;
import config.ApiConfig;
import listeners.OnItemClickListener;
import network.callbacks.ApiClient;
import network.callbacks.CallbackLambda;
import service.ApiService;
import kotlin.jvm.internal.Ref;

/**
 * Holds no mutable state, so one instance can stay attached to a view and fire any number of
 * times; each click redoes its whole action, including building a new API client in the
 * request-sending kinds.
 */
public final class ActionClickListener
    implements View.OnClickListener
{

    // Selects which of the click actions below this listener performs
    public final int kind;
    /**
     * The main object the chosen action works on; its expected type depends on kind, e.g. a
     * CustomSnackbar for kind 0, a DownloadVideoActivity for kind 1, a Dialog for kinds 5–7 and
     * 9–11.
     */
    public final Object target;
    /**
     * Second object for the action, cast per kind: the wrapped listener for kind 0, the request
     * holding the result URL for kind 1, the fragment that opens the login screen or image picker
     * for the dialog kinds.
     */
    public final Object extra;

    public final void onClick(View view)
    {
        // Casts happen inside each branch, so a target or extra of the wrong type for the kind
        // throws ClassCastException only when the view is clicked, not when the listener is built.
        switch (kind)
        {
        // Reached by every kind not listed below, not just one value; target must be a
        // ScriptInputFragment and extra the AlertDialog later handed to the result handler.
        default:
        {
            ScriptInputFragment scriptfragment2 = (ScriptInputFragment)target;
            AlertDialog alertdialog = (AlertDialog)extra;
            // Without login only the login dialog is shown; nothing is sent and the AlertDialog is
            // left as it is.
            if(!scriptfragment2.isLoggedIn())
            {
                scriptfragment2.showLoginDialog();
                return;
            }
            // With a presenter selected, the request carries presenterId. Otherwise it carries
            // imageId and goes to the image endpoint.
            if(scriptfragment2.isPresenter)
            {
                // Script text is read from the binding at click time, so edits made after the
                // listener was attached are included.
                String s = String.valueOf(((ScriptFormBaseBinding)scriptfragment2.getBinding()).scriptEdit.getText());
                String language = scriptfragment2.selectedLanguage;
                String style = scriptfragment2.style;
                Boolean boolean1 = Boolean.valueOf(false);
                String voiceId = scriptfragment2.voiceId;
                String voiceType = scriptfragment2.voiceType;
                String presenterId = scriptfragment2.presenterId;
                BigDecimal bigdecimal = scriptfragment2.cost;
                Integer integer;
                // intValue truncates toward zero, so a cost of 12.9 is sent as 12; with no cost
                // set the request carries null.
                if(bigdecimal != null)
                    integer = Integer.valueOf(bigdecimal.intValue());
                else
                    integer = null;
                GeneratedAvatarRequest generatedavatarrequest = new GeneratedAvatarRequest(s, language, style, boolean1, "TEXT", voiceId, voiceType, presenterId, integer, "VIDEO");
                Context context = scriptfragment2.requireContext();
                ApiConfig apiconfig = scriptfragment2.getState();
                // The ApiService is built for each click from the fragment's context and its
                // ApiConfig, then wrapped in a new ApiClient.
                ApiService apiservice = (new ApiClientBuilder(context, apiconfig)).build();
                ApiClient apiclient = new ApiClient(apiservice);
                // The handler gets the dialog and fragment plus 0 here and 1 on the image path, so
                // one handler class serves both endpoints.
                AvatarResultHandler avatarresulthandler = new AvatarResultHandler(alertdialog, scriptfragment2, 0);
                // The pending generateAvatar call and a CallbackLambda wrapping the handler go to
                // execute; this branch returns right after handing them off, and any result
                // reaches the handler through that callback.
                apiclient.execute(apiservice.generateAvatar(generatedavatarrequest), new CallbackLambda(0, avatarresulthandler));
                return;
            }
            // Image path: the same fields as above, except imageId replaces presenterId and sits
            // second in the constructor, right after the script text.
            String s = String.valueOf(((ScriptFormBaseBinding)scriptfragment2.getBinding()).scriptEdit.getText());
            String imageId = scriptfragment2.imageId;
            String language = scriptfragment2.selectedLanguage;
            String style = scriptfragment2.style;
            Boolean boolean2 = Boolean.valueOf(false);
            String voiceId = scriptfragment2.voiceId;
            String voiceType = scriptfragment2.voiceType;
            BigDecimal bigdecimal1 = scriptfragment2.cost;
            Integer integer1;
            // Same truncation as the presenter path: a cost of 3.5 is sent as 3, a null cost as
            // null.
            if(bigdecimal1 != null)
                integer1 = Integer.valueOf(bigdecimal1.intValue());
            else
                integer1 = null;
            GeneratedAvatarImageUploadRequest generatedavatarimageuploadrequest1 = new GeneratedAvatarImageUploadRequest(s, imageId, language, style, boolean2, "TEXT", voiceId, voiceType, integer1, "VIDEO");
            Context context = scriptfragment2.requireContext();
            ApiConfig apiconfig = scriptfragment2.getState();
            ApiService apiservice = (new ApiClientBuilder(context, apiconfig)).build();
            ApiClient apiclient = new ApiClient(apiservice);
            AvatarResultHandler avatarresulthandler = new AvatarResultHandler(alertdialog, scriptfragment2, 1);
            // Sent to the image endpoint with callback code 8, the same code kind 8 uses for its
            // news request.
            apiclient.execute(apiservice.generateAvatarFromImage(generatedavatarimageuploadrequest1), new CallbackLambda(8, avatarresulthandler));
            return;
        }

        case 0: // '\0'
        {
            CustomSnackbar customsnackbar = (CustomSnackbar)target;
            View.OnClickListener onclicklistener = (View.OnClickListener)extra;
            // The caller's listener runs first with the clicked view and dismissal follows, so an
            // exception thrown by that listener leaves the snackbar shown.
            onclicklistener.onClick(view);
            customsnackbar.dispatchDismiss(1);
            return;
        }

        case 1: // '\001'
        {
            DownloadVideoActivity downloadvideoactivity = (DownloadVideoActivity)target;
            generateFinalVideoRequest generatefinalvideorequest = (generateFinalVideoRequest)extra;
            // "download" is the name held by Context.DOWNLOAD_SERVICE; the cast result is checked
            // for null before enqueueing.
            DownloadManager downloadManager = (DownloadManager)downloadvideoactivity.getSystemService("download");
            String s = generatefinalvideorequest.getResult_url();
            // Without a result URL there is nothing to download yet.
            if(s == null || s.isEmpty())
                return;
            Uri uri = Uri.parse(s);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setTitle("ScriptToVid");
            request.setDescription("Downloading");
            request.setNotificationVisibility(1);
            request.setVisibleInDownloadsUi(false);
            // Every download is saved as video.mp4 in the public Downloads directory, whatever the
            // URL.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "video.mp4");
            // With no DownloadManager available, the prepared request is dropped without any
            // message.
            if(downloadManager != null)
                downloadManager.enqueue(request);
            return;
        }

        case 2: // '\002'
        {
            MainActivity mainactivity = (MainActivity)target;
            Dialog dialog = (Dialog)extra;
            // Only with a network is the dialog closed and the guide opened; otherwise the dialog
            // stays open and showNoInternetDialog2 is called instead.
            if(mainactivity.isNetworkAvailable())
            {
                dialog.dismiss();
                mainactivity.startActivity(new Intent(mainactivity, UserGuideActivity.class));
                return;
            } else
            {
                mainactivity.showNoInternetDialog2();
                return;
            }
        }

        case 3: // '\003'
        {
            // The dialog is read from the Kotlin ObjectRef's element at click time, so the holder
            // can be filled after this listener is created, but it must hold a Dialog by then.
            Ref.ObjectRef dialogref = (Ref.ObjectRef)target;
            MainActivity mainactivity = (MainActivity)extra;
            ((Dialog)dialogref.element).dismiss();
            // The store address is built from the running app's own package name and opened with a
            // VIEW intent, so the system picks which app handles it.
            Uri uri = Uri.parse((new StringBuilder()).append("https://play.google.com/store/apps/details?id=").append(mainactivity.getPackageName()).toString());
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            mainactivity.startActivity(intent);
            return;
        }

        case 4: // '\004'
        {
            BindingViewHolder viewholder = (BindingViewHolder)target;
            ItemBinder itembinder = (ItemBinder)extra;
            // Clicks are forwarded only for a position from 0 to items.size()-1; with 3 items,
            // positions 0–2 pass while -1 or 3 are ignored.
            if(viewholder.getBindingAdapterPosition() >= 0 && viewholder.getBindingAdapterPosition() < itembinder.items.size())
            {
                // A missing onItemClickListener turns the click into a no-op; the item passed is
                // the one at the same position used for the bounds check.
                OnItemClickListener onitemclicklistener = itembinder.onItemClickListener;
                if(onitemclicklistener != null)
                {
                    onitemclicklistener.onItemClick(view, viewholder.getBindingAdapterPosition(), itembinder.items.get(viewholder.getBindingAdapterPosition()));
                }
            }
            return;
        }

        case 5: // '\005'
        {
            Dialog dialog = (Dialog)target;
            HomeFragment homefragment = (HomeFragment)extra;
            // The dialog is dismissed before LoginActivity starts; requireContext needs the
            // fragment to be attached when the click arrives.
            dialog.dismiss();
            Context context1 = homefragment.requireContext();
            homefragment.startActivity(new Intent(context1, LoginActivity.class));
            return;
        }

        // Kinds 6, 7, 10 and 11 repeat kind 5, differing only in the fragment type expected in
        // extra.
        case 6: // '\006'
        {
            Dialog dialog = (Dialog)target;
            NewsFragment newsfragment = (NewsFragment)extra;
            dialog.dismiss();
            Context context2 = newsfragment.requireContext();
            newsfragment.startActivity(new Intent(context2, LoginActivity.class));
            return;
        }

        case 7: // '\007'
        {
            Dialog dialog = (Dialog)target;
            ScriptFragment scriptfragment = (ScriptFragment)extra;
            dialog.dismiss();
            Context context3 = scriptfragment.requireContext();
            scriptfragment.startActivity(new Intent(context3, LoginActivity.class));
            return;
        }

        case 8: // '\b'
        {
            // This follows the image path of the default branch. It differs in reading
            // GenerateVideoBaseBinding, sending "NEWS" instead of "VIDEO", and handling the result
            // with NewsVideoResultHandler.
            ScriptFragment scriptfragment = (ScriptFragment)target;
            // extra is the AlertDialog handed to NewsVideoResultHandler together with the
            // fragment.
            AlertDialog alertdialog = (AlertDialog)extra;
            if(!scriptfragment.isLoggedIn())
            {
                scriptfragment.showLoginDialog();
                return;
            }
            // Script text comes from scriptEditText of GenerateVideoBaseBinding, so getBinding()
            // must hold that binding type or the cast fails.
            String s6 = String.valueOf(((GenerateVideoBaseBinding)scriptfragment.getBinding()).scriptEditText.getText());
            String imageId = scriptfragment.imageId;
            String language = scriptfragment.selectedLanguage;
            String style = scriptfragment.style;
            Boolean boolean3 = Boolean.valueOf(false);
            String voiceId = scriptfragment.voiceId;
            String voiceType = scriptfragment.voiceType;
            BigDecimal bigdecimal2 = scriptfragment.cost;
            Integer integer2;
            // Same truncation as the default branch: a cost of 7.99 is sent as 7, no cost as null.
            if(bigdecimal2 != null)
                integer2 = Integer.valueOf(bigdecimal2.intValue());
            else
                integer2 = null;
            GeneratedAvatarImageUploadRequest generatedavatarimageuploadrequest = new GeneratedAvatarImageUploadRequest(s6, imageId, language, style, boolean3, "TEXT", voiceId, voiceType, integer2, "NEWS");
            Context context = scriptfragment.requireContext();
            ApiConfig apiconfig = scriptfragment.getState();
            ApiService apiservice = (new ApiClientBuilder(context, apiconfig)).build();
            ApiClient apiclient = new ApiClient(apiservice);
            NewsVideoResultHandler newsvideoresulthandler = new NewsVideoResultHandler(2, alertdialog, scriptfragment);
            apiclient.execute(apiservice.generateAvatarFromImage(generatedavatarimageuploadrequest), new CallbackLambda(8, newsvideoresulthandler));
            return;
        }

        case 9: // '\t'
        {
            Dialog dialog = (Dialog)target;
            ChoosePresenterFragment presenterfragment2 = (ChoosePresenterFragment)extra;
            dialog.dismiss();
            presenterfragment2.showImagePicker();
            return;
        }

        case 10: // '\n'
        {
            Dialog dialog = (Dialog)target;
            ProfileFragment profilefragment = (ProfileFragment)extra;
            dialog.dismiss();
            Context context4 = profilefragment.requireContext();
            profilefragment.startActivity(new Intent(context4, LoginActivity.class));
            return;
        }

        case 11: // '\013'
        {
            Dialog dialog = (Dialog)target;
            ScriptInputFragment scriptfragment2 = (ScriptInputFragment)extra;
            dialog.dismiss();
            Context context5 = scriptfragment2.requireContext();
            scriptfragment2.startActivity(new Intent(context5, LoginActivity.class));
            return;
        }
        }
    }

    /**
     * Stores the three values without checks; kind decides how target and extra are cast on click,
     * so callers must pair them as the matching branch expects.
     */
    public ActionClickListener(int i, Object obj, Object obj1)
    {
        kind = i;
        target = obj;
        extra = obj1;
    }
}
