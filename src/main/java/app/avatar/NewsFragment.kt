/*
 * Sets up a screen with a two-tab ViewPager, a presenter child fragment, a sticker preview seeded
 * with a default image, and a credit count. On every resume it also refreshes the logged-in user
 * from the network. A coroutine on the main dispatcher subscribes to EventBus and turns Bundle
 * events either into preview changes or into starting and stopping slideTimer. tinyDB is assigned
 * in onViewCreated, which the lifecycle runs before the first onResume reads it. The one-time zoom
 * hint is dismissed on pause, and the timer is cancelled on destroy.
 */
package app.avatar

import android.app.Dialog
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import app.callbacks.BackgroundTask
import app.databinding.StickerTabBinding
import app.coroutine.ResultHandler
import ads.BaseAdFragment
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.LoginUserModel
import events.EventBus
import util.WindowUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import network.callbacks.ApiClient
import client.ApiClientBuilder
import sticker.StickerItem
import adapters.TabPagerAdapter
import storage.TinyDb
import java.io.File
import java.util.Timer

/**
 * Hosts the script and voice-upload tabs plus a sticker preview. It also reacts to Bundle events
 * from EventBus.send by swapping the preview or starting and stopping the slideshow timer.
 */
class NewsFragment : BaseAdFragment<ViewDataBinding>(R.layout.fragment_news) {

    /**
     * onViewCreated assigns this, and onResume relies on that having run first.
     */
    lateinit var tinyDB: TinyDb
    /**
     * A finalImage event replaces this timer rather than reusing it, because a cancelled
     * java.util.Timer cannot schedule again.
     */
    var slideTimer: Timer? = null
    /** The zoom hint; its close button (ActionClickListener 2) dismisses it. */
    @JvmField
    var zoomDialog: Dialog? = null

    /**
     * Replaces whatever is in homeViewPagerNews within this fragment's child manager and pushes
     * the change on the back stack, so back navigation restores the previous child.
     */
    fun addFragment(fragment: BaseAdFragment<*>) {
        childFragmentManager.beginTransaction()
            .replace(R.id.homeViewPagerNews, fragment)
            .addToBackStack(null)
            .commit()
    }


