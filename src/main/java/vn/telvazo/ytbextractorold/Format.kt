package vn.telvazo.ytbextractorold

/**
 * Shape of one stream: its video height in pixels and its file extension ("mp4", "webm").
 */
data class Format(val height: Int, val ext: String)
