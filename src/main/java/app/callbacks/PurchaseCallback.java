/*
 * A one-argument Kotlin callback whose behavior is picked by kind. Kinds 1 to 4 write a string
 * into one of four labels on the PurchaseActivity binding. Kind 0 reacts to the purchase API
 * result, and any other kind stores the user's magical-hat count in the activity's ApiConfig. A
 * successful kind-0 result starts a user lookup whose reply returns through a new PurchaseCallback
 * of kind 5, then closes the activity. For both result kinds, Loading shows the progress
 * indicator, Success hides it, and other results are ignored.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.PurchaseActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.UserByIdResponse;

import config.ApiConfig;
import network.callbacks.ApiClient;
import client.ApiClientBuilder;
import results.ApiResult;
import results.Loading;
import results.Success;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PurchaseCallback extends Lambda<Object> implements Function1<Object, Object> {
    // 0: result of the purchase request, 1-4: price labels, anything else: user details
    public final int kind; public final PurchaseActivity activity;
    public PurchaseCallback(PurchaseActivity activity, int kind) {
        // super(1) declares an arity of one for the Kotlin Lambda base.
        super(1); this.kind = kind; this.activity = activity;
    }
    @Override
    public final Object invoke(Object value) {
        // value is cast without checks, so a String sent to kind 0 or an ApiResult sent to kinds
        // 1-4 raises ClassCastException; the Unit return satisfies the Function1 contract.
        switch (kind) {
            case 0:  handleResult((ApiResult) value);
                break;
            case 1:  setLabel((String) value);
                break;
            case 2:  setLabel((String) value);
                break;
            case 3:  setLabel((String) value);
                break;
            case 4:  setLabel((String) value);
                break;
            default: handleResult((ApiResult) value);
                break;
        }
        return Unit.INSTANCE;
    }
    public final void handleResult(ApiResult it) {
        switch (kind) {
            case 0:
        Intrinsics.checkNotNullParameter(it, "it");
        if (it instanceof Loading) {
            activity.updateProgressVisibility(true);
        } else if (it instanceof Success) {
            activity.updateProgressVisibility(false);
            PurchaseActivity purchaseActivity = activity;
            String apiKey = activity.userId;
            if (apiKey == null) {
                apiKey = "";
            }
            // Kind 5 falls into the default branch below, which refreshes the stored hat count,
            // and a null userId is sent as an empty string; finish() runs right after the request
            // starts, without waiting for its reply.
            new ApiClient(new ApiClientBuilder(purchaseActivity, activity.getState()).build()).getUser(apiKey, new PurchaseCallback(activity,5));
            Toast.makeText(activity, "Purchase Successful", Toast.LENGTH_SHORT).show();
            activity.finish();
        }
                break;
            default:
        Intrinsics.checkNotNullParameter(it, "it");
        if (it instanceof Loading) {
            activity.updateProgressVisibility(true);
        } else if (it instanceof Success) {
            activity.updateProgressVisibility(false);
            ApiConfig state = activity.getState();
            UserByIdResponse data = (UserByIdResponse) it.data;
            int i;
            // A missing response or a null hat value both fall back to 0, e.g. a response with
            // magicalHat 12 stores 12, while no data stores 0.
            if (data != null) {
                Integer magicalHat = data.getMagicalHat();
                if (magicalHat != null) {
                    i = magicalHat.intValue();
                } else {
                    i = 0;
                }
            } else {
                i = 0;
            }
            state.setMagicalHat(Integer.valueOf(i));
        }
                break;
        }
    }
    public final void setLabel(String it) {
        switch (kind) {
            case 1:
        activity.getBinding().footerLabel.setText(it);
        Log.e("TAG_Purchase", "TAG_Purchase KEY7: " + it);
                break;
            case 2:
        activity.getBinding().valueLabel.setText(it);
        Log.e("TAG_Purchase", "TAG_Purchase KEY8: " + it);
                break;
            case 3:
        activity.getBinding().subtitleLabel.setText(it);
        Log.e("TAG_Purchase", "TAG_Purchase KEY5: " + it);
                break;
            // Kind 4 reaches this default branch and fills captionLabel; the logged KEY numbers do
            // not follow kind order.
            default:
        activity.getBinding().captionLabel.setText(it);
        Log.e("TAG_Purchase", "TAG_Purchase KEY6: " + it);
                break;
        }
    }
}
