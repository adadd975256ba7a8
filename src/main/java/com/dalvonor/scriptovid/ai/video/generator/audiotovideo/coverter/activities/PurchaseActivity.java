package com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities;

import ad.j_2;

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

import androidx.lifecycle.i0_2;
import androidx.lifecycle.i_2;
import androidx.lifecycle.m_2;
import androidx.recyclerview.widget.n0_2;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzu;
import com.google.android.gms.internal.play_billing.zzz;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.LoginUserModel;

import events.Analytics;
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
import h3.h_2;
import h3.k_2;
import h3.p_2;
import h3.t;
import h3.w_2;
import h3.x_2;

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

import qb.n_2;

import wd.o_2;

public final class PurchaseActivity<BillingProcessor> extends BaseAdActivity implements p_2, g_2 {
    public final j_2 viewModelLazy;


    public e_2 billingClient;
    public static final int DEFAULT_CODE = 0;


    public final PurchaseResultListener purchaseResultListener;

    public String loginId = "";

    public TinyDb tinydb;

    public String selectedSku = "";

    public int retryCount;

    public PurchaseActivity() {
        super(R.layout.activity_in_app_purchases);
        viewModelLazy = new j_2(new LazyInitializer(this, 3));
        purchaseResultListener = new PurchaseResultListener(this, 1);
    }


