/*
 * Handles the submit tap of a feedback dialog on the settings screen. Without a network it only
 * shows the no-internet dialog and leaves the feedback dialog open. Otherwise it dismisses the
 * dialog, turns the five check boxes and the comment into a JSON body with device details, and
 * sends it asynchronously through an ApiService built from the auth token stored in TinyDb. The
 * reply goes to a ResponseCallback of kind 4, which gets the activity and a FeedbackRequest
 * holding that TinyDb.
 */
package app.callbacks;

import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.SettingActivity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import feedback.FeedbackRequest;
import network.RetrofitClient;
import service.ApiService;
import storage.TinyDb;
import kotlin.jvm.internal.Ref;

public final class FeedbackSubmitListener implements View.OnClickListener {
    public final SettingActivity settingsActivity;
    /**
     * Read only when clicked, so its element must already hold the Dialog by then, or the cast or
     * the dismiss call fails.
     */
    public final Ref.ObjectRef dialogRef;
    public final CheckBox firstOption;
    public final CheckBox secondOption;
    public final CheckBox thirdOption;
    public final CheckBox fourthOption;
    public final CheckBox fifthOption;
    public final EditText commentField;

    public FeedbackSubmitListener(SettingActivity settingsActivity, Ref.ObjectRef dialogRef, CheckBox firstOption, CheckBox secondOption,
                                  CheckBox thirdOption, CheckBox fourthOption, CheckBox fifthOption, EditText commentField) {
        super();
        this.settingsActivity = settingsActivity;
        this.dialogRef = dialogRef;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.fourthOption = fourthOption;
        this.fifthOption = fifthOption;
        this.commentField = commentField;
    }

    @Override
    public final void onClick(View v) {
        if (!settingsActivity.isNetworkAvailable()) {
            settingsActivity.showNoInternetDialog();
        } else {
            ((Dialog) dialogRef.element).dismiss();
            // Unchecked options are sent as empty strings
            ArrayList<String> options = new ArrayList<>();
            // Each box adds exactly one entry, so the list always has five items and the get calls
            // below stay in range; a checked box contributes its label text.
            if (firstOption.isChecked()) {
                options.add(firstOption.getText().toString());
            } else {
                options.add("");
            }
            if (secondOption.isChecked()) {
                options.add(secondOption.getText().toString());
            } else {
                options.add("");
            }
            if (thirdOption.isChecked()) {
                options.add(thirdOption.getText().toString());
            } else {
                options.add("");
            }
            if (fourthOption.isChecked()) {
                options.add(fourthOption.getText().toString());
            } else {
                options.add("");
            }
            if (fifthOption.isChecked()) {
                options.add(fifthOption.getText().toString());
            } else {
                options.add("");
            }
            String comment = commentField.getText().toString();
            // Three build fields joined by commas, giving a value of the form
            // brand,device,manufacturer.
            String deviceName = Build.BRAND + "," + Build.DEVICE + "," + Build.MANUFACTURER;
            String deviceVersion = Build.VERSION.RELEASE;
            FeedbackRequest feedbackRequest = new FeedbackRequest(10);
            try {
                TinyDb tinyDb = new TinyDb(settingsActivity);
                feedbackRequest.value = tinyDb;
                ApiService apiService = RetrofitClient.getClient(tinyDb.getString("auth_token")).create(ApiService.class);
                JSONObject body = new JSONObject();
                try {
                    body.put("appVersion", "17 1.7");
                    body.put("deviceName", deviceName);
                    body.put("deviceVersion", deviceVersion);
                    body.put("location", "");
                    // The first box's entry is stored under option5, and the second to fifth under
                    // option1 to option4.
                    body.put("option5", options.get(0));
                    body.put("option1", options.get(1));
                    body.put("option2", options.get(2));
                    body.put("option3", options.get(3));
                    body.put("option4", options.get(4));
                    body.put("comment", comment);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                apiService.sendFeedback(body.toString()).enqueue(new ResponseCallback(4, settingsActivity, feedbackRequest));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
