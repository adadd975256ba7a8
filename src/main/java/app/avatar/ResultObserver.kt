/*
 * Handles API results for ScriptFragment, with the constructor's variant choosing the request.
 * Variant 0 fills the category spinner from a language response, and variant 1 fills the presenter
 * adapter. Any other value treats the result as an image upload: it stores the returned id and
 * opens a dialog that prices the script in credits from its length and the fragment's balance. The
 * price is written to owner.cost.
 */
package app.avatar

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.databinding.DataBindingUtil
import app.databinding.CreditsBaseBinding
import app.databinding.GenerateVideoBaseBinding
import com.bumptech.glide.Glide
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.ImageUploadResponse
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.LanguageResponse
import util.WindowUtils
import app.callbacks.DialogDismissClickListener
import java.text.DecimalFormatSymbols
import java.util.Locale
import results.ApiResult
import results.Loading
import results.Success
import snackbar.ActionClickListener
import events.EventBus
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

class ResultObserver(private val owner: ScriptFragment, private val variant: Int) : (ApiResult<Any>) -> Unit {

    override fun invoke(it: ApiResult<Any>) {
        // Every value other than 0 and 1 takes the upload branch, so variant 2 and variant 7
        // behave the same.
        when (variant) {
            0 -> {
                when (it) {
                    is Loading<*> -> {
                        // No action needed for loading state
                    }
                    is Success<*> -> {
                        val categorySpinner = (owner.binding as GenerateVideoBaseBinding).categorySpinner
                        val items = (it.data as LanguageResponse?)?.map { it } as ArrayList<String>

                        util.SpinnerUtils.setItems(categorySpinner, items)
                        categorySpinner.setOnItemSelectedListener(ItemSelectionHandler(owner, it, 2))
                    }
                    else -> {
                        // No action needed for error state
                    }
                }
            }

            1 -> {
                when (it) {
                    is Loading<*> -> {
                    }
                    is Success<*> -> {
                        // A null data leaves the list untouched, as does a null presenterAdapter;
                        // data of another type fails the ArrayList cast.
                        val data = it.data
                        (data as ArrayList<*>?)?.let { list ->
                            owner.presenterAdapter?.setItems(list)
                        }
                    }
                    else -> {
                        // Variant 1 hides progress on error but never shows it on Loading.
                        owner.setProgressVisible(false)
                    }
                }
            }
            else->{
                when(it){
                    is Loading<*> -> {
                        owner.setProgressVisible(true)
                    }
                    is Success<*> -> {
                        owner.setProgressVisible(false)
                        // The uploaded image's _id is stored before the dialog opens, or "" when
                        // the response body is null.
                        owner.imageId = (it.data as ImageUploadResponse?)?._id ?: ""
                        val builder = AlertDialog.Builder(owner.requireActivity(),R.style.MyDialogStyle)
                        val binding = DataBindingUtil.inflate<CreditsBaseBinding>(
                            LayoutInflater.from(owner.requireActivity()),
                            R.layout.dialog_generate,
                            null,
                            false
                        )
                        builder.setView(binding.root)

                       val alertDialog =  builder.create()
                       // The window has no title, gets background color 0 through WindowUtils, and
                       // dims what is behind it to 0.80.
                       alertDialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
                       alertDialog?.window?.let { window ->
                           WindowUtils.setBackgroundColor(
                               0,
                               window
                           )
                       }
                        alertDialog?.window?.setDimAmount(0.80f)

                        // The thumbnail is shown while loading and whenever previewPath fails to
                        // load, an empty path included.
                        Glide.with(owner.requireContext())
                            .load(owner.previewPath)
                            .placeholder(R.drawable.thumbnail)
                            .error(R.drawable.thumbnail)
                            .into(binding.presenterImage)


                        alertDialog?.setContentView(binding.getRoot())

                        val bundle1 = Bundle()
                        bundle1.putBoolean("StopCounter", true)
                        // Every successful upload sends a Bundle with StopCounter set to true to
                        // all EventBus subscribers.
                        EventBus.send(bundle1)


                        binding.mainLayout.visibility = View.GONE
                        // Each unit of balance allows 150 characters of script, e.g. balance 2 gives a
                        // limit of 300; a null balance throws here.
                        val wordsCount = owner.state.credits!! * 150
                        // Counts characters in the script field, or 0 when its text is null.
                        val str = ((owner.binding as GenerateVideoBaseBinding).scriptEditText.text?.length ?: 0)
                        val creditText = binding.creditText
                        val generateButton = binding.generateButton
                        // A length equal to the limit still passes. For example, 200 characters
                        // gives 200/150, formatted as "1.33333", and the ceiling at scale 0 gives
                        // 2 credits. 300 characters gives "2" and 2 credits, and 0 characters
                        // gives 0.
                        if (str <= wordsCount) {
                            val input = "0.#####"
                            // Locale.US fixes '.' as the decimal separator, which
                            // BigDecimal(String) needs; under a locale that uses a comma, the
                            // parse would throw.
                            val formatter = DecimalFormat(input, DecimalFormatSymbols.getInstance(Locale.US))
                            val result = formatter.format((str.toDouble()/150.toDouble()))
                            println(result)
                            val bd = BigDecimal(result)
                            // cost is set only when the script fits; on the other branch it keeps
                            // its earlier value.
                            owner.cost = bd.setScale(0, RoundingMode.CEILING)
                            creditText.text = "${owner.cost} Credits"
                        } else {
                            creditText.text = "You don't have enough credits to generate video"
                            // The button is disabled and faded to half alpha, so the listener
                            // attached below gets no clicks.
                            generateButton.isEnabled = false
                            generateButton.alpha = 0.5f
                        }
                        generateButton.setOnClickListener(
                            ActionClickListener(
                                8,
                                owner,
                                alertDialog
                            )
                        )


                        val dismissListener = DialogDismissClickListener(alertDialog, 0)
                        binding.closeImage.setOnClickListener(dismissListener)

                        val layoutParams = android.view.WindowManager.LayoutParams()
                        // Starts from a copy of the dialog window's current attributes and changes
                        // only width and height: full width, content height.
                        layoutParams.copyFrom(alertDialog.window?.attributes)

                        layoutParams.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT
                        layoutParams.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
                        alertDialog.show()
                        // The dialog is not closed by the back key or by touches outside it.
                        alertDialog.setCancelable(false)
                        // The size attributes are applied once the dialog is showing.
                        alertDialog.window?.attributes = layoutParams
                    }
                    else -> {
                        owner.setProgressVisible(false)
                    }
                }
            }
        }
    }
}
