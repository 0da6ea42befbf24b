/*
 * Holds shared string constants for a title, a URL and a progress channel id.
 */
package vn.telvazo.ytbextractorytdl.ytbextractor

object Constant {
    const val TITLE = "TITLE"
    const val URL = "URL"
    const val PROGRESS_CHANNEL_ID = "progress_channel"
}
