/*
 * Plays an already generated video and offers the actions on it. onCreate reads the intent extras
 * into fields and uses the presenter id as the image id when isPresenter is set. It shows or hides
 * the script views, and binds the generate, share and back controls to DownloadVideoClickListener
 * with codes 0, 1 and 2. The player exists only while the screen is in the foreground. onResume
 * builds it when there is none, and onPause, onStop and onDestroy release it through
 * releasePlayer, which keeps the position so that playback resumes where it stopped.
 */
package com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.LinearLayout
import ads.BaseAdActivity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import app.callbacks.DownloadVideoClickListener
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R
import app.databinding.VideoPlayerBinding
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource

class DownloadVideoGenerateActivity : BaseAdActivity(R.layout.activity_download_video) {
    companion object {

        const val zero = 0
    }

    var player: ExoPlayer? = null
    /**
     * Milliseconds, written by releasePlayer and read by initializePlayer. It is a plain field, so
     * it goes back to 0 when the activity is recreated.
     */
    var playbackPosition = 0L
    var isAudio = false
    var isPresenter = false
    @JvmField
    var videoUrl = ""
    var description = ""
    @JvmField
    var talkId = ""
    @JvmField
    var imageId = ""
    var presenterId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.hasExtra("VideoUrl")) {
            videoUrl = intent.getStringExtra("VideoUrl") ?: ""
        }
        if (intent.hasExtra("description")) {
            description = intent.getStringExtra("description") ?: ""
        }
        if (intent.hasExtra("talkId")) {
            talkId = intent.getStringExtra("talkId") ?: ""
        }
        if (intent.hasExtra("imageId")) {
            imageId = intent.getStringExtra("imageId") ?: ""
        }
        if (intent.hasExtra("presenterId")) {
            presenterId = intent.getStringExtra("presenterId") ?: ""
        }
        if (intent.hasExtra("isAudio")) {
            isAudio = intent.getBooleanExtra("isAudio", false)
        }
        if (intent.hasExtra("isPresenter")) {
            isPresenter = intent.getBooleanExtra("isPresenter", false)
        }
        // The presenter id replaces the image id even when it is the default "".
        if (isPresenter) {
            imageId = presenterId
        }
        val binding = binding as VideoPlayerBinding
        if (isAudio) {
            binding.scriptEditor.visibility = View.GONE
            binding.titleText.visibility = View.GONE
        } else {
            binding.scriptEditor.visibility = View.VISIBLE
            binding.titleText.visibility = View.VISIBLE
        }
        binding.scriptEditor.setText(
            description
        )

        binding.generateButton.setOnClickListener(DownloadVideoClickListener(this, 0))
        binding.shareIcon.setOnClickListener(
            DownloadVideoClickListener(
                this,
                1
            )
        )
        binding.scriptEditor.movementMethod = ScrollingMovementMethod()
        binding.backImage.setOnClickListener(
            DownloadVideoClickListener(
                this,
                2
            )
        )

        var adframe = findViewById<View>(R.id.adframe) as LinearLayout
        loadNativeBannerAd(
            this,
            adframe
        )
    }

    /**
     * The player is built here rather than once in onCreate: onPause and onStop release it, so the
     * video plays again, from the saved position, when the screen comes back.
     */
    override fun onResume() {
        super.onResume()
        // The null check keeps a second onResume from building another player while one is still
        // held.
        if (player == null) {
            initializePlayer()
        }
    }

    fun initializePlayer() {
        val binding = binding as VideoPlayerBinding
        val videoToDownload = "${settings.ServerSettings.media()}$videoUrl"
        player = ExoPlayer.Builder(this).build()
        // When the screen comes back, the video shows paused at the saved position instead of
        // playing.
        player?.playWhenReady = false
        binding.playerView.player = player
        val dataSourceFactory = DefaultHttpDataSource.Factory()
        val mediaItem = MediaItem.fromUri(videoToDownload)
        val videoSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
        player?.apply {
            setMediaSource(videoSource)
            // This is 0 on the first start and the position from the last release after that.
            seekTo(playbackPosition)
            playWhenReady = playWhenReady
            prepare()
        }
    }

    override fun onDestroy() {
        // The player is released before the superclass tears the activity down.
        releasePlayer()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        releasePlayer()
    }

    override fun onStop() {
        super.onStop()
        releasePlayer()
    }

    // Remembers the playback position, then releases the player
    fun releasePlayer() {
        // The position is read before the player is released. player is set to null at the end, so of
        // the calls from onPause, onStop and onDestroy only the first acts, and the later ones do
        // nothing.
        player?.let { player ->
            playbackPosition = player.currentPosition
            player.release()
            this.player = null
        }
    }
}
