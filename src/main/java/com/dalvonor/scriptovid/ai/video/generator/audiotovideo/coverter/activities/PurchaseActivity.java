/*
 * Runs a credit-pack purchase screen. onCreate reads the stored login record for the user id,
 * paints the title with a gradient, builds and connects the billing client, wires the card taps to
 * PurchaseClickListener and observes price LiveData for four product ids. A card tap reaches
 * launchPurchase through purchaseProduct, which starts the billing flow from SkuDetails held in
 * the view model's skuMap. Purchase updates arrive in c, which consumes each completed purchase
 * once per SKU, or on code 7 passes "inapp" to the client's g call. onDestroy ends the connection,
 * so it relies on onCreate having set billingClient.
 */
package com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities;

import kotlin.Lazy;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import kotlin.LazyKt;
import kotlin.NotImplementedError;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzu;
import com.google.android.gms.internal.play_billing.zzz;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.LoginUserModel;

import events.EventBus;
import app.callbacks.ConnectionListener;
import app.callbacks.PurchaseCallback;
import app.callbacks.PurchaseClickListener;
import app.callbacks.PurchaseResultListener;
import app.callbacks.ResultCallbackListener;
import app.coroutine.LazyInitializer;
import app.databinding.CardGridBinding;
import app.listeners.ConsumeListener;
import storage.TinyDb;
import app.viewmodel.BillingViewModel;

import ads.BaseAdActivity;

import h3.a_2;
import h3.b_2;
import h3.d_2;
import h3.e_2;
import h3.g_2;
import h3.k_2;
import h3.p_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

import com.google.gson.Gson;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The activity implements p_2 and g_2, and it is handed to the billing client builder, so c below
 * receives the billing client's results for this screen.
 */
public final class PurchaseActivity<BillingProcessor> extends BaseAdActivity implements p_2, g_2 {
    /**
     * Created by LazyInitializer mode 3 on first getValue, and cast to BillingViewModel by
     * getSkuLiveData and launchPurchase, so both share one view model and its skuMap.
     */
    public final Lazy viewModelLazy;


    /**
     * Null until onCreate builds it, so c and onDestroy assume onCreate has already run.
     */
    public e_2 billingClient;
    public static final int DEFAULT_CODE = 0;


    public final PurchaseResultListener purchaseResultListener;

    public String loginId = "";

    public TinyDb tinydb;

    public String selectedSku = "";

    public int retryCount;

    /** The names the screen's callbacks use: the same values as above. */
    public static final int initFlag = DEFAULT_CODE;

    /**
     * Points at the same PurchaseResultListener (mode 1) as purchaseResultListener, not a second
     * instance.
     */
    public final PurchaseResultListener acknowledgeListener;

    /**
     * Set in onCreate to the same TinyDb object as tinydb; either name reaches one store.
     */
    public TinyDb tinyDb;

    public String userId = "";

    /** The pack the card taps chose (PurchaseClickListener 1 to 4) and its credits. */
    public String selectedProductId = "";

    public int selectedHatCount;

    public PurchaseActivity() {
        super(R.layout.activity_in_app_purchases);
        // Each listener gets this activity and a mode number that picks its behaviour, so the
        // numbers must match what those classes expect.
        viewModelLazy = LazyKt.lazy(new LazyInitializer(this, 3));
        purchaseResultListener = new PurchaseResultListener(this, 1);
        acknowledgeListener = purchaseResultListener;
    }


