/*
 * Handles a tap on one settings row, choosing the behaviour from the action code fixed at
 * construction. Codes 0 to 7 each map to one branch, and any other value falls through to the
 * logout branch. Most branches first ask the activity whether the network is available and show
 * its no-internet dialog instead when offline. The dialog branches build a title-less dialog, wire
 * its buttons to other listener classes, then stretch it to full width. Sign-in state is read from
 * the activity's tinydb key "loginUser".
 */
package app.callbacks

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.cardview.widget.CardView
import events.EventBus
import util.WindowUtils
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.AppStoreActivity
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.PurchaseActivity
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.SettingActivity
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.UserGuideActivity
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.WebViewActivity
import kotlin.jvm.internal.Ref

/**
 * action selects the branch in onClick. activity supplies tinydb, the network check and the dialog
 * helpers, and it is the context for every Intent and Dialog created here.
 */
class SettingClickListener(private val action: Int, private val activity: SettingActivity) :
    View.OnClickListener {
    /** SettingActivity passes itself first, then the row. */
    constructor(activity: SettingActivity, action: Int) : this(action, activity)

    override fun onClick(v: View) {
        when (action) {
            // Sends a bundle with Download=true over EventBus before finishing, so any EventBus
            // subscriber receives it as the settings screen closes.
            0 -> {
                val bundle = Bundle()
                bundle.putBoolean("Download", true)
                EventBus.send(bundle)
                activity.finish()
            }
            1 -> {
                // Users not flagged as signed in get a sign-in prompt instead of the purchase
                // screen.
                if (!activity.tinydb.getBoolean("loginUser")) {
                    val dialog_pleaseSignIn = Dialog(activity)
                    dialog_pleaseSignIn.window?.let {
                        WindowUtils.setBackgroundColor(
                            0,
                            it
                        )
                    }
                    dialog_pleaseSignIn.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    // Back press and outside taps can't close this prompt, so the close icon and
                    // the sign-in button wired below are its only exits.
                    dialog_pleaseSignIn.setCancelable(false)
                    dialog_pleaseSignIn.setContentView(R.layout.dialog_please_signin)
                    val btn_please_SignIn = dialog_pleaseSignIn.findViewById<RelativeLayout>(R.id.btn_submit)
                    val close_please_SignIn = dialog_pleaseSignIn.findViewById<ImageView>(R.id.closeDialog)
                    btn_please_SignIn.setOnClickListener(
                        SettingDialogClickListener(
                            dialog_pleaseSignIn,
                            activity
                        )
                    )
                    close_please_SignIn.setOnClickListener(DialogDismissClickListener(dialog_pleaseSignIn, 3))
                    // Copies the window's current attributes, then sets width -1 (MATCH_PARENT)
                    // and height -2 (WRAP_CONTENT), so the dialog spans the screen width and is
                    // only as tall as its content.
                    val params = WindowManager.LayoutParams()
                    params.copyFrom(dialog_pleaseSignIn.window?.attributes)
                    params.width = -1
                    params.height = -2
                    dialog_pleaseSignIn.show()
                    // The widened attributes are applied once the dialog is already showing.
                    dialog_pleaseSignIn.window?.attributes = params
                } else {
                    activity.startActivity(
                        Intent(
                            activity,
                            PurchaseActivity::class.java
                        )
                    )
                    // startActivity only queues the launch, so this flag is written before
                    // PurchaseActivity starts.
                    activity.tinydb.putBoolean("isfromsetting", true)
                }
            }
            2 -> {
                // When offline, the tap shows the activity's no-internet dialog and opens nothing.
                if (!activity.isNetworkAvailable()) {
                    activity.showNoInternetDialog()
                } else {
                    activity.startActivity(
                        Intent(
                            activity,
                            UserGuideActivity::class.java
                        )
                    )
                }
            }
            3 -> {
                if (!activity.isNetworkAvailable()) {
                    activity.showNoInternetDialog()
                } else {
                    activity.startActivity(
                        Intent(
                            activity,
                            AppStoreActivity::class.java
                        )
                    )
                }
            }
            4 -> {
                if (!activity.isNetworkAvailable()) {
                    activity.showNoInternetDialog()
                } else {
                    // The page address and its heading are passed as the "url" and "title" extras.
                    val intent = Intent(activity, WebViewActivity::class.java)
                    intent.putExtra(
                        "url",
                        "https://app.example/index.php/privacy-policy/"
                    )
                    intent.putExtra("title", "Privacy Policy")
                    activity.startActivity(intent)
                }
            }
            5 -> {
                // Any exception while building or launching the share chooser is only printed, so
                // the tap then does nothing visible.
                try {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(
                        Intent.EXTRA_SUBJECT,
                        activity.resources.getString(R.string.app_name)
                    )
                    var shareMessage = "Generate AI video with Text\n"
                    // The store link is built from the running package name, so it matches
                    // whatever package the app is installed under.
                    shareMessage =
                        "${shareMessage}https://play.google.com/store/apps/details?id=${activity.packageName}"
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                    activity.startActivity(Intent.createChooser(shareIntent, "Share with"))
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            6 -> {
                if (!activity.isNetworkAvailable()) {
                    activity.showNoInternetDialog()
                } else {
                    // The dialog sits in a Ref.ObjectRef, so the submit and cancel listeners share
                    // one mutable holder and reach the same Dialog instance.
                    val dialogHolder = Ref.ObjectRef<Dialog>()
                    dialogHolder.element = Dialog(activity)
                    dialogHolder.element.window?.let {
                        WindowUtils.setBackgroundColor(
                            0,
                            it
                        )
                    }
                    dialogHolder.element.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialogHolder.element.setContentView(R.layout.dialog_rateexperience)
                    val ivemojiRate =
                        dialogHolder.element.findViewById<ImageView>(R.id.ivemojirate)
                    val btnsubmit =
                        dialogHolder.element.findViewById<LinearLayout>(R.id.btnsubmit)
                    val lineCancel =
                        dialogHolder.element.findViewById<LinearLayout>(R.id.lineCancel)
                    val ratingBar = dialogHolder.element.findViewById<RatingBar>(R.id.rating_bar)
                    // The rating starts at 5 stars. The change listener is given the emoji
                    // ImageView along with the activity.
                    ratingBar.rating = 5f
                    ratingBar.onRatingBarChangeListener =
                        app.callbacks.RatingChangeListener(activity, ivemojiRate)
                    btnsubmit.setOnClickListener(
                        ShowImageOrRatingClickListener(
                            ratingBar,
                            dialogHolder,
                            activity,
                            2
                        )
                    )
                    lineCancel.setOnClickListener(DialogDismissListener(0, dialogHolder))
                    // Unlike the sign-in prompt, this dialog stays cancelable, so a back press or
                    // an outside tap goes through DialogCancelListener.
                    dialogHolder.element.setOnCancelListener(DialogCancelListener(0))
                    val params = WindowManager.LayoutParams()
                    params.copyFrom(dialogHolder.element.window?.attributes)
                    params.width = -1
                    params.height = -2
                    dialogHolder.element.show()
                    dialogHolder.element.window?.attributes = params
                }
            }
            7 -> {
                // ACTION_SENDTO with a bare mailto: URI limits resolution to email clients. The
                // address travels in EXTRA_EMAIL as a one-element array, with an empty subject and
                // body.
                val emailIntent = Intent(Intent.ACTION_SENDTO)
                emailIntent.data = Uri.parse("mailto:") // only email apps should handle this
                emailIntent.putExtra(
                    Intent.EXTRA_EMAIL,
                    arrayOf("contact@mail.example")
                )
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "")
                emailIntent.putExtra(Intent.EXTRA_TEXT, "")
                // If no installed app can handle the intent, startActivity throws
                // ActivityNotFoundException, which is turned into a short toast instead of a
                // crash.
                try {
                    activity.startActivity(emailIntent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(activity, "No email app found", Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                // Every action code outside 0 to 7 lands here. Offline comes first, then a user
                // who is not signed in gets the login dialog, and only an online, signed-in user
                // is asked to confirm logout.
                if (!activity.isNetworkAvailable()) {
                    activity.showNoInternetDialog()
                } else if (!activity.tinydb.getBoolean("loginUser")) {
                    activity.showLoginDialog()
                } else {
                    val dialog_askLogout = Dialog(activity)
                    if (dialog_askLogout.window != null) dialog_askLogout.window?.let {
                        WindowUtils.setBackgroundColor(
                            0,
                            it
                        )
                    }
                    dialog_askLogout.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog_askLogout.setContentView(R.layout.dialog_asklogout)
                    val btnLogout = dialog_askLogout.findViewById<CardView>(R.id.btnLogout)
                    val lineCancel =
                        dialog_askLogout.findViewById<LinearLayout>(R.id.lineCancel)
                    btnLogout.setOnClickListener(SettingDialogClickListener(activity, dialog_askLogout))
                    lineCancel.setOnClickListener(DialogDismissClickListener(dialog_askLogout, 4))
                    // Same full-width, wrap-height sizing as the other dialogs.
                    val params = WindowManager.LayoutParams()
                    params.copyFrom(dialog_askLogout.window?.attributes)
                    params.width = -1
                    params.height = -2
                    dialog_askLogout.window?.attributes = params
                    dialog_askLogout.show()
                }
            }
        }
    }
}
