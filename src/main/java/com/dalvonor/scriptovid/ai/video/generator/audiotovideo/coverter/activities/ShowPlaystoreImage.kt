/*
 * Opens on the screenshot at the intent's position and hides any arrow with nothing beyond it.
 * currentIndex is the state shared with the two arrow listeners, which get this activity and both
 * buttons. showImage loads one full image into the single image view through Glide. When a
 * thumbnail exists for the same index, it is shown first as a quick preview. The loading text
 * clears on success and on failure alike.
 */
package com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import ads.BaseAdActivity
import app.callbacks.ShowImageOrRatingClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R
import settings.ServerSettings

/**
 * One app screenshot at full size (extras from ScreenshotClickListener: imageUrls,
 * thumbnailImageUrls, position). The arrows step through the images (ShowImageOrRatingClickListener
 * kinds 0 and 1); an arrow is hidden at its end of the list.
 */
class ShowPlaystoreImage : BaseAdActivity(R.layout.activity_show_playstore_image) {

    companion object {
        const val initFlag = 0
    }

    /**
     * Index into imageUrls of the image on screen, starting from the "position" extra (0 when
     * absent).
     */
    @JvmField
    var currentIndex = 0

    lateinit var imageUrls: ArrayList<String>

    /**
     * May be null or shorter than imageUrls; getOrNull in showImage then just skips the preview.
     */
    private var thumbnailUrls: ArrayList<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no extra the list is empty: next is hidden (0 >= -1) and no image loads.
        imageUrls = intent.getStringArrayListExtra("imageUrls") ?: ArrayList()
        thumbnailUrls = intent.getStringArrayListExtra("thumbnailImageUrls")
        currentIndex = intent.getIntExtra("position", 0)

        val prevButton = findViewById<RelativeLayout>(R.id.prevButton)!!
        val nextButton = findViewById<RelativeLayout>(R.id.nextButton)!!
        // Example: with 3 images and position 2, prev stays and next goes (2 >= 2); with 1 image
        // at position 0 both arrows go.
        if (currentIndex == 0) {
            prevButton.visibility = View.GONE
        }
        if (currentIndex >= imageUrls.size - 1) {
            nextButton.visibility = View.GONE
        }
        prevButton.setOnClickListener(ShowImageOrRatingClickListener(this, prevButton, nextButton, 0))
        nextButton.setOnClickListener(ShowImageOrRatingClickListener(this, nextButton, prevButton, 1))
        findViewById<ImageView>(R.id.imgBack1111)!!.setOnClickListener { finish() }

        // A position outside the list loads nothing instead of throwing on imageUrls[index].
        if (currentIndex in imageUrls.indices) {
            showImage(currentIndex)
        }
    }

    /** Loads image [index] (a path on the media host); the loading text shows until it is done. */
    fun showImage(index: Int) {
        val loadingText = findViewById<TextView>(R.id.loadingText)!!
        loadingText.visibility = View.VISIBLE
        val request = Glide.with(this).load(ServerSettings.media() + imageUrls[index])
        val thumbnail = thumbnailUrls?.getOrNull(index)
        val withThumbnail =
            if (thumbnail != null) request.thumbnail(Glide.with(this).load(ServerSettings.media() + thumbnail)) else request
        withThumbnail.listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                loadingText.visibility = View.GONE
                // Returning false leaves the view update to Glide, so its normal error or image
                // handling still runs.
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                loadingText.visibility = View.GONE
                return false
            }
        }).into(findViewById<ImageView>(R.id.ssImages)!!)
    }
}
