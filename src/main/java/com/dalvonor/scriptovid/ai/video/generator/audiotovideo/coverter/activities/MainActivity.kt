/*
 * The app's main screen hosts a three-tab bottom bar (home, news, profile) that swaps a fragment
 * into flFragment, and onCreate starts several independent jobs. Those jobs are a native ad load,
 * an interstitial preload when none is held, an in-app update check with an install-state
 * listener, a Remote Config fetch, and a coroutine run. A guide dialog appears on the first launch
 * only, and a non-cancelable no-internet dialog appears when there is no network. Back shows a
 * bottom-sheet exit dialog instead of leaving. This activity is handed, with an integer code, to
 * the click and callback listeners that the tabs, dialogs and async tasks use.
 */
package com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import snackbar.ActionClickListener
import tasklisteners.RemoteConfigCompleteListener
import ads.CallbackDispatcher
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.LoginUserModel
import dialogs.RetryClickListener
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as StartForResultContract
import util.WindowUtils
import storage.TinyDb
import ads.AdHelper
import ads.NativeAdListener
import ads.NativeAdStore
import app.callbacks.AdDismissCallback
import app.callbacks.DialogDismissClickListener
import app.callbacks.InstallStateListener
import app.callbacks.MainClickListener
import app.callbacks.ResultCallbackListener
import app.callbacks.UpdateCreditCoroutine
import app.callbacks.UpdateResultHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ads.BaseAdActivity
import ads.BaseAdFragment
import ads.AdHolder
import app.databinding.MainBaseBinding
import app.avatar.HomeFragment
import app.avatar.NewsFragment
import app.avatar.ProfileFragment
import com.google.gson.Gson

class MainActivity : BaseAdActivity(R.layout.activity_main) {

    /**
     * Assigned in onCreate and read in onDestroy, so onDestroy relies on onCreate having reached
     * the assignment.
     */
    lateinit var appUpdateManager: AppUpdateManager
    lateinit var mFirebaseRemoteConfig: FirebaseRemoteConfig
    @JvmField
    var exitDialog: Dialog? = null
    /**
     * Set once in onCreate from the JSON stored under loginResponse.
     */
    var loginUser: LoginUserModel? = null
    lateinit var tinyDB: TinyDb
    // The tab a tap chose (1 home, 2 news, 3 profile); the tab to show once an interstitial closes.
    @JvmField var selectedTab = 0
    @JvmField
    val updateRequestCode = 9001
    /**
     * Built once per activity so that the very instance registered in onCreate is the one
     * unregistered in onDestroy.
     */
    val installStateListener = InstallStateListener(this)
    // What UpdateCreditCoroutine collects (its event subscription).
    val itemList = ArrayList<Any>()

    init {
        // Activity-result registration has to happen before the activity is started, and running
        // it during construction meets that.
        registerForActivityResult(StartForResultContract(), CallbackDispatcher(27))
    }

    companion object {
        @JvmField
        var sessionCount = 0

        // Tab taps on all three tabs; every third tap may show the interstitial.
        @JvmField
        var clickCount = 0

        // Offers to install an update that has finished downloading.
        @JvmStatic
        fun showCustomSnackbar(activity: MainActivity) {
            // The snackbar is anchored on llMain, so that view must exist in the current layout;
            // LENGTH_INDEFINITE keeps the prompt up until the action is tapped or it is dismissed.
            val snackbar = Snackbar.make(
                activity.findViewById(R.id.llMain),
                "A new version of the app has been downloaded. Do you want to install it now?",
                Snackbar.LENGTH_INDEFINITE
            )
            snackbar.setAction("Install", MainClickListener(activity, 4))
            snackbar.setActionTextColor(activity.resources.getColor(R.color.white))
            snackbar.show()
        }
    }

    /**
     * Shows a non-cancelable dialog, so Back and outside taps can't close it and only its Cancel
     * or Try Again buttons act. Try Again gets its own button, the loader layout, this activity
     * and the dialog, with code 2.
     */
    fun showNoInternetDialog2() {
        val dialog = Dialog(this)
        val window = dialog.window
        if (window != null) {
            WindowUtils.setBackgroundColor(0, window)
        }
        // Window features must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_no_internet)

        val btnCancel = dialog.findViewById<RelativeLayout>(R.id.btnCancel)
        val btnTryAgain = dialog.findViewById<RelativeLayout>(R.id.btnTryAgain)
        val loaderLayout = dialog.findViewById<RelativeLayout>(R.id.loaderLayout)

        btnCancel.setOnClickListener(DialogDismissClickListener(dialog, 1))

        btnTryAgain.setOnClickListener(
            RetryClickListener(
                btnTryAgain,
                loaderLayout,
                this,
                dialog,
                2
            )
        )

        val layoutParams = WindowManager.LayoutParams()
        // Starts from the window's current attributes so that only width and height differ when
        // the set is written back.
        layoutParams.copyFrom(dialog.window?.attributes)
        // Full width and content height, applied to the window once the dialog is showing.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog.show()
        dialog.window?.attributes = layoutParams
    }

