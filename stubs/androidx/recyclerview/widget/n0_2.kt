// obfuscated name of a kotlinx.coroutines flow operator the app builds; kind 2: the price of a store
// product from its details flow (nothing until the store has given the details).
package androidx.recyclerview.widget

import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class n0_2(source: StateFlow<SkuDetails?>, kind: Int) : Flow<String> by (source.filterNotNull().map { it.price })
