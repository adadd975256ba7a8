/*
 * Gives fragments a data-bound view from layoutId, access to the app services, and the same
 * network and no-internet dialog helpers as the activity. Progress display is delegated to the
 * hosting activity, which must be a BaseAdActivity because onCreateView casts to it. The binding
 * is inflated once and reused when the view is recreated, and channels in subscriptions are
 * cancelled in onDestroy.
 */
package ads

import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R
import util.WindowUtils
import config.ApiConfig
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.MyApp
import kotlinx.coroutines.channels.ReceiveChannel

abstract class BaseAdFragment<T : ViewDataBinding>(private val layoutId: Int) : Fragment() {

    /**
     * Set in onCreateView; until then setProgressVisible does nothing.
     */
    private var host: BaseAdActivity? = null

    /**
     * Reading this before the first onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var binding: T

    private val stateHolder = lazy { MyApp.instance.appServices }


    val state: ApiConfig
        get() {
            return stateHolder.value
        }


    /**
     * Public as a plain field for Java callers.
     */
    @JvmField
    val subscriptions = arrayListOf<Any>()

    override fun onDestroy() {
        super.onDestroy()
        // Each subscription must be a ReceiveChannel, otherwise the cast throws.
        subscriptions.forEach { (it as ReceiveChannel<*>).cancel(null) }
    }

    /**
     * Final so every subclass gets the same inflation; the cast throws ClassCastException under
     * any other activity type.
     */
    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        host = requireActivity() as BaseAdActivity
        // Keeps the first binding when the view is recreated, such as on return from the back
        // stack, so its state survives.
        if (!::binding.isInitialized) {
            // The container supplies layout params only; the fragment manager attaches the view.
            binding = DataBindingUtil.inflate<T>(inflater, layoutId, container, false)
        }
        return binding.root
    }

    public fun setProgressVisible(visible: Boolean) {
        host?.apply {
            updateProgressVisibility(visible)
        }
    }


    fun isNetworkAvailable(): Boolean {
        // requireContext throws IllegalStateException when the fragment is not attached.
        val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
    }

    fun showNoInternetDialog() {
        val dialog = Dialog(requireContext())
        dialog.window?.let { WindowUtils.setBackgroundColor(0, it) }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Only the two buttons dismiss the dialog.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_no_internet)

        val btnCancel = dialog.findViewById<RelativeLayout>(R.id.btnCancel)
        val btnTryAgain = dialog.findViewById<RelativeLayout>(R.id.btnTryAgain)
        val loaderLayout = dialog.findViewById<RelativeLayout>(R.id.loaderLayout)


        btnCancel.setOnClickListener { dialog.dismiss() }
        btnTryAgain.setOnClickListener {

            dialog.dismiss()
        }


        val layoutParams = WindowManager.LayoutParams().apply {
            copyFrom(dialog.window?.attributes)
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT

        }

        dialog.show()
        // Applied after show() so the full width takes effect.
        dialog.window?.attributes = layoutParams
    }

    companion object {
        const val DEFAULT_INT = 0
    }

}
