/*
 * Routes clicks from views of a ScriptFragment through one listener whose id picks the action:
 * open a no-internet dialog, show or hide the soft keyboard for the fragment's scriptEditText, or
 * check the script, language, voice and voice type before generation starts. It reads all its
 * state from the fragment it holds (binding, selectedLanguage, voiceId, voiceType, tinyDB) and
 * keeps nothing of its own beyond that reference and the id. When generation starts, it sends a
 * Bundle with finalImage true on EventBus, shows progress, and posts a delayed task on the main
 * looper. NewsFragment subscribes to EventBus and restarts its slide timer when that Bundle
 * arrives.
 */
package app.avatar

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import app.databinding.GenerateVideoBaseBinding
import androidx.activity.b_2
import app.callbacks.DialogDismissClickListener
import dialogs.RetryClickListener
import listeners.ScriptTouchListener
import events.EventBus
import util.WindowUtils
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R

/**
 * One listener type serves several ScriptFragment views. id 0 opens the no-internet dialog, 1
 * shows the keyboard, 2 hides it, and any other value validates input and starts generation.
 */
class NewsClickHandler(
    private val context: ScriptFragment,
    private val id: Int
) : View.OnClickListener {

    /**
     * Every read of this getter builds, wires and shows a new Dialog, so reading the property is
     * what opens the dialog.
     */
    private val cancelDialog: Dialog?
        get() {
            val dialog = Dialog(context.requireContext())
            dialog.window?.let { WindowUtils.setBackgroundColor(0, it) }
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // The dialog is not cancelable, so back presses and outside touches leave it open.
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.dialog_no_internet)
            val btnCancel = dialog.findViewById<RelativeLayout>(R.id.btnCancel)
            val tryAgain = dialog.findViewById<RelativeLayout>(R.id.btnTryAgain)
            val continueLayout = dialog.findViewById<RelativeLayout>(R.id.loaderLayout)
            btnCancel.setOnClickListener(DialogDismissClickListener(dialog, 13))
            tryAgain.setOnClickListener(
                RetryClickListener(
                    tryAgain,
                    continueLayout,
                    context,
                    dialog,
                    5
                )
            )
            // Width and height go into a copy of the window attributes, which is applied after
            // show(). MATCH_PARENT stretches the dialog across the screen, and WRAP_CONTENT keeps
            // it as tall as its content.
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(dialog.window?.attributes)
            val dialogWidth = ViewGroup.LayoutParams.MATCH_PARENT
            val dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.width = dialogWidth
            layoutParams.height = dialogHeight
            dialog.show()
            dialog.window?.attributes = layoutParams
            return dialog
        }


    override fun onClick(view: View) {
        when (id) {
            // Evaluating the getter opens the dialog; the Dialog it returns is dropped.
            0 -> cancelDialog

            1 -> {
                val imm =
                    context.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // SHOW_IMPLICIT asks for the keyboard as a hint rather than forcing it, and a
                // ScriptTouchListener then takes over touches on the edit text.
                imm.showSoftInput((context.binding as GenerateVideoBaseBinding).scriptEditText, InputMethodManager.SHOW_IMPLICIT)
                (context.binding as GenerateVideoBaseBinding).scriptEditText.setOnTouchListener(ScriptTouchListener(context, 1))
            }

            // Focus and any uncommitted composing text are cleared first, then the keyboard is
            // hidden through the edit text's window token; flag 0 adds no extra hide conditions.
            2 -> {
                (context.binding as GenerateVideoBaseBinding).scriptEditText.clearFocus()
                (context.binding as GenerateVideoBaseBinding).scriptEditText.clearComposingText()
                val imm =
                    context.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow((context.binding as GenerateVideoBaseBinding).scriptEditText.windowToken, 0)
            }

            else -> {
                // The checks run in order and stop at the first failure, so only one toast
                // appears. For example, with text entered but selectedLanguage empty, the user
                // sees only the language message even if voiceId is also empty.
                if ((context.binding as GenerateVideoBaseBinding).scriptEditText.text.toString().isEmpty()) {
                    Toast.makeText(context.requireContext(), "Please Enter Script", Toast.LENGTH_SHORT).show()
                } else if (context.selectedLanguage.isEmpty()) {
                    Toast.makeText(context.requireContext(), "Please select Language", Toast.LENGTH_SHORT).show()
                } else if (context.voiceId.isEmpty()) {
                    Toast.makeText(context.requireContext(), "Please Select Voice", Toast.LENGTH_SHORT).show()
                } else if (context.voiceType.isEmpty()) {
                    Toast.makeText(context.requireContext(), "Please Select VoiceType", Toast.LENGTH_SHORT).show()
                } else {

                    // The network is checked only after all four fields pass; offline users get
                    // the fragment's own showNoInternetDialog rather than the cancelDialog getter
                    // above.
                    if (!context.isNetworkAvailable()) context.showNoInternetDialog()
                    else {
                        // When tinyDB's loginUser flag reads false, a sign-in prompt opens instead
                        // of generation.
                        if (!context.tinyDB.getBoolean("loginUser")) {
                            val dialog = Dialog(context.requireContext())
                            dialog.window?.let { WindowUtils.setBackgroundColor(0, it) }
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                            dialog.setCancelable(false)
                            dialog.setContentView(R.layout.dialog_please_signin)
                            val submit = dialog.findViewById<RelativeLayout>(R.id.btn_submit)
                            val cancel = dialog.findViewById<ImageView>(R.id.closeDialog)

                            submit.setOnClickListener(
                                snackbar.ActionClickListener(
                                    7,
                                    dialog,
                                    context
                                )
                            )

                            cancel.setOnClickListener(DialogDismissClickListener(dialog, 14))

                            // The sizing matches the getter: full width, content height, and the
                            // attributes are applied after show().
                            val layoutParams = WindowManager.LayoutParams()
                            layoutParams.copyFrom(dialog.window?.attributes)
                            val dialogWidth = ViewGroup.LayoutParams.MATCH_PARENT
                            val dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT
                            layoutParams.width = dialogWidth
                            layoutParams.height = dialogHeight

                            dialog.show()
                            dialog.window?.attributes = layoutParams


                        } else {
                            // NewsFragment's EventBus subscriber answers this finalImage event by
                            // restarting its slideTimer with a 3000 ms period.
                            val bundle = Bundle()
                            bundle.putBoolean("finalImage", true)
                            EventBus.send(bundle)

                            // Progress becomes visible at once, and the posted task runs on the
                            // main thread 3000 ms later.
                            context.setProgressVisible(true)
                            Handler(Looper.getMainLooper()).postDelayed(b_2(context, 24), 3000L)
                        }
                    }
                }
            }
        }


    }

}
