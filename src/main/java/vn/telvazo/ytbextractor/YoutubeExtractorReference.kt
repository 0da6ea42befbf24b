package vn.telvazo.ytbextractor

import android.content.Context
import android.util.SparseArray
import android.widget.Toast
import androidx.lifecycle.LifecycleCoroutineScope

/**
 * Extractor for normal videos that hands the work back to the main extractor
 * by reporting an empty result to the listener.
 */
class YoutubeExtractorReference(
    private val context: Context,
    private val lifecycleScope: LifecycleCoroutineScope,
) {

    private var youtubeUrl: String? = null
    private var videoMeta: VideoMeta? = null
    private var onAsyncTaskListener: YoutubeExtractor.OnAsyncTaskListener? = null

    fun getOnAsyncTaskListener(): YoutubeExtractor.OnAsyncTaskListener? {
        return onAsyncTaskListener
    }

    fun setOnAsyncTaskListener(listener: YoutubeExtractor.OnAsyncTaskListener?) {
        this.onAsyncTaskListener = listener
    }

    /**
     * Remembers the url, shows a short notice and falls back to the main extractor.
     */
    fun extract(url: String) {
        youtubeUrl = url

        Loggers.e("YoutubeExtractorReference", "Normal video routed to Reference Extractor!")

        // Show loading message
        Toast.makeText(context, "📺 Sending to YoutubeDL Extractor", Toast.LENGTH_SHORT).show()

        Loggers.e("YoutubeExtractorReference", "YoutubeDL dependency issue - using fallback")
        // Every call ends here. The listener is called synchronously, after the toast is queued.
        fallbackToMainExtractor()
    }

    /**
     * Reports null data to the listener so that the caller falls back to the main extractor.
     */
    private fun fallbackToMainExtractor() {
        Loggers.e("YoutubeExtractorReference", "YoutubeDL not available, calling main extractor fallback")

        // All-null arguments tell the listener to fall back. When no listener is set, nothing
        // happens.
        onAsyncTaskListener?.onExtractionComplete(null, null, null, null, null)
    }

    private fun getVideoInfoYtDlpSimple() {
        Loggers.e("YoutubeDL", "YoutubeDL method disabled - dependency not available")
        fallbackToMainExtractor()
    }

    private fun parseMediaSourceFromReference(ytFiles: SparseArray<YtFile>) {
        Loggers.e("YoutubeExtractorReference", "Parsed ${ytFiles.size()} sources from YoutubeDL")

        val sourceList = ArrayList<MediaSourceYtb>()

        // sourceList is always empty here. videoMeta is never assigned in this class, so it is
        // still null.
        onAsyncTaskListener?.onExtractionComplete(
            videoMeta,
            sourceList,
            null,
            ArrayList(),
            "YoutubeDL-Android"
        )
    }

    private fun parseVideoMeta(responseString: String): String? {
        return null // Stub implementation
    }
}
