/*
 * Builds playable media sources for a video link through executeAsyncTask: the fetch from the
 * extraction service is its doInBackground step and deliver is its onPostExecute step. Unlike the
 * coroutine extractor, it neither deduplicates nor sorts. Every video stream is listed in the
 * service's order, the HLS one included as "Auto", and a failure is not logged. There is no
 * cancel, and a null listener at delivery drops the result.
 */
package vn.telvazo.ytbextractorytdl.ytbextractor

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MergingMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import org.json.JSONArray
import org.json.JSONObject
import vn.telvazo.ytbextractorytdl.ytbextractor.AppUtil.executeAsyncTask
import vn.telvazo.ytbextractor.fetchExtraction

/**
 * Asks the extraction service (UserFunction.youtubeExtractURL) for the streams of a video and
 * reports one media source per listed stream, an HLS stream as "Auto". A failed request reports
 * empty lists and a null meta.
 */
class YoutubeExtractorYTDL(context: Context, private val scope: LifecycleCoroutineScope) {

    /**
     * deliver passes null for userAgent.
     */
    interface OnAsyncTaskListener {
        fun onExtractionComplete(
            videoMeta: VideoMeta?,
            sourceListYTDL: ArrayList<MediaSourceYtb>?,
            hlsMediaSourceYtb: MediaSourceYtb?,
            sourceWithAudioList: ArrayList<MediaSourceYtb>?,
            userAgent: String?
        )
    }

    private var onAsyncTaskListener: OnAsyncTaskListener? = null
    /**
     * One factory serves all sources of this extractor; redirects between http and https are
     * followed.
     */
    private val dataSourceFactory = DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)

    fun setOnAsyncTaskListener(listener: OnAsyncTaskListener?) {
        this.onAsyncTaskListener = listener
    }

    /** url is a watch link (".../watch?v=<id>") or a short link (".../<id>") */
    fun start(url: String) {
        val uri = Uri.parse(url)
        // From ".../watch?v=abc" or ".../abc" the id is "abc"; with neither, an empty id is sent.
        val videoId = uri.getQueryParameter("v") ?: uri.lastPathSegment ?: ""
        scope.executeAsyncTask<Unit, JSONObject?>(
            onPreExecute = {},
            doInBackground = {
                try {
                    // Errors in the request become a null reply, which is handled like an
                    // unsuccessful one.
                    fetchExtraction(videoId)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            },
            onPostExecute = { reply -> deliver(videoId, reply) },
            onProgressUpdate = {}
        )
    }

    private fun deliver(videoId: String, reply: JSONObject?) {
        var videoMeta: VideoMeta? = null
        var hlsSource: MediaSourceYtb? = null
        val sourceList = ArrayList<MediaSourceYtb>()
        val sourceWithAudioList = ArrayList<MediaSourceYtb>()

        if (reply != null && reply.optBoolean("success")) {
            // The service's videoId wins; the id parsed from the link is the fallback when the
            // reply lacks one.
            videoMeta = VideoMeta(
                reply.optString("videoId", videoId),
                reply.optString("title"),
                reply.optString("author"),
                reply.optLong("lengthSeconds")
            )
            val formats = reply.optJSONArray("formats") ?: JSONArray()
            // An audio-only stream, when there is one, is joined to every video-only stream
            var audioUrl: String? = null
            // The last audio-only stream listed is the one joined to the video-only streams.
            for (i in 0 until formats.length()) {
                val format = formats.getJSONObject(i)
                if (format.optBoolean("hasAudio") && !format.optBoolean("hasVideo")) {
                    audioUrl = format.optString("url")
                }
            }
            for (i in 0 until formats.length()) {
                val format = formats.getJSONObject(i)
                val url = format.optString("url")
                // Audio-only streams and entries without an address are skipped.
                if (url.isEmpty() || !format.optBoolean("hasVideo")) {
                    continue
                }
                // For example, height 1080 gives "1080p" and no height gives "0p"; HLS entries use
                // "Auto" instead.
                val label = format.optInt("height").toString() + "p"
                if (format.optString("ext") == "m3u8") {
                    // Every HLS stream is listed, and hlsSource keeps the last one.
                    hlsSource = MediaSourceYtb("Auto", HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(url)), url, null)
                    sourceList.add(hlsSource)
                } else if (format.optBoolean("hasAudio")) {
                    // The same object goes into both lists.
                    val item = MediaSourceYtb(label, progressive(url), url, null)
                    sourceList.add(item)
                    sourceWithAudioList.add(item)
                } else {
                    val video = progressive(url)
                    // Video-only streams are merged with the audio stream when there is one;
                    // otherwise they play without sound.
                    val source = if (audioUrl != null) MergingMediaSource(video, progressive(audioUrl)) else video
                    sourceList.add(MediaSourceYtb(label, source, url, audioUrl))
                }
            }
        }

        // Also called after a failure, with a null meta, a null HLS source and empty lists.
        onAsyncTaskListener?.onExtractionComplete(videoMeta, sourceList, hlsSource, sourceWithAudioList, null)
    }

    private fun progressive(url: String): MediaSource {
        return ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(url))
    }
}
