/*
 * Waits for a requested video to be generated and then plays it. onCreate copies the request
 * settings from the intent into public fields and shows or hides the script views for audio input.
 * It then starts a Timer that runs a BackgroundTask every 3 seconds, and the variant code of that
 * task is picked from typeAudio and isPresenter. The companion's showGenerating posts a UI update
 * for the in-progress state. handleVideoStatus, given a "done" status, builds an ExoPlayer for the
 * result URL, fills in the description, wires the generate button and cancels the timer. The back
 * key posts a "Download" bundle on the event bus before finishing, and onDestroy stops polling and
 * releases the player.
 */
package com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import ads.BaseAdActivity
import events.EventBus
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import app.callbacks.BackgroundTask
import app.callbacks.DownloadClickListener
import app.callbacks.VideoPlaybackRunnable
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.generateFinalVideoRequest
import app.databinding.VideoPlayerBinding
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import snackbar.ActionClickListener
import java.util.Timer

class DownloadVideoActivity : BaseAdActivity(R.layout.activity_download_video) {
    companion object {

        const val zero = 0

        @JvmStatic
        fun handleVideoStatus(activity: DownloadVideoActivity, video_status: generateFinalVideoRequest) {
            // Any other status changes nothing, so the timer keeps running and the next tick
            // brings a fresh status to check.
            if (video_status.status == "done") {
                // The video is done; update the UI on the main thread
                activity.runOnUiThread(VideoPlaybackRunnable(activity, 1))

                // Retrieve the source and result video URLs from the response
                activity.sourceUrl = video_status.source_url ?: ""
                // Null URLs in the response become empty strings, and an empty resultUrl is still
                // handed to MediaItem.fromUri below.
                val resultUrl = video_status.result_url ?: ""

                // Initialize the player for video playback
                val player = ExoPlayer.Builder(activity).build()
                // Stored on the activity so that onDestroy can release it.
                activity.player = player
                // The video is only prepared and does not start by itself; the user starts
                // playback from the player view.
                player.playWhenReady = false

                // Attach the player to the player view
                val binding = activity.binding as VideoPlayerBinding
                binding.playerView.player = player

                // Set up the media source for the player and prepare it

                val dataSourceFactory = DefaultHttpDataSource.Factory()
                val mediaItem = MediaItem.fromUri(resultUrl)
                val videoSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)

                activity.player?.apply {
                    setMediaSource(videoSource)
                    // Always starts from 0, because this screen keeps no playback position.
                    seekTo(0L)
                    playWhenReady = playWhenReady
                    prepare()
                }

                // Display the video description
                binding.scriptEditor.setText(
                    video_status.description
                )

                // Set a click listener for the generate button
                binding.generateButton.setOnClickListener(
                    ActionClickListener(
                        1,
                        activity,
                        video_status
                    )
                )

                // Stop the timer if the video is ready
                activity.timer?.cancel()
            }
        }

