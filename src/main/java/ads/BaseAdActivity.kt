/*
 * Gives activities a data-bound content view, a full-size progress overlay that starts hidden,
 * network and no-internet dialog helpers, and native ad loading. The content view is set on the
 * first getBinding() call, which onCreate makes right after super.onCreate, so subclasses see one
 * shared binding through getBinding() or binding. onCreate appends the overlay as the root's last
 * child, and updateProgressVisibility then toggles it from any thread. Both ad loaders build an
 * AdLoader with muted video, attach a NativeAdBinder that fills the given frame, and send one
 * request.
 */
package ads

import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.AppStartActivity
import ui.BaseActivity
import util.WindowUtils
import config.ApiConfig
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.MyApp
import androidx.activity.result.contract.ActivityResultContracts
import app.databinding.LoaderBaseBinding
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * Subclasses pass the layout to inflate; it is applied with DataBindingUtil.setContentView, not
 * inflated by the subclass.
 */
abstract class BaseAdActivity(private val layoutResId: Int) : BaseActivity() {

    /**
     * Channels in this list are cancelled in onDestroy.
     */
    private val subscriptions = arrayListOf<ReceiveChannel<Any>>()
    /**
     * App services are resolved on the first getState() call, not when the activity is
     * constructed.
     */
    private val stateHolder = lazy { MyApp.instance.appServices }
    /**
     * Stays null when the root view is not a ViewGroup; updateProgressVisibility then does
     * nothing.
     */
    private var progressBinding: LoaderBaseBinding? = null

    fun getState(): ApiConfig {
        return stateHolder.value
    }

    /**
     * Kotlin's lazy is synchronized by default, so setContentView runs at most once per activity.
     */
    private val bindingHolder = lazy {
        DataBindingUtil.setContentView<ViewDataBinding>(this, layoutResId)
    }
    /**
     * Registered during field initialization, which satisfies the rule that launchers must be
     * registered before the activity is started; results are ignored.
     */
    private val mRequestPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    private val mRequestMultiplePermission =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This first getBinding() call is what sets the content view.
        val rootView = this.getBinding().root

        // Overlay the progress view on the activity's layout when its root can hold children
        if (rootView is ViewGroup) {
            // Inflated without a parent, so it is attached by hand below with explicit layout
            // params.
            progressBinding = DataBindingUtil.inflate<LoaderBaseBinding>(layoutInflater, R.layout.progrss_bar_view, null, false)
            progressBinding?.root?.visibility = View.GONE
            // MATCH_PARENT in both directions makes the overlay take the root's full size.
            val layoutParamsS = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            (getBinding().root as ViewGroup).addView(progressBinding?.root, layoutParamsS)
        }

        // Tied to this activity's lifecycle, so the callback is removed automatically when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(
            this, BackPressFinisher(
                this
            )
        )

    }


    /**
     * An override changes both where onCreate adds the overlay and what the binding property
     * returns.
     */
    open fun getBinding(): ViewDataBinding {
        return bindingHolder.value

    }

    /** getBinding() as Kotlin subclasses read it. */
    val binding: ViewDataBinding
        /**
         * The Kotlin getter would otherwise compile to getBinding(), clashing with the function
         * above; JvmName gives it a distinct JVM name.
         */
        @JvmName("binding") get() = getBinding()

    override fun onDestroy() {
        super.onDestroy()
        // Each subscription must be a ReceiveChannel, otherwise the cast throws.
        subscriptions.forEach { (it as ReceiveChannel<*>).cancel(null) }

    }

    /**
     * Posting through runOnUiThread lets background callers use this; on the UI thread the change
     * runs at once.
     */
    public fun updateProgressVisibility(visible: Boolean) {
        val binding = progressBinding
        if (binding != null) {
            val action = if (visible) {
                Runnable { binding.root.visibility = View.VISIBLE }
            } else {
                Runnable { binding.root.visibility = View.GONE }
            }
            runOnUiThread(action)
        }
    }


    fun isNetworkAvailable(): Boolean {
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // False when there is no active network; true while it is still connecting.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
    }

    fun showNoInternetDialog() {
        val dialog = Dialog(this)
        dialog.window?.let { WindowUtils.setBackgroundColor(0, it) }
        // Window features must be requested before setContentView, or the dialog throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside touches do not close it, so only the two buttons dismiss it.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_no_internet)

        val btnCancel = dialog.findViewById<RelativeLayout>(R.id.btnCancel)
        val btnTryAgain = dialog.findViewById<RelativeLayout>(R.id.btnTryAgain)
        val loaderLayout = dialog.findViewById<RelativeLayout>(R.id.loaderLayout)


        btnCancel.setOnClickListener { dialog.dismiss() }
        btnTryAgain.setOnClickListener {
            dialog.dismiss()
        }


        // Starts from the window's current attributes and widens only the size.
        val layoutParams = WindowManager.LayoutParams().apply {
            copyFrom(dialog.window?.attributes)
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT

        }

        dialog.show()
        // Applied after show() so the full width takes effect on the shown window.
        dialog.window?.attributes = layoutParams
    }

    fun loadNativeAd(context: Context, adFrame: LinearLayout) {
        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
        val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
        // The !! throws if the ad unit id has not been set yet.
        val adLoader = AdLoader.Builder(context, AppStartActivity.nativeAdUnitId!!)

        // Variant 0 selects the video layout in NativeAdBinder.
        adLoader.forNativeAd(NativeAdBinder(adFrame, context, this, 0))
        adLoader.withNativeAdOptions(adOptions)
        adLoader.withAdListener(NativeAdListener(adFrame, DEFAULT_INT))
        val listener = adLoader.build()
        val request = AdRequest.Builder().build()
        listener.loadAd(request)
    }

    fun loadNativeBannerAd(context: Context, adFrame: LinearLayout) {
        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
        val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
        val adLoader = AdLoader.Builder(context, AppStartActivity.nativeAdUnitId!!)

        // Variant 1 selects the banner layout in NativeAdBinder.
        adLoader.forNativeAd(NativeAdBinder(adFrame, context, this, 1))
        adLoader.withNativeAdOptions(adOptions)
        adLoader.withAdListener(NativeAdListener(adFrame, 1))
        val listener = adLoader.build()
        val request = AdRequest.Builder().build()
        listener.loadAd(request)
    }

    companion object {
        const val DEFAULT_INT = 0
        /**
         * Asset views are assigned before setNativeAd so the ad is bound to them; the nullable
         * casts skip text for any view missing from the layout.
         */
        fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
            adView.headlineView = adView.findViewById(R.id.ad_headline)
            adView.bodyView = adView.findViewById(R.id.ad_body)
            adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
            adView.mediaView = adView.findViewById(R.id.ad_media)

            (adView.headlineView as TextView?)?.text = nativeAd.headline
            (adView.bodyView as TextView?)?.text = nativeAd.body
            (adView.callToActionView as Button?)?.text = nativeAd.callToAction

            adView.setNativeAd(nativeAd)
        }
    }
}
