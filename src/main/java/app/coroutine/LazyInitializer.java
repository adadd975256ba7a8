package app.coroutine;

import androidx.lifecycle.ViewModelProvider;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.PurchaseActivity;

import app.viewmodel.BillingViewModel;
import kotlin.jvm.functions.Function0;

/**
 * Kind 3: PurchaseActivity's BillingViewModel, made on first use (the activity's viewModelLazy);
 * purchases made through its client are handed to the activity.
 */
public final class LazyInitializer implements Function0<Object> {
    public final Object owner;
    public final int kind;

    public LazyInitializer(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        PurchaseActivity activity = (PurchaseActivity) owner;
        BillingViewModel viewModel = new ViewModelProvider(activity).get(BillingViewModel.class);
        viewModel.purchasesUpdatedListener = activity;
        return viewModel;
    }
}