    @Override
    public final void c(k_2 billingResult, List purchaseList) {
        // Only code 0 with a non-null list consumes purchases; code 1 is passed over without a
        // message, and any other code shows "Error " plus billingResult.b.
        int responseCode = billingResult.a;
        if (responseCode == 0 && purchaseList != null) {
            for (Purchase purchase : (List<Purchase>) purchaseList) {
                // Purchase state 1 means the purchase is completed
                if (purchase.getPurchaseState() == 1) {
                    // The consume call runs once per SKU, so a purchase listing two SKUs sends two
                    // consume requests with the same token, each with its own ConsumeListener
                    // carrying that skuId.
                    for (String skuId : (ArrayList<String>) purchase.getSkus()) {
                        a_2 builder = new a_2();
                        builder.a = purchase.getPurchaseToken();
                        b_2 consumeParams = builder.b();
                        ConsumeListener listener = new ConsumeListener(this, purchase, skuId, 7);
                        billingClient.a(consumeParams, listener);
                    }
                }
            }
        } else if (responseCode == 7) {
            a_2 builder = new a_2();
            builder.a = "inapp";
            // The copy built from the first builder carries "inapp" in field a, which is the value
            // handed to g together with a fresh mode-0 listener.
            a_2 params = new a_2(builder);
            PurchaseResultListener purchaseResultListener1 = new PurchaseResultListener(this, 0);
            billingClient.g(params.a, purchaseResultListener1);
        } else if (responseCode != 1) {
            Toast.makeText(this.getApplicationContext(), (CharSequence) ("Error " + billingResult.b), Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The flag is cleared even though super.onBackPressed has already run, so the stored value
        // is reset on every back press.
        tinydb.putBoolean("isfromsetting", false);
        this.finish();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.tinydb = new TinyDb(this);
        this.tinyDb = tinydb;
        Gson gson = new Gson();
        // loginResponse must hold JSON saved at login; the id read from it is copied into both
        // loginId and userId.
        Object temp = gson.fromJson(tinydb.getString("loginResponse"), LoginUserModel.class);
        LoginUserModel getReviewArray = (LoginUserModel) temp;

        this.loginId = getReviewArray.getUserId();
        this.userId = loginId;
        final float width = ((CardGridBinding) this.getBinding()).titleLabel.getPaint().measureText(((CardGridBinding) this.getBinding()).titleLabel.getText().toString());

        // With null positions, the three colours are spread evenly over the gradient: for a 300 px
        // title they fall at x 0, 150 and 300, and REPEAT tiles the pattern past that width.
        Shader textShader = new LinearGradient(0.0F, 0.0F, width, ((CardGridBinding) this.getBinding()).titleLabel.getTextSize(), new int[]{Color.parseColor("#1DB7EE"), Color.parseColor("#8163DE"), Color.parseColor("#D51ACF")}, (float[]) null, Shader.TileMode.REPEAT);
        ((CardGridBinding) this.getBinding()).titleLabel.getPaint().setShader(textShader);
        d_2 builder = new d_2(this);
        builder.a = true;
        builder.c = this;
        // The builder takes this activity in field c and flag a set to true before a() builds the
        // client, so the activity is registered before c(connectionListener) runs.
        this.billingClient = builder.a();
        ConnectionListener connecitonListner = new ConnectionListener(this);
        this.billingClient.c(connecitonListner);
        ((CardGridBinding) this.getBinding()).iconImage.setOnClickListener(new PurchaseClickListener(this, 0));
        ((CardGridBinding) this.getBinding()).cardTop.setOnClickListener(new PurchaseClickListener(this, 1));
        ((CardGridBinding) this.getBinding()).cardMiddle.setOnClickListener(new PurchaseClickListener(this, 2));
        ((CardGridBinding) this.getBinding()).cardBottom.setOnClickListener(new PurchaseClickListener(this, 3));
        ((CardGridBinding) this.getBinding()).cardEnd.setOnClickListener(new PurchaseClickListener(this, 4));
        ((CardGridBinding) this.getBinding()).rootLayout.setOnClickListener(new PurchaseClickListener(this, 5));

        // Each product id must already be a key in skuMap, or getSkuLiveData throws; the four
        // observers pair different PurchaseCallback and wrapper mode numbers, for example prod_7
        // uses callback mode 1 inside wrapper mode 5.
        LiveData prod5LiveData = this.getSkuLiveData("scripttovid_prod_5");
        PurchaseCallback observer = new PurchaseCallback(this, 3);
        prod5LiveData.observe(this, new ResultCallbackListener(3, observer));

        LiveData prod6LiveData = this.getSkuLiveData("scripttovid_prod_6");
        PurchaseCallback observer2 = new PurchaseCallback(this, 4);
        prod6LiveData.observe(this, new ResultCallbackListener(4, observer2));

        LiveData prod7LiveData = this.getSkuLiveData("scripttovid_prod_7");
        PurchaseCallback observer3 = new PurchaseCallback(this, 1);
        prod7LiveData.observe(this, new ResultCallbackListener(5, observer3));

        LiveData prod8LiveData = this.getSkuLiveData("scripttovid_prod_8");
        PurchaseCallback observer4 = new PurchaseCallback(this, 2);
        prod8LiveData.observe(this, new ResultCallbackListener(6, observer4));
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Closes the client built in onCreate; the activity's callbacks stop once the screen is
        // gone.
        billingClient.endConnection();

    }

    @Override
    public final void a(k_2 billingResult) {
        throw new NotImplementedError();
    }


    @Override
    public final void f() {
        throw new NotImplementedError();
    }

    public final LiveData getSkuLiveData(String s) {
        BillingViewModel getVM = (BillingViewModel) viewModelLazy.getValue();
        Object skuState = getVM.skuMap.get(s);
        // A missing product id fails here with a NullPointerException rather than returning empty
        // LiveData.
        Objects.requireNonNull(skuState);
        // The 5000 ms timeout keeps the flow collected for five seconds after the last observer
        // stops, so a quick configuration change does not restart it.
        return FlowLiveDataConversions.asLiveData(BillingViewModel.priceOf((MutableStateFlow) skuState), EmptyCoroutineContext.INSTANCE, 5000L);
    }

    public final void launchPurchase(String skuValue) {
        // A null id only shows a toast; an id missing from skuMap or with no SkuDetails loaded yet
        // only logs, so a tap before prices arrive does nothing visible.
        if (skuValue != null) {
            BillingViewModel viewModel = (BillingViewModel) viewModelLazy.getValue();
            MutableStateFlow getViewModel = viewModel.skuMap.get(skuValue);
            SkuDetails skuDetails;
            if (getViewModel != null) {
                skuDetails = (SkuDetails) getViewModel.getValue();
            } else {
                skuDetails = null;
            }

            if (skuDetails != null) {
                // Builds the billing flow parameters for the SKU and launches the purchase screen
                viewModel.billingClient.launchBillingFlow(this, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
            } else {
                // For example, launchPurchase("scripttovid_prod_9") on a map without that key logs
                // "SkuDetails not found for: scripttovid_prod_9".
                String message = "SkuDetails not found for: ".concat(skuValue);
                Log.e(BillingViewModel.TAG, message);
            }
        } else {
            Toast.makeText(this, "item Not Available", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) { // If the Back key was pressed
            // The bundle is sent before the default key handling, so listeners see
            // ProfileFragment=true whether or not the activity then closes.
            Bundle bundle = new Bundle();
            bundle.putBoolean("ProfileFragment", true);
            EventBus.send(bundle);
        }
        return super.onKeyDown(keyCode, event);
    }



    public final void savePurchaseFlag(boolean purchaseData) {
        // Mode 0 is a private preferences file; commit writes synchronously and its boolean result
        // is ignored.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("purchase", purchaseData).commit();
    }

    /** launchPurchase under the name PurchaseClickListener calls. */
    public final void purchaseProduct(String productId) {
        launchPurchase(productId);
    }

    /** savePurchaseFlag under the name PurchaseResultListener calls. */
    public final void savePurchaseState(boolean purchased) {
        savePurchaseFlag(purchased);
    }

    /** The screen's binding, typed for the labels and icons its callbacks set. */
    @Override
    public CardGridBinding getBinding() {
        // Narrows the base class binding so the callbacks can reach titleLabel, the cards and
        // rootLayout without casting.
        return (CardGridBinding) super.getBinding();
    }
}
