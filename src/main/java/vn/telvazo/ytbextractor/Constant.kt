/*
 * Shared string constants: a progress notification channel id and two key names.
 */
package vn.telvazo.ytbextractor

object Constant{
    const val PROGRESS_CHANNEL_ID = "progress_channel"

    const val URL = "URL"
    const val TITLE = "TITLE"
}
