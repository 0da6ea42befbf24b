package vn.telvazo.ytbextractor

/**
 * State of a video as the extraction service reports it. scheduledStartTime is the start of an
 * upcoming stream, in seconds or milliseconds, 0 when unknown.
 */
data class VideoMeta(
    val isUpcoming: Boolean,
    val scheduledStartTime: Long,
    val isLiveStream: Boolean,
    val isLive: Boolean,
    val isPostLiveDvr: Boolean
)
