/*
 * Turns a map from quality label to video URL, plus one audio URL, into playable sources. Each
 * label in a fixed ladder from 144p to 2160p that maps to a non-empty URL yields a
 * MergingMediaSource of its video and the audio. The media source type for each URL is chosen from
 * its URI. Results accumulate in the sourceList field, which filterMyData returns itself, so a
 * second call appends to the entries already there.
 */
package vn.telvazo.ytbextractor

import android.content.Context
import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.util.Util
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.dash.DefaultDashChunkSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.smoothstreaming.DefaultSsChunkSource
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MergingMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource

class YoutubeExtractorOURYTDL(private val context: Context) {
    /**
     * Shared factory with 45-second timeouts and cross-protocol redirects. DASH and
     * SmoothStreaming chunks use it, while their manifests get a separately built factory with the
     * same settings.
     */
    private val mediaDataSourceFactory: DefaultHttpDataSource.Factory = buildDataSourceFactory()
    val sourceList: ArrayList<MediaSourceYtb> = ArrayList()

    fun filterMyData(audioUrl: String, videoPap: HashMap<String, String>): ArrayList<MediaSourceYtb> {
        // The audio source is built once and the same instance is passed into every merged source.
        val audioSource = buildMediaSource(audioUrl)

        // Only these eight labels are looked up, always in this ascending order. Other map keys
        // are ignored.
        createSource(videoPap, audioSource, "144p", audioUrl)?.let { sourceList.add(it) }
        createSource(videoPap, audioSource, "240p", audioUrl)?.let { sourceList.add(it) }
        createSource(videoPap, audioSource, "360p", audioUrl)?.let { sourceList.add(it) }
        createSource(videoPap, audioSource, "480p", audioUrl)?.let { sourceList.add(it) }
        createSource(videoPap, audioSource, "720p", audioUrl)?.let { sourceList.add(it) }
        createSource(videoPap, audioSource, "1080p", audioUrl)?.let { sourceList.add(it) }
        createSource(videoPap, audioSource, "1440p", audioUrl)?.let { sourceList.add(it) }
        createSource(videoPap, audioSource, "2160p", audioUrl)?.let { sourceList.add(it) }

        return sourceList
    }

    private fun createSource(
        videoPap: HashMap<String, String>,
        audioSource: MediaSource,
        qualityLabel: String,
        audioUrl: String
    ): MediaSourceYtb? {
        try {
            // A label missing from the map throws at !!. The catch prints the trace and null is
            // returned, so that quality is skipped.
            val videoSource = videoPap[qualityLabel]!!
            // An empty URL is skipped the same way, without an exception.
            if (videoSource.isNotEmpty()) {
                val source = buildMediaSource(videoSource)
                return MediaSourceYtb(
                    qualityLabel,
                    MergingMediaSource(source, audioSource),
                    videoSource,
                    audioUrl
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }


    private fun buildMediaSource(url: String): MediaSource {
        val uri = Uri.parse(url)
        // The type comes from the URI's form, for example a path ending in .m3u8 gives HLS and
        // .mpd gives DASH. Anything unrecognised falls through to progressive.
        val token = Util.inferContentType(uri)
        val item = MediaItem.Builder().setUri(uri).build()

        return when (token) {
            C.CONTENT_TYPE_DASH ->
                DashMediaSource.Factory(DefaultDashChunkSource.Factory(mediaDataSourceFactory), buildDataSourceFactory())
                    .createMediaSource(item)

            C.CONTENT_TYPE_SS ->
                SsMediaSource.Factory(DefaultSsChunkSource.Factory(mediaDataSourceFactory), buildDataSourceFactory())
                    .createMediaSource(item)

            C.CONTENT_TYPE_HLS ->
                HlsMediaSource.Factory(mediaDataSourceFactory).createMediaSource(item)

            else ->
                ProgressiveMediaSource.Factory(mediaDataSourceFactory).createMediaSource(item)
        }
    }

    private fun buildDataSourceFactory(): DefaultHttpDataSource.Factory {
        return DefaultHttpDataSource.Factory().apply {
            setConnectTimeoutMs(45000)
            setReadTimeoutMs(45000)
            setAllowCrossProtocolRedirects(true)
        }
    }

    /**
     * Checks the list passed in, not the field, using an exact string match, so "720" does not
     * match "720p".
     */
    fun existResolution(resolution: String, sourceList: ArrayList<MediaSourceYtb>): Boolean {
        for (item in sourceList) {
            if (item.resolution == resolution) return true
        }
        return false
    }
}
