package app.avatar

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import ads.BaseAdFragment
import app.callbacks.DialogDismissClickListener
import app.databinding.GenerateVideoBaseBinding
import client.ApiClientBuilder
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.callbacks.ApiClient
import network.callbacks.CallbackLambda
import storage.TinyDb
import ui.avatars.AvatarItemBinder
import util.WindowUtils
import java.math.BigDecimal

/**
 * The News tab's "type your script" page: the script, the language (spinner, ResultObserver kind
 * 0) and the voice (list, kind 1). Generate (NewsClickHandler) has NewsFragment capture its preview
 * and uploads the picture after a short delay; ResultObserver kind 2 shows the credits and
 * snackbar.ActionClickListener kind 8 asks for the NEWS video, which NewsVideoResultHandler opens.
 */
class ScriptFragment : BaseAdFragment<ViewDataBinding>(R.layout.fragment_news_script) {

    lateinit var tinyDB: TinyDb

    /** The voices of the chosen language. */
    var presenterAdapter: AvatarItemBinder? = null

    /** The chosen language. */
    @JvmField
    var selectedLanguage = ""

    /** The chosen voice's id. */
    @JvmField
    var voiceId = ""

    /** The chosen voice's provider (its voice type). */
    @JvmField
    var voiceType = ""

    /** What Generate costs, in credits. */
    @JvmField
    var cost: BigDecimal? = null

    /**
     * The picture uploaded once Generate's delay has passed: the captured preview (a jpg) or a
     * picked background.
     */
    @JvmField
    var previewPath = ""

    /** The speaking style: the voices' default, as everywhere in the app. */
    @JvmField
    var style = "happy"

    /** The uploaded preview's id. */
    @JvmField
    var imageId = ""

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /** Signed in with an account; a guest or a signed-out user stores loginUser false. */
    fun isLoggedIn(): Boolean = tinyDB.getBoolean("loginUser")

    /** The sign-in dialog: sign in opens LoginActivity (kind 7), the cross closes it. */
    fun showLoginDialog() {
        val dialog = WindowUtils.signInDialog(requireContext())
        dialog.findViewById<View>(R.id.btn_submit).setOnClickListener(snackbar.ActionClickListener(7, dialog, this))
        dialog.findViewById<View>(R.id.closeDialog).setOnClickListener(DialogDismissClickListener(dialog, 14))
        WindowUtils.showFullWidth(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tinyDB = TinyDb(requireActivity())
        val form = binding as GenerateVideoBaseBinding
        form.styleLayout.visibility = View.GONE
        form.styleLabel.visibility = View.GONE

        // The voice picked, the captured preview and an own photo arrive on the bus.
        CoroutineScope(Dispatchers.Main).launch { ImageSelectionCollector(subscriptions, this@ScriptFragment).collect() }

        val adapter = AvatarItemBinder(requireContext(), 3)
        presenterAdapter = adapter
        form.voiceRecyclerView.adapter = adapter

        val service = ApiClientBuilder(requireContext(), state).build()
        ApiClient(service).execute(service.getLanguages(), CallbackLambda(9, ResultObserver(this, 0)))

        form.generateButton.setOnClickListener(NewsClickHandler(this, 3))
        if (!isNetworkAvailable()) {
            form.languageLayout.setOnClickListener(NewsClickHandler(this, 0))
            form.voiceLayout.setOnClickListener(NewsClickHandler(this, 0))
        }
        form.scriptEditText.setOnClickListener(NewsClickHandler(this, 1))
        form.rootLayout.setOnClickListener(NewsClickHandler(this, 2))
    }
}
