/*
 * Turns a video link into playable media sources. start pulls the video id out of the link and
 * launches a coroutine in the lifecycle scope. The HTTP call to the extraction service runs on the
 * IO dispatcher, and deliver then runs on the scope's own dispatcher, which for a lifecycle scope
 * is the main thread. deliver parses the JSON reply into a VideoMeta and a deduplicated, sorted
 * quality list, builds every source from one shared HTTP data source factory, and passes the
 * result to the listener, which must be set before delivery or the result is dropped.
 */
package vn.telvazo.ytbextractor

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MergingMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import co.lorrefen.study.trend1.service.UserFunction
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Asks the extraction service (UserFunction.youtubeExtractURL) for the streams of a video and
 * reports them as media sources on the main thread. A failed request reports empty lists and a
 * null meta.
 */
class YoutubeExtractor(context: Context, private val scope: LifecycleCoroutineScope) {

    /**
     * Called once for each start that runs to the end, whether it succeeds or not; deliver here
     * passes null for userAgent.
     */
    interface OnAsyncTaskListener {
        fun onExtractionComplete(
            videoMeta: VideoMeta?,
            sourceList: ArrayList<MediaSourceYtb>?,
            hlsMediaSourceYtb: MediaSourceYtb?,
            sourceWithAudioList: ArrayList<MediaSourceYtb>?,
            userAgent: String?
        )
    }

    private var onAsyncTaskListener: OnAsyncTaskListener? = null
    /**
     * Holds only the coroutine of the latest start, so an earlier one that is still running can no
     * longer be reached by cancel.
     */
    private var job: Job? = null
    /**
     * Shared by every source that deliver builds; cross-protocol redirects let an http address
     * that redirects to https still load.
     */
    private val dataSourceFactory = DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)

    fun setOnAsyncTaskListener(listener: OnAsyncTaskListener?) {
        this.onAsyncTaskListener = listener
    }

    /** url is a watch link (".../watch?v=<id>") or a short link (".../<id>") */
    fun start(url: String) {
        val uri = Uri.parse(url)
        // Example: ".../watch?v=abc" gives "abc" from the query and ".../abc" gives "abc" from the
        // path; with neither, the empty id is still sent to the service.
        val videoId = uri.getQueryParameter("v") ?: uri.lastPathSegment ?: ""
        job = scope.launch {
            // Any exception here (a timeout, an HTTP error, a body that is not JSON) becomes a
            // null reply, which deliver treats as a failure.
            val reply = withContext(Dispatchers.IO) {
                try {
                    fetchExtraction(videoId)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            deliver(reply)
        }
    }

    fun cancel() {
        // If the coroutine is cancelled before deliver runs, the listener is never called for that
        // start.
        job?.cancel()
    }

    private fun deliver(reply: JSONObject?) {
        var videoMeta: VideoMeta? = null
        var hlsSource: MediaSourceYtb? = null
        val sourceList = ArrayList<MediaSourceYtb>()
        val sourceWithAudioList = ArrayList<MediaSourceYtb>()

        // A reply without a true success flag counts as a failure, because optBoolean gives false
        // for a missing key.
        if (reply != null && reply.optBoolean("success")) {
            videoMeta = VideoMeta(
                reply.optBoolean("isUpcoming"),
                reply.optLong("scheduledStartTime"),
                reply.optBoolean("isLiveStream"),
                reply.optBoolean("isLive"),
                reply.optBoolean("isPostLiveDvr")
            )
            val formats = reply.optJSONArray("formats") ?: JSONArray()
            // An audio-only stream, when there is one, is joined to every video-only stream
            var audioUrl: String? = null
            // When several audio-only streams are listed, the last one wins.
            for (i in 0 until formats.length()) {
                val format = formats.getJSONObject(i)
                if (format.optBoolean("hasAudio") && !format.optBoolean("hasVideo")) {
                    audioUrl = format.optString("url")
                }
            }
            for (i in 0 until formats.length()) {
                val format = formats.getJSONObject(i)
                val url = format.optString("url")
                // Skips audio-only streams and entries that have no address.
                if (url.isEmpty() || !format.optBoolean("hasVideo")) {
                    continue
                }
                // With several HLS streams, hlsSource ends up as the last one while sourceList
                // keeps the first, because they all share the label Auto.
                val item = if (format.optString("ext") == "m3u8") {
                    MediaSourceYtb("Auto", HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(url)), url, null)
                        .also { hlsSource = it }
                } else if (format.optBoolean("hasAudio")) {
                    // The label comes from the height: 720 gives "720p", and a missing height
                    // gives "0p".
                    MediaSourceYtb(format.optInt("height").toString() + "p", progressive(url), url, null)
                        .also { sourceWithAudioList.add(it) }
                } else {
                    val video = progressive(url)
                    // Without an audio-only stream, the video-only source plays without sound.
                    val source = if (audioUrl != null) MergingMediaSource(video, progressive(audioUrl)) else video
                    MediaSourceYtb(format.optInt("height").toString() + "p", source, url, audioUrl)
                }
                // One entry per label: the first stream listed for a resolution is kept
                if (sourceList.none { it.resolution == item.resolution }) {
                    sourceList.add(item)
                }
            }
            sourceList.sortWith(ResolutionComparator())
        } else {
            // A null reply logs "no reply"; a reply without a message logs an empty string.
            Loggers.e("YoutubeExtractor", reply?.optString("message") ?: "no reply")
        }

        // Also called on failure, with empty lists, a null meta and a null HLS source.
        onAsyncTaskListener?.onExtractionComplete(videoMeta, sourceList, hlsSource, sourceWithAudioList, null)
    }

    private fun progressive(url: String): MediaSource {
        return ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(url))
    }
}

/**
 * Asks the extraction service (the stand-in server here) for a video's streams; the three
 * extractors share it.
 */
internal fun fetchExtraction(videoId: String): JSONObject {
    // The id is URL-encoded so that a character like & cannot end the query: "a&b" is sent as
    // "a%26b".
    val address = UserFunction.youtubeExtractURL + "?videoId=" + URLEncoder.encode(videoId, "UTF-8")
    val connection = URL(address).openConnection() as HttpURLConnection
    // Connecting and reading each time out after 15 seconds, and the timeout is thrown to the
    // caller.
    connection.connectTimeout = 15000
    connection.readTimeout = 15000
    try {
        // Reads the whole body as text. An HTTP error status makes inputStream throw, and a body
        // that is not a JSON object makes the constructor throw.
        return JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
    } finally {
        // Runs whether reading succeeded or threw, so the connection is released either way.
        connection.disconnect()
    }
}