        @JvmStatic
        fun showGenerating(activity: DownloadVideoActivity) {
            // java.util.Timer runs its tasks on its own background thread, so UI work from a poll
            // has to be posted to the main thread.
            activity.runOnUiThread(VideoPlaybackRunnable(activity, 0))
        }
    }

    var player: ExoPlayer? = null
    var isPresenter = false
    var typeAudio = false
    var timer: Timer? = null
    @JvmField
    var voiceId = ""
    @JvmField
    var avatarId = ""
    @JvmField
    var language = ""
    @JvmField
    var description = ""
    @JvmField
    var imageId = ""
    @JvmField
    var presenterId = ""
    @JvmField
    var type = ""
    @JvmField
    var voiceType = ""
    @JvmField
    var style = ""
    /** The picture shared with the video link (Share): the source_url of the finished video. */
    @JvmField
    var sourceUrl = ""
    @JvmField
    var audioId = ""
    @JvmField
    var generationType = ""
    /**
     * Nullable, but it is only ever given 0 or a value read from the intent.
     */
    @JvmField
    var totalCredit: Int? = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The Timer is created only here. It polls while the activity is away too, until a "done"
        // status or onDestroy cancels it.
        timer = Timer()
        // Each extra is read only when present. A missing extra keeps the field's default, and a
        // string extra that is present but null becomes "".
        if (intent.hasExtra("description")) {
            description = intent.getStringExtra(
                "description"
            ) ?: ""
        }
        if (intent.hasExtra("language")) {
            language = intent.getStringExtra(
                "language"
            ) ?: ""
        }
        if (intent.hasExtra("voiceId")) {
            voiceId = intent.getStringExtra(
                "voiceId"
            ) ?: ""
        }
        if (intent.hasExtra("imageId")) {
            imageId = intent.getStringExtra(
                "imageId"
            ) ?: ""
        }
        if (intent.hasExtra("presenterId")) {
            presenterId = intent.getStringExtra(
                "presenterId"
            ) ?: ""
        }
        if (intent.hasExtra("type")) {
            type = intent.getStringExtra(
                "type"
            ) ?: ""
        }
        if (intent.hasExtra("voiceType")) {
            voiceType = intent.getStringExtra(
                "voiceType"
            ) ?: ""
        }
        if (intent.hasExtra("style")) {
            style = intent.getStringExtra(
                "style"
            ) ?: ""
        }
        if (intent.hasExtra("avatarId")) {
            avatarId = intent.getStringExtra(
                "avatarId"
            ) ?: ""
        }
        if (intent.hasExtra("audioId")) {
            audioId = intent.getStringExtra(
                "audioId"
            ) ?: ""
        }
        // If the extra is present but not an Int, getIntExtra returns the fallback, zero.
        if (intent.hasExtra("totalCredit")) {
            totalCredit = intent.getIntExtra(
                "totalCredit", zero
            )
        }
        if (intent.hasExtra("isPresenter")) {
            isPresenter = intent.getBooleanExtra(
                "isPresenter", false
            )
        }
        if (intent.hasExtra("typeAudio")) {
            typeAudio = intent.getBooleanExtra(
                "typeAudio", false
            )
        }
        if (intent.hasExtra("generationType")) {
            generationType = intent.getStringExtra(
                "generationType"
            ) ?: ""
        }

        val binding = binding as VideoPlayerBinding
        // Audio input has no script, so the editor and its title are hidden.
        if (typeAudio) {
            binding.scriptEditor.visibility = View.GONE
            binding.titleText.visibility = View.GONE
        } else {
            binding.scriptEditor.visibility = View.VISIBLE
            binding.titleText.visibility = View.VISIBLE
        }
        binding.shareIcon.setOnClickListener(DownloadClickListener(this, 0))

        // Each variant starts with no delay and then repeats every 3000 ms; the codes are
        // typeAudio with a presenter 0, typeAudio alone 1, a presenter alone 2, and neither 3.
        // With fixed-rate scheduling, runs that fall behind are run back to back to catch up.
        if (typeAudio) {
            if (isPresenter) {
                timer?.scheduleAtFixedRate(BackgroundTask(this, 0), 0, 3000)
            } else {
                timer?.scheduleAtFixedRate(BackgroundTask(this, 1), 0, 3000)
            }
        } else {
            if (isPresenter) {
                timer?.scheduleAtFixedRate(BackgroundTask(this, 2), 0, 3000)
            } else {
                timer?.scheduleAtFixedRate(BackgroundTask(this, 3), 0, 3000)
            }
        }

        binding.backImage.setOnClickListener(
            DownloadClickListener(
                this,
                1
            )
        )

        // Lets a long description scroll inside the editor.
        binding.scriptEditor.movementMethod = ScrollingMovementMethod()
        // The two layout containers each receive an ad, a native banner here and a native ad in
        // adframeGenerate.
        var adframe = findViewById<View>(R.id.adframe) as LinearLayout
        loadNativeBannerAd(
            this,
            adframe
        )

        var adframeGenerate = findViewById<View>(R.id.adframeGenerate) as LinearLayout
        loadNativeAd(
            this,
            adframeGenerate
        )

    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Listeners on the event bus get a bundle with "Download" set to true before the activity
        // finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            val bundle = Bundle();
            bundle.putBoolean(
                "Download",
                true
            );
            EventBus.send(bundle);

            finish()
        }

        // The back key also still goes to the superclass, and every other key goes only there.
        return super.onKeyDown(
            keyCode,
            event
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops polling once the activity is gone, and frees the player of a finished video.
        timer?.cancel()
        player?.release()
    }

    /**
     * Nothing is released on pause, so the player keeps its state while the screen is hidden.
     */
    override fun onPause() {
        super.onPause()
    }
}
