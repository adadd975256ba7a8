/*
 * The settings screen builds a Google sign-in client, loads a native banner ad, and hands each row
 * to SettingClickListener with its own code, 0 to 7 plus 8 for the login/logout row. The last row
 * reads "Log In" when the loginUser flag is false. requestLogout sends the logout call with the
 * stored auth token, and its answer goes to ApiCallback with code 2. The screen closes on Back, or
 * on resume while the isfromsetting flag is true, and exitSettings clears that flag.
 */
package com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.view.Window
import android.view.WindowManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R
import storage.TinyDb
import app.callbacks.ApiCallback
import app.callbacks.SettingClickListener
import app.callbacks.SettingDialogClickListener
import app.callbacks.DialogDismissClickListener
import util.WindowUtils
import ads.BaseAdActivity
import app.databinding.SettingsBaseBinding
import service.ApiService
import network.RetrofitClient
import events.EventBus

class SettingActivity : BaseAdActivity(R.layout.activity_setting) {

    companion object {
        const val defaultFlag = 0
    }

    lateinit var tinydb: TinyDb
    /**
     * Assigned in onCreate, so it is only usable after the screen has been created.
     */
    lateinit var googleSignInClient: GoogleSignInClient

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        tinydb = TinyDb(this)
        // Asks for an ID token issued for the default_web_client_id client, together with the
        // account's email.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(this, gso)
        (binding as SettingsBaseBinding).txtAppcode.text = "Version (1.7)"

        val adContainer = findViewById<View>(R.id.adframe) as LinearLayout

        loadNativeBannerAd(this, adContainer)
        tinydb.getString("FCMTOKEN_KEY")

        (binding as SettingsBaseBinding).imgBack.setOnClickListener(SettingClickListener(this,0))
        (binding as SettingsBaseBinding).layoutPremium.setOnClickListener(SettingClickListener(this,1))
        (binding as SettingsBaseBinding).btnHelp.setOnClickListener(SettingClickListener(this,2))
        (binding as SettingsBaseBinding).moreApp.setOnClickListener(SettingClickListener(this,3))
        (binding as SettingsBaseBinding).privacyPolicy.setOnClickListener (SettingClickListener(this,4))
        (binding as SettingsBaseBinding).shareApp.setOnClickListener (SettingClickListener(this,5))
        (binding as SettingsBaseBinding).feedback.setOnClickListener (SettingClickListener(this,6))
        (binding as SettingsBaseBinding).contactUs.setOnClickListener (SettingClickListener(this,7))

        // Only the label changes; the row receives the same listener code 8 whether or not a login
        // is stored.
        if (!tinydb.getBoolean("loginUser")) {
            (binding as SettingsBaseBinding).txtViewlogout.text = "Log In"
        }

        (binding as SettingsBaseBinding).logout.setOnClickListener(SettingClickListener(this,8))
    }

    fun requestLogout() {
        // Builds the client with the stored auth token and queues the call asynchronously, so the
        // result arrives later through ApiCallback.
        RetrofitClient.getClient(tinydb.getString("auth_token")).create(ApiService::class.java)
            .logout().enqueue(ApiCallback(this, 2))
    }

    /**
     * The sign-in dialog of the Login row when no login is stored: its button opens LoginActivity,
     * the close icon only dismisses it (the same dialog the Premium row shows).
     */
    fun showLoginDialog() {
        val dialog = WindowUtils.signInDialog(this)
        // The non-null assertions throw if the sign-in layout lacks btn_submit or closeDialog.
        dialog.findViewById<RelativeLayout>(R.id.btn_submit)!!
            .setOnClickListener(SettingDialogClickListener(dialog, this))
        dialog.findViewById<ImageView>(R.id.closeDialog)!!
            .setOnClickListener(DialogDismissClickListener(dialog, 3))
        WindowUtils.showFullWidth(dialog)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {

        // Back sends an EventBus bundle, closes the screen, and is still passed on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val bundle = Bundle()
            bundle.putBoolean("Download", true)
            // Posts a bundle with Download set to true on the EventBus before the screen finishes.
            EventBus.send(bundle)
            exitSettings()
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * finish() only schedules closing the screen, so the flag reset after it still runs.
     */
    fun exitSettings() {
        finish()
        finish()
        tinydb.putBoolean("isfromsetting", false)
    }

    override fun onResume() {
        super.onResume()
        // When the flag is still true on returning to this screen, the screen closes at once and
        // the flag is cleared.
        if (tinydb.getBoolean("isfromsetting")) {
            exitSettings()
        }
    }
}
