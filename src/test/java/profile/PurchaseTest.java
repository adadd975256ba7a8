package profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static profile.ProfileHost.await;
import static profile.ProfileHost.idle;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.InAppMessageParams;
import com.android.billingclient.api.InAppMessageResponseListener;
import com.android.billingclient.api.PriceChangeConfirmationListener;
import com.android.billingclient.api.PriceChangeFlowParams;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.MyApp;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.PurchaseActivity;

import java.util.Collections;

import app.viewmodel.BillingViewModel;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import storage.TinyDb;

/** Buying credits, opened from the Profile tab's buy button. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    private ProfileHost host;
    private PurchaseActivity screen;

    @Before
    public void open() throws Exception {
        host = new ProfileHost();
        host.signIn();
        host.openProfile().requireView().findViewById(R.id.btnPurchase).performClick();
        screen = host.open(PurchaseActivity.class, host.started(PurchaseActivity.class)).get();
    }

    @After
    public void stop() {
        host.close();
    }

    private BillingViewModel store() {
        return (BillingViewModel) screen.viewModelLazy.getValue();
    }

    private void tap(int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    @Test
    public void cardTapChoosesAPackAndWithTheStoreUnavailableBuyPaysNothing() throws Exception {
        int before = host.credits();
        tap(R.id.cardview3);
        assertEquals("scripttovid_prod_7", screen.selectedProductId);
        assertEquals(R.drawable.selected, shadowOf(((ImageView) screen.findViewById(R.id.magician32)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.deselect, shadowOf(((ImageView) screen.findViewById(R.id.magician8)).getDrawable()).getCreatedFromResId());
        tap(R.id.btn_premium_submit);
        assertEquals(10, screen.selectedHatCount);
        assertFalse(screen.isFinishing());
        assertEquals(before, host.credits());
        tap(R.id.imgBackbutton);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pricesShowWhenTheStoreGivesThem() throws Exception {
        String[] skus = {"scripttovid_prod_5", "scripttovid_prod_6", "scripttovid_prod_7", "scripttovid_prod_8"};
        int[] labels = {R.id.tvPrice1, R.id.tvPrice2, R.id.tvPrice3, R.id.tvPrice4};
        for (int i = 0; i < 4; i++) {
            store().skuMap.get(skus[i]).setValue(skuDetails(skus[i], "$" + (i + 1) + ".99"));
        }
        for (int i = 0; i < 4; i++) {
            String price = "$" + (i + 1) + ".99";
            TextView label = screen.findViewById(labels[i]);
            await(() -> price.equals(label.getText().toString()));
        }
    }

    @Test
    public void aPaidPurchaseIsConsumedCreditedOnceAndTheScreenCloses() throws Exception {
        PaidStore paid = new PaidStore(store(), "scripttovid_prod_6");
        store().billingClient = paid;
        screen.billingClient = new h3.e_2(paid);
        // Only the chosen pack is known to the store, so a launch shows the flow went to that pack.
        store().skuMap.get("scripttovid_prod_6").setValue(skuDetails("scripttovid_prod_6", "$1.99"));
        int before = host.credits();

        tap(R.id.cardview2);
        tap(R.id.btn_premium_submit);
        assertTrue(paid.launched);
        await(() -> screen.isFinishing());
        assertEquals("Purchase Successful", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("tok-1"), paid.consumed);
        assertEquals(before + 5, host.credits());
        await(() -> Integer.valueOf(before + 5).equals(MyApp.instance.appServices.getCredits()));

        // The store hands the same purchase over again: the server adds its credits only once.
        paid.deliver();
        await(() -> paid.consumed.size() == 2);
        Thread.sleep(300);
        idle();
        assertEquals(before + 5, host.credits());
    }

    private static SkuDetails skuDetails(String sku, String price) throws Exception {
        return new SkuDetails("{\"productId\":\"" + sku + "\",\"type\":\"inapp\",\"price\":\"" + price
                + "\",\"price_amount_micros\":1990000,\"price_currency_code\":\"USD\",\"title\":\"t\",\"description\":\"d\"}");
    }

    /** A store that answers paid: the flow completes a purchase, and it consumes what it is asked to. */
    static final class PaidStore extends BillingClient {
        private final BillingViewModel listener;
        private final String product;
        boolean launched;
        final java.util.List<String> consumed = new java.util.ArrayList<>();

        PaidStore(BillingViewModel listener, String product) {
            this.listener = listener;
            this.product = product;
        }

        private static BillingResult ok() {
            return BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
        }

        void deliver() throws Exception {
            Purchase purchase = new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"" + product
                    + "\",\"purchaseState\":0,\"purchaseToken\":\"tok-1\",\"acknowledged\":false}", "sig");
            listener.onPurchasesUpdated(ok(), Collections.singletonList(purchase));
        }

        @Override public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            launched = true;
            try {
                deliver();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return ok();
        }

        @Override public void consumeAsync(ConsumeParams params, ConsumeResponseListener l) {
            consumed.add(params.getPurchaseToken());
            l.onConsumeResponse(ok(), params.getPurchaseToken());
        }

        @Override public int getConnectionState() { return 2; }
        @Override public BillingResult isFeatureSupported(String feature) { return ok(); }
        @Override public BillingResult showInAppMessages(Activity a, InAppMessageParams p, InAppMessageResponseListener l) { return ok(); }
        @Override public void acknowledgePurchase(AcknowledgePurchaseParams p, AcknowledgePurchaseResponseListener l) { }
        @Override public void endConnection() { }
        @Override public void launchPriceChangeConfirmationFlow(Activity a, PriceChangeFlowParams p, PriceChangeConfirmationListener l) { }
        @Override public void queryProductDetailsAsync(QueryProductDetailsParams p, ProductDetailsResponseListener l) { }
        @Override public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams p, PurchaseHistoryResponseListener l) { }
        @Override public void queryPurchaseHistoryAsync(String t, PurchaseHistoryResponseListener l) { }
        @Override public void queryPurchasesAsync(QueryPurchasesParams p, PurchasesResponseListener l) { }
        @Override public void queryPurchasesAsync(String t, PurchasesResponseListener l) { }
        @Override public void querySkuDetailsAsync(SkuDetailsParams p, SkuDetailsResponseListener l) { }
        @Override public void startConnection(BillingClientStateListener l) { }
        @Override public boolean isReady() { return true; }
    }
}
