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
 * The News tab's "type your script" page (also named CategoryFragment and LanguageFragment): the
 * script, the language (spinner, ResultObserver kind 0) and the voice (list, kind 1). Generate
 * (NewsClickHandler) has NewsFragment capture its preview; androidx.activity.b_2 uploads the
 * picture, ResultObserver kind 2 shows the credits and snackbar.ActionClickListener kind 8 asks for
 * the NEWS video, which NewsVideoResultHandler opens.
 *
 * Each choice is written under one name and sent (ActionClickListener kind 8) under another; the
 * setters below keep the sent name in step: title (the language) is sent as voiceId, script (the
 * voice id) as language, voice (the voice's provider) as accent, amount (the credits) as
 * videoLength, and the uploaded preview's id goes in uploadedImageUrl.
 */
class ScriptFragment : BaseAdFragment<ViewDataBinding>(R.layout.fragment_news_script) {

    lateinit var tinyDB: TinyDb

    /** The voices of the chosen language. */
    var presenterAdapter: AvatarItemBinder? = null

    /** The chosen language. */
    var title: String = ""
        set(value) {
            field = value
            voiceId = value
        }

    /** The chosen voice's id. */
    var script: String = ""
        set(value) {
            field = value
            language = value
        }

    /** The chosen voice's provider (its voice type). */
    var voice: String = ""
        set(value) {
            field = value
            accent = value
        }

    /** What Generate costs, in credits. */
    var amount: BigDecimal? = null
        set(value) {
            field = value
            videoLength = value
        }

    /** The captured preview's file (a jpg), uploaded by androidx.activity.b_2. */
    @JvmField
    var style = ""

    // The names snackbar.ActionClickListener kind 8 sends.
    @JvmField
    var voiceId = ""

    @JvmField
    var language = ""

    @JvmField
    var accent = ""

    /** The speaking style: the voices' default, as everywhere in the app. */
    @JvmField
    var voiceName = "happy"

    @JvmField
    var uploadedImageUrl = ""

    @JvmField
    var videoLength: BigDecimal? = null

    companion object {
        const val DEFAULT_INDEX = 0
        const val DEFAULT_MODE = 0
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

        val service = ApiClientBuilder(requireContext(), apiConfig).build()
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
