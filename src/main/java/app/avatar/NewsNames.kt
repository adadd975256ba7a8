package app.avatar

import androidx.appcompat.widget.AppCompatSpinner
import android.widget.LinearLayout
import app.databinding.CreditsBaseBinding
import app.databinding.GenerateVideoBaseBinding
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.LoginUserModel
import com.lcw.library.stickerview.StickerLayout
import sticker.StickerItem

// The News tab's classes and members under the other names their callers use.

/** fragment_news_script's language spinner under its layout id. */
val GenerateVideoBaseBinding.spCategory: AppCompatSpinner get() = categorySpinner

/** dialog_generate's credit details under their layout id. */
val CreditsBaseBinding.llMain: LinearLayout get() = mainLayout

/** The signed-in user's id ("_id"). */
val LoginUserModel.id: String? get() = Id

/** StickerLayout's addSticker under the name NewsFragment uses. */
fun StickerLayout.addItem(item: StickerItem) = addSticker(item)

/** StickerLayout's clearStickers under the name NewsFragment uses. */
fun StickerLayout.clearItems() = clearStickers()
