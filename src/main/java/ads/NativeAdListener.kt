package ads

import android.view.View
import android.widget.LinearLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * Hears how a native ad request ended. When none could be loaded, the frame kept for it (if any)
 * is hidden. variant is the layout the ad would have used (0 media, 1 banner).
 */
class NativeAdListener(private val adFrame: LinearLayout?, private val variant: Int) : AdListener() {

    constructor() : this(null, 0)

    override fun onAdFailedToLoad(error: LoadAdError) {
        adFrame?.visibility = View.GONE
    }
}