    /**
     * Both calls are null-safe, so nothing happens when AdHolder holds no ad. The dismiss callback
     * (code 2) is attached to that same ad after show is called.
     */
    fun showInterstitialAd() {
        AdHolder.currentAd?.show(this)
        AdHolder.currentAd?.setFullScreenContentCallback(AdDismissCallback(this, 2))
    }

    /**
     * Never calls super, so Back doesn't pop the fragment back stack or close the activity; only
     * the exit dialog's button (code 3) acts on leaving. Each press inflates a fresh view and
     * builds a new Dialog, and exitDialog points at the newest one.
     */
    override fun onBackPressed() {
        val view = this@MainActivity.layoutInflater.inflate(R.layout.dialog_exit, null)
        val btnExit = view.findViewById<View>(R.id.btnexit) as TextView
        val adFrame = view.findViewById<View>(R.id.adframe) as LinearLayout
        val nativeAd = NativeAdStore.nativeAd
        // The ad frame is made visible and filled only when a cached native ad exists; otherwise
        // it keeps the layout's own visibility.
        if (nativeAd != null) {
            val adView = layoutInflater.inflate(R.layout.nativevideo_ad, null) as NativeAdView
            adFrame.visibility = View.VISIBLE
            BaseAdActivity.populateNativeAdView(nativeAd, adView)
            // Clearing first keeps the frame to a single ad view.
            adFrame.removeAllViews()
            adFrame.addView(adView)
        }
        exitDialog = Dialog(this, R.style.MaterialDialogSheet).apply { setContentView(view) }
        exitDialog?.setCancelable(true)
        exitDialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Full width, wrapped height and bottom gravity, so the sheet spans the width at the bottom
        // of the screen.
        exitDialog?.window?.setGravity(Gravity.BOTTOM)
        exitDialog?.show()
        btnExit.setOnClickListener(MainClickListener(this, 3))
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The builder needs a non-null unit id, so a missing id becomes an empty string.
        val adUnit = AppStartActivity.nativeAdUnitId ?: ""

        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()

        // The loaded ad goes to CallbackDispatcher(25) and ad events go to NativeAdListener. Media
        // is asked for in square ratio, and video starts muted.
        val adLoader = AdLoader.Builder(this, adUnit).forNativeAd(CallbackDispatcher(25)).withAdListener(
            NativeAdListener()
        ).withNativeAdOptions(
            NativeAdOptions.Builder()
                .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_SQUARE)
                .setVideoOptions(videoOptions)
                .build()
        ).build()

        // The request runs asynchronously, and onCreate carries on without waiting for it.
        adLoader.loadAd(AdRequest.Builder().build())

        tinyDB = TinyDb(this)
        // Clears the flag that SettingActivity checks in onResume, so a later return to settings
        // doesn't close it straight away.
        tinyDB.putBoolean("isfromsetting", false)
        // Gson gives null for an empty string, so with no stored login loginUser is null.
        loginUser = Gson().fromJson(
            tinyDB.getString("loginResponse"),
            LoginUserModel::class.java
        )

        // The flag is written before the dialog is built, so the guide is offered only once,
        // however it ends up being closed.
        if (!tinyDB.getBoolean("firstTime")) {
            tinyDB.putBoolean("firstTime", true)
            val dialog = Dialog(this)
            val window = dialog.window
            if (window != null) {
                WindowUtils.setBackgroundColor(0, window)
            }
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.dialog_guide_video)
            val btnWatch = dialog.findViewById<RelativeLayout>(R.id.btnwatch)
            val dismiss = dialog.findViewById<ImageView>(R.id.closeDialog)

