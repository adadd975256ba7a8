package app.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * The purchase screen's store: one billing client that, once connected, asks the store for the
 * four credit packs and keeps each pack's details (null until the store gives them) in skuMap.
 * Purchases made through this client go to purchasesUpdatedListener (the purchase screen).
 */
class BillingViewModel(application: Application) : AndroidViewModel(application),
    PurchasesUpdatedListener, BillingClientStateListener {

    companion object {
        const val TAG = "BillingViewModel"

        /** The credit packs: 3, 5, 10 and 20 credits. */
        @JvmField
        val SKUS = listOf("scripttovid_prod_5", "scripttovid_prod_6", "scripttovid_prod_7", "scripttovid_prod_8")

        /** A pack's price, once the store has given its details. */
        @JvmStatic
        fun priceOf(details: StateFlow<SkuDetails?>): Flow<String> = details.filterNotNull().map { it.price }
    }

    @JvmField
    var purchasesUpdatedListener: PurchasesUpdatedListener? = null

    @JvmField
    val skuMap: Map<String, MutableStateFlow<SkuDetails?>> = SKUS.associateWith { MutableStateFlow<SkuDetails?>(null) }

    @JvmField
    var billingClient: BillingClient = BillingClient.newBuilder(application)
        .enablePendingPurchases()
        .setListener(this)
        .build()

    init {
        billingClient.startConnection(this)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            Log.d(TAG, "billing setup: " + billingResult.responseCode + " " + billingResult.debugMessage)
            return
        }
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(SKUS)
            .setType(BillingClient.SkuType.INAPP)
            .build()
        billingClient.querySkuDetailsAsync(params) { result, detailsList ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                detailsList?.forEach { skuMap[it.sku]?.value = it }
            }
        }
    }

    override fun onBillingServiceDisconnected() {
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        purchasesUpdatedListener?.onPurchasesUpdated(billingResult, purchases)
    }

    override fun onCleared() {
        billingClient.endConnection()
    }
}
