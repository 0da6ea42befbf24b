package vn.telvazo.ytbextractorytdl.ytbextractor

import androidx.media3.exoplayer.source.MediaSource

/**
 * One quality of a video: its label ("360p", "Auto"), the media source that plays it and the
 * stream addresses the source was built from.
 */
data class MediaSourceYtb(
    val resolution: String,
    val mediaSource: MediaSource?,
    val videoUrl: String?,
    val audioUrl: String?
)
