/*
 * Handles clicks on the script input screen, and the action code fixed at construction picks the
 * behaviour: codes 0 and 1 show the fragment's no-internet dialog, 2 and 3 show or hide the
 * keyboard for the script field, and any other code runs the generate flow. The generate flow
 * checks fragment fields in order, then network, then the stored login key. It ends in either a
 * sign-in dialog or a cost dialog. The cost dialog reads fragment.state.credits and the script
 * length, writes fragment.cost, and hands the fragment and dialog to the Generate button's
 * ActionClickListener.
 */
package app.avatar

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.databinding.CreditsBaseBinding
import app.databinding.ScriptFormBaseBinding
import snackbar.ActionClickListener
import com.bumptech.glide.Glide
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R
import app.callbacks.DialogDismissClickListener
import listeners.ScriptTouchListener
import util.WindowUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class GenerateClickListener(
    private val fragment: ScriptInputFragment,
    private val action: Int
) : View.OnClickListener {

    /**
     * The cast runs again on each access, so it uses the fragment's current binding, and it throws
     * if that binding is not a ScriptFormBaseBinding.
     */
    private val binding: ScriptFormBaseBinding
        get() = fragment.binding as ScriptFormBaseBinding

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                fragment.showNoInternetDialog3()
            }
            1 -> {
                fragment.showNoInternetDialog3()
            }
            2 -> {
                val imm: InputMethodManager = fragment.requireActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // SHOW_IMPLICIT asks for the keyboard without forcing it; afterwards the script
                // field gets a ScriptTouchListener built with the same code 2.
                imm.showSoftInput(binding.scriptEdit, InputMethodManager.SHOW_IMPLICIT)

                binding.scriptEdit.setOnTouchListener(ScriptTouchListener(fragment, 2))
            }

            3 -> {
                // Focus and any composing text are dropped before hiding, so no pending input
                // stays attached; the field's window token tells the input manager which window's
                // keyboard to close.
                binding.scriptEdit.clearFocus()
                binding.scriptEdit.clearComposingText()
                val imm: InputMethodManager = fragment.requireActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.scriptEdit.getWindowToken(), 0)
            }

            else -> {

                // The checks run in this order and stop at the first failure, each showing one
                // toast: empty script, then empty selectedLanguage, voiceId and voiceType. The
                // network check runs only when all four are set.
                if (binding.scriptEdit.text.toString().isEmpty()) {
                    Toast.makeText(
                        fragment.requireContext(),
                        "Please Enter Script",
                        Toast.LENGTH_SHORT
                    ).show()
                } else if ((fragment.selectedLanguage.isEmpty())) {
                    Toast.makeText(
                        fragment.requireContext(),
                        "Please select Language",
                        Toast.LENGTH_SHORT
                    ).show()
                } else if ((fragment.voiceId.isEmpty())) {
                    Toast.makeText(
                        fragment.requireContext(),
                        "Please Select VoiceId",
                        Toast.LENGTH_SHORT
                    ).show()
                } else if ((fragment.voiceType.isEmpty())) {
                    Toast.makeText(
                        fragment.requireContext(),
                        "Please Select VoiceType",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // With no network the fragment's no-internet dialog ends the flow; with
                    // network, a missing loginUser key in tinyDB shows the sign-in dialog instead
                    // of the cost dialog.
                    if (!fragment.isNetworkAvailable()) {
                        fragment.showNoInternetDialog()
                    } else {
                        if (!fragment.tinyDB.contains("loginUser")) {
                            val dialogLogin = Dialog(fragment.requireContext())
                            with(dialogLogin) {
                                window?.let {
                                    WindowUtils.setBackgroundColor(
                                        0,
                                        it
                                    )
                                }
                                requestWindowFeature(Window.FEATURE_NO_TITLE)
                                setCancelable(false)
                                setContentView(R.layout.dialog_please_signin)
                            }
                            val submit = dialogLogin.findViewById<RelativeLayout>(R.id.btn_submit)
                            val close = dialogLogin.findViewById<ImageView>(R.id.closeDialog)
                            submit.setOnClickListener(ActionClickListener(11, dialogLogin, fragment))
                            close.setOnClickListener(DialogDismissClickListener(dialogLogin, 17))
                            // The params copy the window's current attributes, widen them to full
                            // width with content height, and are assigned after show().
                            val lp = WindowManager.LayoutParams()
                            lp.copyFrom(dialogLogin.window?.attributes)
                            lp.width = WindowManager.LayoutParams.MATCH_PARENT
                            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
                            dialogLogin.show()
                            dialogLogin.window?.attributes = lp
                        } else {

                            val builder2 =
                                AlertDialog.Builder(fragment.requireActivity(), R.style.MyDialogStyle)
                            //create a view from a layout
                            val view2 = DataBindingUtil.inflate<CreditsBaseBinding>(
                                LayoutInflater.from(fragment.requireActivity()),
                                R.layout.dialog_generate,
                                null,
                                false
                            )
                            builder2.setView(view2.root)
                            val alertDialog2 = builder2.create()
                            alertDialog2?.window?.requestFeature(Window.FEATURE_NO_TITLE)
                            alertDialog2?.window?.let {
                                WindowUtils.setBackgroundColor(
                                    0,
                                    it
                                )
                            }
                            alertDialog2?.window?.setDimAmount(0.8f)
                            // The presenter picture loads from fragment.pictureUrl, and the
                            // thumbnail drawable shows while loading and on error.
                            with(Glide.with(fragment.requireContext()).load(fragment.pictureUrl)) {
                                placeholder(R.drawable.thumbnail)
                                    .error(R.drawable.thumbnail)
                                    .into(view2.presenterImage)
                            }

                            alertDialog2?.setContentView(view2.root)
                            view2.mainLayout.visibility = View.GONE
                            // Each credit covers 150 characters of script
                            val languageResponse = (fragment.state.credits ?: 0) * 150
                            val length = binding.scriptEdit.text?.length ?: 0

                            // A null credits count gives a limit of 0, so any script, already
                            // known to be non-empty, lands in the disabled branch.
                            if (length <= languageResponse) {
                                // Locale.US keeps the decimal separator a dot, so the formatted
                                // text parses as a BigDecimal under any device locale.
                                val df = DecimalFormat("0.#####", DecimalFormatSymbols(Locale.US))
                                val seconds = length.toDouble() / 150
                                val secondsToString = df.format(seconds)
                                println(secondsToString)
                                // Example: 3 credits give a limit of 450; a 320-character script
                                // gives 320/150 = 2.13333…, formatted "2.13333", and CEILING turns
                                // that into a cost of 3, so a partial block of 150 characters
                                // costs a whole credit.
                                fragment.cost =
                                    BigDecimal(secondsToString).setScale(0, RoundingMode.CEILING)
                                view2.creditText.text = "${fragment.cost} Credits"
                            } else {
                                view2.creditText.text =
                                    "You don't have enough credits to generate video"

                                // Over the limit, Generate is disabled and dimmed, and
                                // fragment.cost is left unchanged.
                                view2.generateButton.isEnabled = false
                                view2.generateButton.alpha = 0.5f
                            }
                            // The Generate listener gets the fragment, which holds the cost set
                            // above, and this dialog.
                            view2.generateButton.setOnClickListener(ActionClickListener(12, fragment, alertDialog2))

                            view2.closeImage.setOnClickListener(DialogDismissClickListener(alertDialog2, 1))
                            //display dialog
                            val lp = WindowManager.LayoutParams()
                            lp.copyFrom(alertDialog2.window?.attributes)
                            lp.width = WindowManager.LayoutParams.MATCH_PARENT
                            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
                            alertDialog2.show()
                            // Once the dialog is not cancelable, back presses and outside taps do
                            // not dismiss it.
                            alertDialog2.setCancelable(false)
                            alertDialog2.window?.attributes = lp
                        }
                    }
                }
            }
        }
    }
}