    @Override
    public final void c(k_2 billingResult, List purchaseList) {
        int responseCode = billingResult.a;
        if (responseCode == 0 && purchaseList != null) {
            for (Purchase purchase : (List<Purchase>) purchaseList) {
                // Purchase state 1 means the purchase is completed
                if (purchase.a() == 1) {
                    for (String skuId : (ArrayList<String>) purchase.c()) {
                        a_2 builder = new a_2();
                        builder.a = purchase.b();
                        b_2 consumeParams = builder.b();
                        ConsumeListener listener = new ConsumeListener(this, purchase, skuId, 7);
                        billingClient.a(consumeParams, listener);
                    }
                }
            }
        } else if (responseCode == 7) {
            a_2 builder = new a_2();
            builder.a = "inapp";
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
        tinydb.putBoolean("isfromsetting", false);
        this.finish();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.tinydb = new TinyDb(this);
        n_2 gson = new n_2();
        Object temp = gson.b(LoginUserModel.class, tinydb.getString("loginResponse"));
        LoginUserModel getReviewArray = (LoginUserModel) temp;

        this.loginId = getReviewArray.getUserId();
        final float width = ((CardGridBinding) this.getBinding()).titleLabel.getPaint().measureText(((CardGridBinding) this.getBinding()).titleLabel.getText().toString());

        Shader textShader = new LinearGradient(0.0F, 0.0F, width, ((CardGridBinding) this.getBinding()).titleLabel.getTextSize(), new int[]{Color.parseColor("#1DB7EE"), Color.parseColor("#8163DE"), Color.parseColor("#D51ACF")}, (float[]) null, Shader.TileMode.REPEAT);
        ((CardGridBinding) this.getBinding()).titleLabel.getPaint().setShader(textShader);
        d_2 builder = new d_2(this);
        builder.a = true;
        builder.c = this;
        this.billingClient = builder.a();
        ConnectionListener connecitonListner = new ConnectionListener(this);
        this.billingClient.c(connecitonListner);
        ((CardGridBinding) this.getBinding()).iconImage.setOnClickListener(new PurchaseClickListener(this, 0));
        ((CardGridBinding) this.getBinding()).cardTop.setOnClickListener(new PurchaseClickListener(this, 1));
        ((CardGridBinding) this.getBinding()).cardMiddle.setOnClickListener(new PurchaseClickListener(this, 2));
        ((CardGridBinding) this.getBinding()).cardBottom.setOnClickListener(new PurchaseClickListener(this, 3));
        ((CardGridBinding) this.getBinding()).cardEnd.setOnClickListener(new PurchaseClickListener(this, 4));
        ((CardGridBinding) this.getBinding()).rootLayout.setOnClickListener(new PurchaseClickListener(this, 5));

        i0_2 prod5LiveData = this.getSkuLiveData("scripttovid_prod_5");
        PurchaseCallback observer = new PurchaseCallback(this, 3);
        prod5LiveData.d(this, new ResultCallbackListener(3, observer));

        i0_2 prod6LiveData = this.getSkuLiveData("scripttovid_prod_6");
        PurchaseCallback observer2 = new PurchaseCallback(this, 4);
        prod6LiveData.d(this, new ResultCallbackListener(4, observer2));

        i0_2 prod7LiveData = this.getSkuLiveData("scripttovid_prod_7");
        PurchaseCallback observer3 = new PurchaseCallback(this, 1);
        prod7LiveData.d(this, new ResultCallbackListener(5, observer3));

        i0_2 prod8LiveData = this.getSkuLiveData("scripttovid_prod_8");
        PurchaseCallback observer4 = new PurchaseCallback(this, 2);
        prod8LiveData.d(this, new ResultCallbackListener(6, observer4));
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();

        e_2 client = billingClient;

        try {
            client.d.D();
            if (client.g != null) {
                w_2 connection = client.g;
                synchronized (connection.a) {
                    connection.c = null;
                    connection.b = true;
                }
            }

            if (client.g != null && client.f != null) {
                zzb.zzn("BillingClient", "Unbinding from service.");
                client.e.unbindService(client.g);
                client.g = null;
            }

            client.f = null;

            ExecutorService executor = client.s;
            if (executor != null) {
                executor.shutdownNow();
                client.s = null;
            }
        } catch (Exception exception) {
            zzb.zzp("BillingClient", "There was an exception while ending connection!", exception);
        } finally {
            client.a = 3;
        }

    }

    @Override
    public final void a(k_2 billingResult) {
        throw new ad.f_2(0);
    }


    @Override
    public final void f() {
        throw new ad.f_2(0);
    }

    public final i_2 getSkuLiveData(String s) {
        BillingViewModel getVM = (BillingViewModel) viewModelLazy.getValue();
        Object skuState = getVM.skuMap.get(s);
        Objects.requireNonNull(skuState);
        n0_2 block = new n0_2((o_2) skuState, 2);
        return new i_2(dd.i_2.a, 5000L, new m_2(block, null));
    }

    public final void launchPurchase(String skuValue) {
        if (skuValue != null) {
            BillingViewModel viewModel = (BillingViewModel) viewModelLazy.getValue();
            o_2 getViewModel = (o_2) viewModel.skuMap.get(skuValue);
            SkuDetails skuDetails;
            if (getViewModel != null) {
                skuDetails = (SkuDetails) ((wd.u_2) getViewModel).g();
            } else {
                skuDetails = null;
            }

            if (skuDetails != null) {
                // Builds the billing flow parameters for the SKU and launches the purchase screen
                launch:
                {
                    h_2 localBuilder = new h_2();
                    ArrayList singleSlotSkuDetails = new ArrayList<>();
                    singleSlotSkuDetails.add(skuDetails);
                    localBuilder.d = singleSlotSkuDetails;
                    boolean containproductDetailsList = !singleSlotSkuDetails.isEmpty();
                    List productDetailsList = (List) localBuilder.c;
                    boolean containProductDetailsList1 = productDetailsList != null && !productDetailsList.isEmpty();

                    if (!containproductDetailsList && !containProductDetailsList1) {
                        throw new IllegalArgumentException("Details of the products must be provided.");
                    }
                    if (containproductDetailsList && containProductDetailsList1) {
                        throw new IllegalArgumentException("Set SkuDetails or ProductDetailsParams, not both.");
                    }
                    if (!containproductDetailsList) {
                        a3.h_2.x(productDetailsList.get(0));
                        if (productDetailsList.size() > 0) {
                            a3.h_2.x(productDetailsList.get(0));
                            throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                        }
                        throw null;
                    }
                    if (((ArrayList) localBuilder.d).contains(null)) {
                        throw new IllegalArgumentException("SKU cannot be null.");
                    }
                    if (((ArrayList) localBuilder.d).size() > 1) {
                        SkuDetails firstSku = (SkuDetails) ((ArrayList) localBuilder.d).get(0);
                        String skuType = firstSku.a();
                        List typeCheckList = (ArrayList) localBuilder.d;
                        int typeCheckSize = typeCheckList.size();
                        for (int i = 0; i < typeCheckSize; i++) {
                            SkuDetails tmpSku = (SkuDetails) typeCheckList.get(i);
                            if (!skuType.equals("play_pass_subs") && !tmpSku.a().equals("play_pass_subs")
                                    && !skuType.equals(tmpSku.a())) {
                                throw new IllegalArgumentException("SKUs should have the same type.");
                            }
                        }
                        String packageName = firstSku.b.optString("packageName");
                        List packageCheckList = (ArrayList) localBuilder.d;
                        int packageCheckSize = packageCheckList.size();
                        for (int i = 0; i < packageCheckSize; i++) {
                            SkuDetails tmpSku = (SkuDetails) packageCheckList.get(i);
                            if (!skuType.equals("play_pass_subs") && !tmpSku.a().equals("play_pass_subs")
                                    && !packageName.equals(tmpSku.b.optString("packageName"))) {
                                throw new IllegalArgumentException("All SKUs must have the same package name.");
                            }
                        }
                    }

                    h3.j_2 params = new h3.j_2();
                    boolean var3;
                    if (containproductDetailsList
                            && !((SkuDetails) ((ArrayList) localBuilder.d).get(0)).b.optString("packageName").isEmpty()) {
                        var3 = true;
                    } else {
                        if (containProductDetailsList1) {
                            a3.h_2.x(productDetailsList.get(0));
                            throw null;
                        }
                        var3 = false;
                    }
                    params.a = var3;
                    params.b = localBuilder.a;
                    params.c = localBuilder.b;
                    m0.a_2 oldSkuParams = (m0.a_2) localBuilder.e;
                    boolean hasOldSkuPurchase = !(TextUtils.isEmpty((String) (Object) oldSkuParams.c) && TextUtils.isEmpty(null));
                    boolean hasExternalTxId = !TextUtils.isEmpty(null);
                    if (hasOldSkuPurchase && hasExternalTxId) {
                        throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                    }
                    if (!oldSkuParams.a && !hasOldSkuPurchase && !hasExternalTxId) {
                        throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
                    }
                    h3.i_2 updateParams = new h3.i_2();
                    updateParams.b = (String) (Object) oldSkuParams.c;
                    updateParams.a = oldSkuParams.b;
                    params.d = updateParams;
                    ArrayList skuList = (ArrayList) localBuilder.d;
                    params.f = skuList != null ? new ArrayList<>(skuList) : new ArrayList<>();
                    params.g = false;
                    params.e = productDetailsList != null ? zzu.zzk(productDetailsList) : zzu.zzl();

                    e_2 client = viewModel.billingClient;
                    boolean ready = client.b();
                    Handler handler = client.c;
                    k_2 baseBillingResult;
                    result:
                    {
                        if (ready) {
                            ArrayList skus = new ArrayList<>();
                            skus.addAll(params.f);
                            List productParams = params.e;
                            SkuDetails firstSku = (SkuDetails) zzz.zza(skus, null);
                            a3.h_2.x(zzz.zza(productParams, null));
                            JSONObject skuJson = firstSku.b;
                            String productId = skuJson.optString("productId");
                            String productType = firstSku.a();
                            boolean hasExtraParams = params.b != null || params.c != null || params.d.a != 0 || params.a || params.g;
                            if (productType.equals("subs") && !client.h) {
                                zzb.zzo("BillingClient", "Current client doesn't support subscriptions.");
                                baseBillingResult = x_2.n;
                            } else if (hasExtraParams && !client.j) {
                                zzb.zzo("BillingClient", "Current client doesn't support extra params for buy intent.");
                                baseBillingResult = x_2.h;
                            } else if (skus.size() > 1 && !client.o) {
                                zzb.zzo("BillingClient", "Current client doesn't support multi-item purchases.");
                                baseBillingResult = x_2.o;
                            } else if (productParams.isEmpty() || client.p) {
                                Callable callable;
                                if (client.j) {
                                    Bundle extraParams = zzb.zzf(params, client.k, client.q, client.r, client.b);
                                    ArrayList<String> additionalSkus;
                                    ArrayList<String> additionalSkuTypes;
                                    if (!skus.isEmpty()) {
                                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                        ArrayList<String> offerIdTokenList = new ArrayList<>();
                                        ArrayList<String> offerIdList = new ArrayList<>();
                                        ArrayList<Integer> offerTypeList = new ArrayList<>();
                                        ArrayList<String> serializedDocIdList = new ArrayList<>();
                                        boolean hasOfferIdToken = false;
                                        boolean hasOfferId = false;
                                        boolean hasOfferType = false;
                                        boolean hasSerializedDocId = false;
                                        for (SkuDetails item : (ArrayList<SkuDetails>) skus) {
                                            boolean noSkuDetailsToken = item.b.optString("skuDetailsToken").isEmpty();
                                            JSONObject itemJson = item.b;
                                            if (!noSkuDetailsToken) {
                                                skuDetailsTokens.add(itemJson.optString("skuDetailsToken"));
                                            }
                                            String offerIdToken = itemJson.optString("offerIdToken");
                                            if (offerIdToken.isEmpty()) {
                                                offerIdToken = itemJson.optString("offer_id_token");
                                            }
                                            String offerId = itemJson.optString("offer_id");
                                            int offerType = itemJson.optInt("offer_type");
                                            String serializedDocId = itemJson.optString("serializedDocid");
                                            offerIdTokenList.add(offerIdToken);
                                            hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                            offerIdList.add(offerId);
                                            hasOfferId |= !TextUtils.isEmpty(offerId);
                                            offerTypeList.add(Integer.valueOf(offerType));
                                            hasOfferType |= offerType != 0;
                                            hasSerializedDocId |= !TextUtils.isEmpty(serializedDocId);
                                            serializedDocIdList.add(serializedDocId);
                                        }
                                        if (!skuDetailsTokens.isEmpty()) {
                                            extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                        }
                                        if (hasOfferIdToken) {
                                            extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokenList);
                                        }
                                        if (hasOfferId) {
                                            extraParams.putStringArrayList("SKU_OFFER_ID_LIST", offerIdList);
                                        }
                                        if (hasOfferType) {
                                            extraParams.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypeList);
                                        }
                                        if (hasSerializedDocId) {
                                            extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIdList);
                                        }
                                        if (skus.size() > 1) {
                                            additionalSkus = new ArrayList<>(skus.size() - 1);
                                            additionalSkuTypes = new ArrayList<>(skus.size() - 1);
                                            for (int i = 1; i < skus.size(); i++) {
                                                additionalSkus.add(((SkuDetails) skus.get(i)).b.optString("productId"));
                                                additionalSkuTypes.add(((SkuDetails) skus.get(i)).a());
                                            }
                                            extraParams.putStringArrayList("additionalSkus", additionalSkus);
                                            extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                        }
                                    } else {
                                        additionalSkus = new ArrayList<>(productParams.size() - 1);
                                        additionalSkuTypes = new ArrayList<>(productParams.size() - 1);
                                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                        ArrayList<String> offerIdTokenList = new ArrayList<>();
                                        if (productParams.size() > 0) {
                                            a3.h_2.x(productParams.get(0));
                                            throw null;
                                        }
                                        extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokenList);
                                        if (!skuDetailsTokens.isEmpty()) {
                                            extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                        }
                                        if (!additionalSkus.isEmpty()) {
                                            extraParams.putStringArrayList("additionalSkus", additionalSkus);
                                            extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                        }
                                    }
                                    if (extraParams.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.m) {
                                        baseBillingResult = x_2.p;
                                        break result;
                                    }
                                    boolean hasSkuPackageName;
                                    if (!TextUtils.isEmpty(skuJson.optString("packageName"))) {
                                        extraParams.putString("skuPackageName", skuJson.optString("packageName"));
                                        hasSkuPackageName = true;
                                    } else {
                                        hasSkuPackageName = false;
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        extraParams.putString("accountName", null);
                                    }
                                    Intent intent = getIntent();
                                    if (intent == null) {
                                        zzb.zzo("BillingClient", "Activity's intent is null.");
                                    } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                        String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                                        extraParams.putString("proxyPackage", proxyPackage);
                                        try {
                                            extraParams.putString("proxyPackageVersion",
                                                    client.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                        } catch (PackageManager.NameNotFoundException notFound) {
                                            extraParams.putString("proxyPackageVersion", "package not found");
                                        }
                                    }
                                    int apiVersion = client.p && !productParams.isEmpty() ? 17 : client.n && hasSkuPackageName ? 15 : client.k ? 9 : 6;
                                    callable = new t(client, apiVersion, productId, productType, params, extraParams);
                                } else {
                                    callable = new h3.u_2(client, productId, productType, 0);
                                }
                                Future future = client.f(callable, 5000L, null, handler);
                                try {
                                    Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                    int buyResponseCode = zzb.zzb(buyIntentBundle, "BillingClient");
                                    String debugMessage = zzb.zzk(buyIntentBundle, "BillingClient");
                                    if (buyResponseCode != 0) {
                                        zzb.zzo("BillingClient", "Unable to buy item, Error response code: " + buyResponseCode);
                                        h3.i_2 resultBuilder = k_2.a();
                                        resultBuilder.a = buyResponseCode;
                                        resultBuilder.b = debugMessage;
                                        k_2 errorResult = resultBuilder.a();
                                        if (!Thread.interrupted()) {
                                            handler.post(new androidx.appcompat.widget.j_2(client, errorResult, 12));
                                        }
                                        break launch;
                                    }
                                    Intent proxyIntent = new Intent(this, ProxyBillingActivity.class);
                                    PendingIntent pendingIntent = (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT");
                                    proxyIntent.putExtra("BUY_INTENT", pendingIntent);
                                    startActivity(proxyIntent);
                                } catch (TimeoutException | CancellationException timeout) {
                                    zzb.zzp("BillingClient", "Time out while launching billing flow. Try to reconnect", timeout);
                                    baseBillingResult = x_2.m;
                                    break result;
                                } catch (Exception exception) {
                                    zzb.zzp("BillingClient", "Exception while launching billing flow. Try to reconnect",
                                            exception);
                                    baseBillingResult = x_2.l;
                                    break result;
                                }
                                k_2 responseOk = x_2.a;
                                break launch;
                            } else {
                                zzb.zzo("BillingClient",
                                        "Current client doesn't support purchases with ProductDetails.");
                                baseBillingResult = x_2.q;
                            }
                        } else {
                            baseBillingResult = x_2.l;
                        }
                    }
                    if (!Thread.interrupted()) {
                        handler.post(new androidx.appcompat.widget.j_2(client, baseBillingResult, 12));
                    }
                }
            } else {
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
            Bundle bundle = new Bundle();
            bundle.putBoolean("ProfileFragment", true);
            Analytics.log(bundle);
        }
        return super.onKeyDown(keyCode, event);
    }



    public final void savePurchaseFlag(boolean purchaseData) {
        SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("purchase", purchaseData).commit();
    }
}
