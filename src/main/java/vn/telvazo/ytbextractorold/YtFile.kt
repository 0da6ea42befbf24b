package vn.telvazo.ytbextractorold

/**
 * One stream of a video: its format and the address it is fetched from.
 */
data class YtFile(val format: Format, val url: String)