    override fun onResume() {
        super.onResume()

        // Gson returns null for a null or empty JSON string, and the check below covers that case;
        // a stored user with a null Id also skips the request.
        val userRespose = tinyDB.getString("loginResponse")
        val user = Gson().fromJson(userRespose, LoginUserModel::class.java)
        if (user != null) {
            val id = user.Id
            if (id != null) {
                // The client is rebuilt on each resume, so every return to this screen issues one
                // getUser request.
                val apiClient = ApiClientBuilder(requireContext(), state).build()
                ApiClient(apiClient).getUser(id, ResultHandler(this, 7))
            }
        }

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        tinyDB = TinyDb(context)



        // A first Timer exists before any event arrives, so StopCounter and onDestroy always have
        // something to cancel.
        slideTimer = Timer()


        // The flag is set before the dialog is built, so the zoom hint appears only on a view
        // creation where the flag was still unset, even if the user never closes it.
        if (!tinyDB.getBoolean("zoomanimate")) {

            tinyDB.putBoolean("zoomanimate", true)
            zoomDialog = Dialog(requireContext())
            zoomDialog?.window?.let { WindowUtils.setBackgroundColor(0, it) }
            zoomDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            zoomDialog?.setContentView(R.layout.dialog_zoom_animate)

            val cons_double = zoomDialog!!.findViewById<View>(R.id.cons_double) as ConstraintLayout
            cons_double.setOnClickListener(ActionClickListener(this@NewsFragment, 2))

            // Set dialog width and height
            val layoutParams = WindowManager.LayoutParams()
            // Uses the same sizing pattern as the other dialogs: copy the attributes, use
            // MATCH_PARENT width and content height, and apply after show().
            layoutParams.copyFrom(zoomDialog?.window?.attributes)
            val dialogWidth = WindowManager.LayoutParams.MATCH_PARENT
            val dialogHeight = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.width = dialogWidth
            layoutParams.height = dialogHeight

            // Show the dialog
            zoomDialog?.show()
            zoomDialog?.window?.attributes = layoutParams
        }
        val tabBinding = binding as StickerTabBinding
        // A null credits value is shown as 0.
        tabBinding.hatCountView.text = (state.credits ?: 0).toString()

        // Tabs appear in the order they are added, script first and voice upload second, with
        // titles taken from string resources.
        val adapter = TabPagerAdapter(childFragmentManager).apply {
            addFragment(ScriptFragment(), getString(R.string.type_your_script))
            addFragment(NewsAudioFragment(), getString(R.string.upload_voice))
        }


        // The presenter fragment goes into homeViewPagerNews through the child back stack, and the
        // two tab listeners share tabBinding with indices 0 and 1.
        addFragment(NewsPresenterFragment())
        tabBinding.aiPresenter.setOnClickListener(TabClickListener(this, tabBinding, 0))
        tabBinding.choosePresenter.setOnClickListener(TabClickListener(this, tabBinding, 1))




        tabBinding.viewPager.adapter = adapter
        tabBinding.tabLayout.setupWithViewPager(tabBinding.viewPager)

        (binding as StickerTabBinding).purchaseButton.setOnClickListener(ActionClickListener(this, 0))

        (binding as StickerTabBinding).moreButton.setOnClickListener(ActionClickListener(this, 1))
        // isAdded is checked only once, here. The coroutine runs on Dispatchers.Main without being
        // tied to the view lifecycle, and its subscription is added to subscriptions.
        if (isAdded) {
            CoroutineScope(Dispatchers.Main).launch {
                val subscription = EventBus.subscribe()
                subscriptions.add(subscription)
                // consumeEach suspends between events until the channel closes, and it cancels the
                // channel when the loop ends.
                subscription.consumeEach { event ->

                    // Handle the Bundle events here
                    if (event is Bundle) {

                        // An own photo (ImageUploadCallback kind 1) becomes the preview's picture.
                        if (event.containsKey("imageClick") && !event.getBoolean("presenter")) {
                            // This runs only when presenter is false or absent, since getBoolean
                            // reads a missing key as false. It is separate from the chain below,
                            // so the same Bundle still goes through those branches.
                            Glide.with(requireContext())
                                .load(File(event.getString("imageClick") ?: ""))
                                .into((this@NewsFragment.binding as StickerTabBinding).galleryIcon)
                        }
                        // The chain checks keys in priority order: background, then aiHuman, then
                        // finalImage, then StopCounter. A Bundle holding several of these keys
                        // acts only on the first one found.
                        if (event.containsKey("background")) {
                            val id = event.getInt("background")
                            Glide.with(requireContext())
                                .load(id)
                                .into((this@NewsFragment.binding as StickerTabBinding).galleryIcon)
                        } else  if (event.containsKey("aiHuman")) {
                            // The int is decoded as a drawable resource, and the layout is cleared
                            // first so that only this sticker shows.
                            val id = event.getInt("aiHuman")
                            (this@NewsFragment.binding as StickerTabBinding).stickerLayout.clearStickers()
                            val layer = StickerItem(requireContext(), BitmapFactory.decodeResource(requireActivity().resources, id))

                            (this@NewsFragment.binding as StickerTabBinding).stickerLayout.addSticker(layer)
                        } else {
                            if (event.containsKey("finalImage")) {
                                val  final = event.getBoolean("finalImage")
                                if (final){
                                    try { // Schedule a new task
                                        // The old timer is cancelled and a new one created,
                                        // because scheduling on a cancelled Timer throws
                                        // IllegalStateException. The task runs at once and then
                                        // every 3000 ms.
                                        slideTimer?.cancel()
                                        slideTimer = Timer()
                                        slideTimer?.scheduleAtFixedRate(BackgroundTask(this@NewsFragment, 4), 0L, 3000L
                                        )
                                    } catch (e: Exception) {
                                        // Any exception from scheduling is printed and otherwise
                                        // ignored.
                                        e.printStackTrace()
                                    }
                                }
                            } else {
                                if (event.containsKey("StopCounter")) {

                                    // Only a true StopCounter value cancels the timer. Nothing is
                                    // recreated here, so the next finalImage event builds a fresh
                                    // timer.
                                    val  final = event.getBoolean("StopCounter")
                                    if (final){
                                        slideTimer?.cancel()
                                    }
                                }

                            }
                        }

                    }


                }
            }
        }


        (binding as StickerTabBinding).stickerLayout.clearStickers()
        // Seeds the preview with the man_3 drawable as its only sticker, after clearing any
        // stickers left from before.
        val layer =  StickerItem(requireContext(), BitmapFactory.decodeResource(requireActivity().resources, R.drawable.man_3))
        (binding as StickerTabBinding).stickerLayout.addSticker(layer)

    }

    private val matrix = Matrix()

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Cancelling stops further runs of the scheduled BackgroundTask, and clearing the stickers
     * afterwards empties the preview layout.
     */
    override fun onDestroy() {
        super.onDestroy()
        // The preview is no more: its capture stops too.
        slideTimer?.cancel()
        (binding as StickerTabBinding).stickerLayout.clearStickers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // zoomDialog stays non-null after dismissal, so every later pause calls dismiss again,
        // which has no effect on a dialog already closed.
        zoomDialog?.let {
            it.dismiss()
        }
    }

}
