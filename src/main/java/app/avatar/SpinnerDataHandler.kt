/*
 * Fills the script form's spinners from an API reply and attaches the matching
 * ItemSelectionHandler. Because it implements Function1, it can be passed as the reply callback to
 * CallbackLambda. Mode 0 puts the languages into scriptCategory; any other mode puts voice names
 * into voiceFilter. Loading results change nothing in either mode.
 */
package app.avatar

import app.databinding.ScriptFormBaseBinding
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.LanguageResponse
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.VoiceTypeResponse.VoiceTypeResponseItem
import results.ApiResult
import results.Loading
import results.Success

class SpinnerDataHandler(
    private val owner: ScriptInputFragment,
    private val mode: Int,
) : Function1<ApiResult<*>, Unit> {

    /**
     * invoke only forwards, so calling the handler and calling populateSpinner give the same
     * result.
     */
    override operator fun invoke(result: ApiResult<*>) = populateSpinner(result)

    fun populateSpinner(result: ApiResult<*>) {
        when (mode) {
            0 -> {
                when (result) {
                    is Loading -> {
                    }

                    is Success -> {
                        util.SpinnerUtils.setItems(
                            (owner.binding as ScriptFormBaseBinding?)!!.scriptCategory,
                            (result.data as LanguageResponse?)?.map { it } as ArrayList<String>
                        )
                        (owner.binding as ScriptFormBaseBinding?)!!.scriptCategory.onItemSelectedListener = ItemSelectionHandler(owner,
                            result = result, 0 )
                    }

                    else -> {
                    }
                }
            }


            else -> {
                when (result) {
                    is Loading -> {

                    }

                    is Success -> {
                        util.SpinnerUtils.setItems(
                            (owner.binding as ScriptFormBaseBinding?)!!.voiceFilter,
                            (result.data as ArrayList<VoiceTypeResponseItem>?)?.map { it.name } as ArrayList<String>
                        )

                        (owner.binding as ScriptFormBaseBinding?)!!.voiceFilter.onItemSelectedListener = ItemSelectionHandler(owner,
                            result = result, 1 )

                    }

                    else -> {
                        ScriptInputFragment.DEFAULT_INDEX
                        // Any result that is neither Loading nor Success hides the progress
                        // indicator, but only in voice mode; mode 0 ignores such results.
                        owner.setProgressVisible(false)
                    }
                }
            }
        }

    }
}
