/*
 * Receives the store's consume result for one purchase. Only on OK does it build a
 * MagicalHatRequest from the purchase JSON, the credit count, the pack sku, the purchase token,
 * the activity's user id and the device's ANDROID_ID. The kind given here is passed on as the
 * CallbackLambda kind.
 */
package app.listeners;

import android.provider.Settings;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.PurchaseActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.MagicalHatRequest;

import app.callbacks.PurchaseCallback;
import client.ApiClientBuilder;
import network.callbacks.ApiClient;
import network.callbacks.CallbackLambda;
import service.ApiService;

/**
 * Kind 7: a completed credit-pack purchase was consumed. Once the store confirms it, the bought
 * credits (the screen's selectedHatCount) are posted to the server with the purchase as receipt;
 * the answer goes to PurchaseCallback kind 0.
 */
public final class ConsumeListener implements ConsumeResponseListener {
    public final PurchaseActivity activity;
    public final Purchase purchase;
    public final String sku;
    public final int kind;

    public ConsumeListener(PurchaseActivity activity, Purchase purchase, String sku, int kind) {
        this.activity = activity;
        this.purchase = purchase;
        this.sku = sku;
        this.kind = kind;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        // Any non-OK code returns silently, so no credits are posted for that consume.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            return;
        }
        // Settings.Secure ANDROID_ID, read from the activity's content resolver.
        String deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        // selectedHatCount and userId are read when the store answers, not when the listener was
        // built.
        MagicalHatRequest request = new MagicalHatRequest(purchase.getOriginalJson(), activity.selectedHatCount,
                sku, purchaseToken, activity.userId, deviceId);
        // A fresh service is built for each consume response, using the activity's current state.
        ApiService apiService = new ApiClientBuilder(activity, activity.getState()).build();
        new ApiClient(apiService).execute(apiService.addMagicalHat(request),
                new CallbackLambda(kind, new PurchaseCallback(activity, 0)));
    }
}
