/*
 * Drives the whole sign-in flow. onCreate builds a Google client that asks for an ID token for the
 * app's web client and for the email, wires the guest and Google buttons to LoginClickListener
 * kinds 0 and 1, and fetches the push token for ResultHandler kind 2. A result carrying
 * signInRequestCode becomes a play-services account, whose ID token signs in to firebase-auth. A
 * fresh firebase ID token then goes to LoginCompleteListener. A failed Google pick or a failed
 * firebase sign-in only hides the loader. onLoginSuccess ends the screen.
 */
package com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities

import android.app.Dialog
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import app.databinding.ActivityLoginBinding
import android.view.View
import android.view.Window
import android.widget.RelativeLayout
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GetTokenResult
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R
import app.callbacks.AdDismissCallback
import app.callbacks.LoginClickListener
import app.callbacks.LoginCompleteListener
import app.callbacks.PreferencesProvider
import app.callbacks.ResultCallbackListener
import app.coroutine.ResultHandler
import ads.AdHolder
import config.ApiConfig
import storage.TinyDb
import ui.BaseActivity

/**
 * The sign-in screen: a guest button (device registration) and a Google button (play-services
 * sign-in, then firebase-auth, then the backend login).
 */
class LoginActivity : BaseActivity() {

    companion object {
        const val initFlag = 0

        /**
         * Static so the listeners can call it with the activity. binding is lateinit, so this
         * works only after onCreate has inflated it.
         */
        @JvmStatic
        fun hideLoading(activity: LoginActivity) {
            activity.binding.loader.visibility = View.GONE
        }

        /** Ends like AdDismissCallback kind 1: through the loaded interstitial, else straight to main. */
        @JvmStatic
        fun onLoginSuccess(activity: LoginActivity) {
            hideLoading(activity)
            // The ad is shown before its callback is attached, and the return keeps this screen
            // open while the ad is up. Leaving for the main screen is then up to AdDismissCallback
            // kind 1.
            val interstitialAd = AdHolder.currentAd
            if (interstitialAd != null) {
                interstitialAd.show(activity)
                interstitialAd.fullScreenContentCallback = AdDismissCallback(activity, 1)
                return
            }
            activity.startActivity(Intent(activity, MainActivity::class.java))
            // Finishing removes the sign-in screen, so back from the main screen does not return
            // to it.
            activity.finish()
        }
    }

    lateinit var binding: ActivityLoginBinding
    lateinit var mgoogleSignInClient: GoogleSignInClient

    /**
     * Only a result carrying this request code is handled in onActivityResult; any other result
     * just goes to super.
     */
    @JvmField
    val signInRequestCode = 100

    @JvmField
    val gson = Gson()

    /**
     * Built on first read by the PreferencesProvider.SHARED_PREF_A function, cast to one that
     * yields ApiConfig.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val apiConfig: Lazy<ApiConfig> = lazy(PreferencesProvider.SHARED_PREF_A as () -> ApiConfig)

    /**
     * The TinyDb is created on the first getPrefs call, so it never exists before the activity has
     * a context.
     */
    private val tinyDbHolder = lazy { TinyDb(this) }

    fun getPrefs(): TinyDb = tinyDbHolder.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The ID token requested here is what firebaseAuthWithGoogle later reads as
        // account.idToken.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        mgoogleSignInClient = GoogleSignIn.getClient(this, gso)

        binding.btnGuest.setOnClickListener(LoginClickListener(this, 0))
        binding.btnGoogle.setOnClickListener(LoginClickListener(this, 1))

        // The push token goes with both logins; ResultHandler kind 2 stores it as FCMTOKEN_KEY.
        FirebaseMessaging.getInstance().token.addOnSuccessListener(ResultCallbackListener(0, ResultHandler(this, 2)))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == signInRequestCode) {
            try {
                // getResult throws ApiException when sign-in failed or was cancelled, so the catch
                // only clears the loader.
                val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
                firebaseAuthWithGoogle(account)
            } catch (e: ApiException) {
                hideLoading(this)
            }
        }
    }

    /** The account's ID token signs in to firebase-auth; that user's ID token goes to the backend login. */
    private fun firebaseAuthWithGoogle(account: GoogleSignInAccount) {
        binding.loader.visibility = View.VISIBLE
        val auth = FirebaseAuth.getInstance()
        // The null second argument means the credential carries only the ID token, with no access
        // token.
        auth.signInWithCredential(GoogleAuthProvider.getCredential(account.idToken, null))
            .addOnCompleteListener(this) { task ->
                val user = auth.currentUser
                // Both the task's success and a signed-in current user are needed before a token
                // is asked for.
                if (task.isSuccessful && user != null) {
                    @Suppress("UNCHECKED_CAST")
                    user.getIdToken(true).addOnCompleteListener(
                        LoginCompleteListener(this, user.email, user.uid, account.givenName, account.familyName)
                            as OnCompleteListener<GetTokenResult>
                    )
                } else {
                    hideLoading(this)
                }
            }
    }

    /**
     * false when there is no active network (null info); a connection still being set up counts as
     * online.
     */
    fun isOnline(): Boolean {
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
    }

    /**
     * The dialog cannot be cancelled by back or an outside tap. Each of its buttons, when present
     * in the layout, only dismisses it.
     */
    fun showOfflineDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_no_internet)
        dialog.findViewById<RelativeLayout>(R.id.btnCancel)?.setOnClickListener { dialog.dismiss() }
        dialog.findViewById<RelativeLayout>(R.id.btnTryAgain)?.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
