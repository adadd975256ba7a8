package com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities

import ads.BaseAdActivity
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import b7.w_2
import c5.f1_2
import c5.g0_2
import c5.u_2
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R
import app.databinding.PlayerLayoutBaseBinding
import e6.r0_2
import g9.b_2

class UserGuideActivity : BaseAdActivity(R.layout.activity_user_guide) {

    private val videoUrl =
        settings.ServerSettings.media() + "images/App%20Intro%201.mp4"
    private var player: g0_2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

            val urlToMedia = videoUrl
            // Build the player; a builder may only be used once.
            val builder = u_2(this)
            b_2.m(!builder.t)
            builder.t = true
            player = g0_2(builder, null)
            player?.q(false)
            // This cast throws ClassCastException if the binding is not a PlayerLayoutBaseBinding.
            val playerView = (binding as PlayerLayoutBaseBinding).playerView
            playerView.player = player

            val dataSourceFactory = w_2()
            // This is the MediaSource representing the media to be played.
            val videoSource = r0_2(dataSourceFactory).b(
                f1_2.a(urlToMedia)
            )
            // Prepare the player with the source.
            player?.apply {
                n0(videoSource)
                T(5, 0L)
                q(true)
                a()
                A(1)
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

        // This throws if adframe is missing or is not a LinearLayout.
        val layout = findViewById<View>(R.id.adframe) as LinearLayout
        loadNativeAd(this, layout)


    }

    companion object {
        const val DEFAULT_INT2: Int = 0
    }

    // The guide stops playing while the screen is away and plays on when it comes back.
    override fun onPause() {
        super.onPause()
        player?.q(false)
    }

    override fun onResume() {
        super.onResume()
        player?.q(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // When no player was built, player is null and this call is skipped.
        player?.k0()
    }
}
