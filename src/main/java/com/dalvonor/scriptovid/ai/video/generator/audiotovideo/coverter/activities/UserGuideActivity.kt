/*
 * Plays an intro guide video streamed over HTTP from the server's media base path, with a native
 * ad below it and a back control that closes the screen. onCreate builds the ExoPlayer, attaches
 * it to the bound player view, gives it a progressive source for the URL and loops it. The
 * lifecycle callbacks then pause, resume and finally release that same player, so it must exist
 * before any of them run.
 */
package com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities

import ads.BaseAdActivity
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R
import app.databinding.PlayerLayoutBaseBinding
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource

class UserGuideActivity : BaseAdActivity(R.layout.activity_user_guide) {

    /**
     * A fixed file path is appended to the server media base, with the spaces in it already
     * percent-encoded.
     */
    private val videoUrl =
        settings.ServerSettings.media() + "images/App%20Intro%201.mp4"
    private var player: ExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

            val urlToMedia = videoUrl
            player = ExoPlayer.Builder(this).build()
            player?.playWhenReady = false
            val playerView = (binding as PlayerLayoutBaseBinding).playerView
            playerView.player = player

            val dataSourceFactory = DefaultHttpDataSource.Factory()
            // This is the MediaSource representing the media to be played.
            val videoSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(
                MediaItem.fromUri(urlToMedia)
            )
            // Prepare the player with the source.
            player?.apply {
                setMediaSource(videoSource)
                // Playback starts from the beginning, and because playWhenReady is set, prepare()
                // buffers the video and starts it once it is ready.
                seekTo(0L)
                playWhenReady = true
                prepare()
                // REPEAT_MODE_ONE replays the single item without end.
                repeatMode = Player.REPEAT_MODE_ONE
            }
            (binding as PlayerLayoutBaseBinding).playerView.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                val width = right - left
                val height = bottom - top

                // Check if playerView is actually bigger than expected
                if (width > 500 || height > 500) {
                    (binding as PlayerLayoutBaseBinding).playerView.apply {
                        this.layoutParams.width = 500
                        this.layoutParams.height = 500
                        requestLayout()
                    }
                }
            }
            (binding as PlayerLayoutBaseBinding).backImage.setOnClickListener {
                finish()
            }

        // The cast requires the adframe view to be a LinearLayout.
        val layout = findViewById<View>(R.id.adframe) as LinearLayout
        loadNativeAd(this, layout)


    }

    companion object {
        const val DEFAULT_INT2: Int = 0
    }

    // The guide stops playing while the screen is away and plays on when it comes back.
    override fun onPause() {
        super.onPause()
        player?.playWhenReady = false
    }

    override fun onResume() {
        super.onResume()
        player?.playWhenReady = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // This frees the player, and nothing may use it after this point.
        player?.release()
    }
}
