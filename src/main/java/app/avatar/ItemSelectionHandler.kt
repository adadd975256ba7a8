/*
 * Handles selections on the language and voice spinners of the script forms. A language pick
 * stores the language and asks the service for its voices. For ScriptInputFragment the reply goes
 * to SpinnerDataHandler in mode 1, which fills the voice spinner and attaches this class in mode
 * 1; for ScriptFragment it goes to ResultObserver. A voice pick stores its id and provider and
 * refills the style spinner. result must be the same reply the spinner was filled from, so pos can
 * index it directly.
 */
package app.avatar

import android.view.View
import android.widget.AdapterView
import app.databinding.ScriptFormBaseBinding
import ads.BaseAdFragment
import network.callbacks.ApiClient
import network.callbacks.CallbackLambda
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.LanguageRequest
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.LanguageResponse
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.VoiceTypeResponse.VoiceTypeResponseItem
import results.ApiResult
import client.ApiClientBuilder

/**
 * mode 0 handles the language spinner and mode 1 the voice spinner, both on ScriptInputFragment;
 * any other mode handles languages on ScriptFragment. A mismatched owner throws
 * ClassCastException.
 */
class ItemSelectionHandler(
    private val owner: BaseAdFragment<*>,
    private val result: ApiResult<*>,
    private val mode: Int,
) : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>?) {}

    /**
     * pos indexes result.data without a bounds check, so the spinner's items and result.data must
     * share order and length.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View, pos: Int, id: Long) {
        when (mode) {
            0 -> {
                val fragment = owner as ScriptInputFragment
                val selectedLanguage = (result.data as LanguageResponse)[pos]
                fragment.selectedLanguage = selectedLanguage

                // Loads the voices of the chosen language into the voice spinner
                val request = LanguageRequest(language = selectedLanguage)
                // A new service is built on every selection from the fragment's context and state,
                // so each pick sends its own getVoices request.
                val service = ApiClientBuilder(fragment.requireContext(), fragment.state).build()
                ApiClient(service)
                    .execute(
                        service.getVoices(request),
                        CallbackLambda(14, SpinnerDataHandler(fragment, 1)),
                    )
            }

            1 -> {
                val fragment = owner as ScriptInputFragment
                // The cast is unchecked because of type erasure; a wrong element type only fails
                // when an item is read below.
                val selectedVoice = (result.data as ArrayList<VoiceTypeResponseItem>)
                // A null voiceId or provider is stored as an empty string.
                fragment.voiceId = selectedVoice[pos].voiceId ?: ""
                fragment.voiceType = selectedVoice[pos].provider ?: ""

                // With styles, the style spinner gets each style's toString(); without them, it
                // gets fragment.styles and style is set to "happy". Both branches hide styleLayout
                // and styleLabel.
                if (!selectedVoice[pos].styles.isNullOrEmpty()) {
                    (fragment.binding as ScriptFormBaseBinding?)!!.styleLayout.visibility = View.GONE
                    (fragment.binding as ScriptFormBaseBinding?)!!.styleLabel.visibility = View.GONE
                    util.SpinnerUtils.setItems(
                        (fragment.binding as ScriptFormBaseBinding?)!!.scriptStyle,
                        selectedVoice[pos].styles?.map { it.toString() } as ArrayList<String>)
                    (fragment.binding as ScriptFormBaseBinding?)!!.scriptStyle.onItemSelectedListener = object :
                        AdapterView.OnItemSelectedListener {
                        // Picking a style does nothing here, so fragment.style keeps whatever
                        // value it had before.
                        override fun onItemSelected(
                            parent: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long,
                        ) {
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {}
                    }

                }else{
                    util.SpinnerUtils.setItems(
                        (fragment.binding as ScriptFormBaseBinding?)!!.scriptStyle, fragment.styles as ArrayList<String>)
                    (fragment.binding as ScriptFormBaseBinding?)!!.styleLayout.visibility = View.GONE
                    (fragment.binding as ScriptFormBaseBinding?)!!.styleLabel.visibility = View.GONE
                    fragment.style = "happy"

                }
            }

            else -> {
                // Any mode other than 0 and 1, such as 2, lands here and needs a ScriptFragment
                // owner.
                val fragment = owner as ScriptFragment
                val selectedLanguage = (result.data as LanguageResponse)[pos]
                fragment.selectedLanguage = selectedLanguage

                // This mirrors mode 0, but the voice reply goes to ResultObserver.
                val request = LanguageRequest(language = selectedLanguage)
                val service = ApiClientBuilder(fragment.requireContext(), fragment.state).build()
                ApiClient(service)
                    .execute(
                        service.getVoices(request),
                        CallbackLambda(14, ResultObserver(fragment, 1)),
                    )
            }
        }
    }
}
