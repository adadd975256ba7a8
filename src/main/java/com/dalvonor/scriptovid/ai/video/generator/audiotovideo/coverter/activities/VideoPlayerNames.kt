package com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities

import androidx.appcompat.widget.AppCompatTextView
import app.databinding.VideoPlayerBinding

// activity_download_video's views under the names DownloadVideoActivity uses (the layout's ids);
// each is the VideoPlayerBinding field named beside it.
val VideoPlayerBinding.edtScript: AppCompatTextView get() = scriptEditor
val VideoPlayerBinding.tvTitle: AppCompatTextView get() = titleText
