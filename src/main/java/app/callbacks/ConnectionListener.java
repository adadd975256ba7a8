/*
 * Forwards both callbacks, unchanged, to a single BillingSetupListener built for the given
 * activity. All handling of the billing connection lives in that listener.
 */
package app.callbacks;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.PurchaseActivity;

import h3.k_2;

/** The name PurchaseActivity gives BillingSetupListener: the billing client's connection state. */
public final class ConnectionListener implements h3.g_2 {
    private final BillingSetupListener listener;

    public ConnectionListener(PurchaseActivity activity) {
        this.listener = new BillingSetupListener(activity);
    }

    @Override
    public void a(k_2 billingResult) {
        listener.a(billingResult);
    }

    @Override
    public void f() {
        listener.f();
    }
}
