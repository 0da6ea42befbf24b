/*
 * Fetches a video's streams on a fresh thread and hands them to the listener on the main thread,
 * as a SparseArray keyed by format number together with a VideoMeta. start calls onPreExecute
 * first. The thread then calls fetchExtraction, builds both results and posts them through a
 * main-looper Handler.
 */
package vn.telvazo.ytbextractorold

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import org.json.JSONArray
import org.json.JSONObject
import vn.telvazo.ytbextractor.fetchExtraction

/**
 * Asks the extraction service (UserFunction.youtubeExtractURL) for the streams of a video on a
 * background thread. onPreExecute runs on the calling thread, onExtractionComplete on the main
 * thread with the streams keyed by their format number (itag). A failed request gives null for
 * both arguments.
 */
class YoutubeExtractorOld(context: Context) {

    interface OnAsyncTaskListener {
        fun onPreExecute()
        fun onExtractionComplete(ytFiles: SparseArray<YtFile>?, videoMeta: VideoMeta?)
    }

    private var onAsyncTaskListener: OnAsyncTaskListener? = null

    fun setOnAsyncTaskListener(listener: OnAsyncTaskListener?) {
        this.onAsyncTaskListener = listener
    }

    fun start(videoId: String) {
        val mainHandler = Handler(Looper.getMainLooper())
        onAsyncTaskListener?.onPreExecute()
        // Each start makes its own thread, and nothing cancels it.
        Thread {
            var ytFiles: SparseArray<YtFile>? = null
            var videoMeta: VideoMeta? = null
            try {
                val reply = fetchExtraction(videoId)
                // On a reply without success, both results stay null.
                if (reply.optBoolean("success")) {
                    videoMeta = VideoMeta(
                        reply.optString("videoId", videoId),
                        reply.optString("title"),
                        reply.optString("author"),
                        reply.optLong("lengthSeconds")
                    )
                    ytFiles = SparseArray()
                    val formats = reply.optJSONArray("formats") ?: JSONArray()
                    for (i in 0 until formats.length()) {
                        val format = formats.getJSONObject(i)
                        // Entries without an itag or an address are skipped; a repeated itag
                        // replaces the earlier entry.
                        if (format.has("itag") && format.optString("url").isNotEmpty()) {
                            ytFiles.put(
                                format.getInt("itag"),
                                YtFile(Format(format.optInt("height"), format.optString("ext")), format.getString("url"))
                            )
                        }
                    }
                } else {
                    Loggers.e("YoutubeExtractorOld", reply.optString("message"))
                }
            } catch (e: Exception) {
                // The exception is only printed. Whatever was set before it is kept, so the meta
                // can arrive with the files only partly filled.
                e.printStackTrace()
            }
            // Fixed copies give the posted lambda the values as they stand once the work is done.
            val files = ytFiles
            val meta = videoMeta
            // The listener is read on the main thread when the post runs, not when start was
            // called.
            mainHandler.post { onAsyncTaskListener?.onExtractionComplete(files, meta) }
        }.start()
    }
}