            // The watch button goes to ActionClickListener (code 2), and the close icon only
            // dismisses the dialog.
            btnWatch.setOnClickListener(ActionClickListener(2, this, dialog))
            dismiss.setOnClickListener(DialogDismissClickListener(dialog, 2))
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(dialog.window?.attributes)
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            dialog.show()
            dialog.window?.attributes = layoutParams
        }
        // Startup continues whether or not the dialog shows, so the ad, update and config requests
        // below are still made offline.
        if (!isNetworkAvailable()) {
            showNoInternetDialog2()
        }
        // Loads only when no interstitial is held, so an ad that is already loaded isn't replaced.
        if (AdHolder.currentAd == null) {
            AdHelper.loadInterstitial(this)
        }

        // This ad container is separate from the exit dialog's frame, and it is filled through the
        // base class's loadNativeAd.
        val adContainer = findViewById<View>(R.id.adframe) as LinearLayout
        loadNativeAd(this, adContainer)

        appUpdateManager = AppUpdateManagerFactory.create(this)
        // Registered here and removed in onDestroy, so a download that ends while the app is away
        // still brings the install prompt.
        appUpdateManager.registerListener(installStateListener)
        // The update info arrives asynchronously and only success is handled here, through
        // UpdateResultHandler with code 0.
        appUpdateManager.appUpdateInfo.addOnSuccessListener(
            ResultCallbackListener(2, UpdateResultHandler(this, 0))
        )

        // Firebase reads google_app_id, google_api_key and project_id from the app's resources.
        FirebaseApp.initializeApp(this)
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // With a five-second minimum interval, almost every launch fetches fresh values instead of
        // reusing cached ones.
        val fetchSetting = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(5)
            .build()
        mFirebaseRemoteConfig.setConfigSettingsAsync(fetchSetting)
        // The listener is bound to this activity, so the task drops it when the activity stops;
        // the result is handled with code 3.
        mFirebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener(this, RemoteConfigCompleteListener(this, 3))

        // Runs UpdateCreditCoroutine on the main thread with itemList and this activity.
        CoroutineScope(Dispatchers.Main).launch { UpdateCreditCoroutine(itemList, this@MainActivity).run() }

        // Home is selected before the tab listeners are attached, and codes 0, 1 and 2 stand for
        // home, news and profile.
        selectHomeTab()
        (this.binding as MainBaseBinding).homeTab.setOnClickListener(MainClickListener(this, 0))
        (this.binding as MainBaseBinding).newsTab.setOnClickListener(MainClickListener(this, 1))
        (this.binding as MainBaseBinding).profileTab.setOnClickListener(MainClickListener(this, 2))
    }

    /**
     * Each swap goes on the back stack, but onBackPressed never calls super, so Back shows the
     * exit dialog and does not pop these entries. As with any commit, calling this after state is
     * saved throws IllegalStateException.
     */
    fun replaceFragment(fragment: BaseAdFragment<*>) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.flFragment, fragment, null)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the same listener instance that onCreate registered.
        appUpdateManager.unregisterListener(installStateListener)
    }

    /**
     * Each tab selector sets all three icons and backgrounds, replaces the fragment, and then
     * disables only the chosen tab. Tapping the current tab again therefore can't stack another
     * copy of its fragment.
     */
    fun selectHomeTab() {
        (this.binding as MainBaseBinding).homeIcon.setImageResource(R.drawable.home)
        (this.binding as MainBaseBinding).profileIcon.setImageResource(R.drawable.profile_)
        (this.binding as MainBaseBinding).newsIcon.setImageResource(R.drawable.news_unselected)
        (this.binding as MainBaseBinding).homeTab.setBackgroundResource(R.drawable.bottom_icon_bg)
        (this.binding as MainBaseBinding).profileTab.setBackgroundResource(0)
        (this.binding as MainBaseBinding).newsTab.setBackgroundResource(0)
        replaceFragment(
            HomeFragment()
        )
        (this.binding as MainBaseBinding).homeTab.isEnabled = false
        (this.binding as MainBaseBinding).newsTab.isEnabled = true
        (this.binding as MainBaseBinding).profileTab.isEnabled = true
    }

    /**
     * Same steps as selectHomeTab, with news as the chosen tab.
     */
    fun selectNewsTab() {
        (this.binding as MainBaseBinding).homeIcon.setImageResource(R.drawable.home_)
        (this.binding as MainBaseBinding).newsIcon.setImageResource(R.drawable.news_selected)
        (this.binding as MainBaseBinding).profileIcon.setImageResource(R.drawable.profile_)
        (this.binding as MainBaseBinding).newsTab.setBackgroundResource(R.drawable.bottom_icon_bg)
        (this.binding as MainBaseBinding).homeTab.setBackgroundResource(0)
        (this.binding as MainBaseBinding).profileTab.setBackgroundResource(0)
        replaceFragment(
            NewsFragment()
        )
        (this.binding as MainBaseBinding).homeTab.isEnabled = true
        (this.binding as MainBaseBinding).newsTab.isEnabled = false
        (this.binding as MainBaseBinding).profileTab.isEnabled = true
    }

    /**
     * Same steps as selectHomeTab, with profile as the chosen tab.
     */
    fun selectProfileTab() {
        (this.binding as MainBaseBinding).homeIcon.setImageResource(R.drawable.home_)
        (this.binding as MainBaseBinding).newsIcon.setImageResource(R.drawable.news_unselected)
        (this.binding as MainBaseBinding).profileIcon.setImageResource(R.drawable.profile)
        (this.binding as MainBaseBinding).profileTab.setBackgroundResource(R.drawable.bottom_icon_bg)
        (this.binding as MainBaseBinding).homeTab.setBackgroundResource(0)
        (this.binding as MainBaseBinding).newsTab.setBackgroundResource(0)
        replaceFragment(
            ProfileFragment()
        )

        (this.binding as MainBaseBinding).homeTab.isEnabled = true
        (this.binding as MainBaseBinding).newsTab.isEnabled = true
        (this.binding as MainBaseBinding).profileTab.isEnabled = false
    }

}
