package vn.telvazo.ytbextractorold

/**
 * What the extraction service says about a video; lengthSeconds is 0 when unknown.
 */
data class VideoMeta(val videoId: String, val title: String, val author: String, val lengthSeconds: Long)
