/*
 * Plays media in an ExoPlayer hosted by a fragment: YouTube links are resolved asynchronously into
 * a list of quality sources, while other links and local files are built straight into a Media3
 * MediaSource. After the view is created, a posted block wires the controls and calls initData,
 * which creates the player and runs checkPlayLink. That routes to getYoutube or playDirectLink,
 * and both end in addLinkPlayWithUserAgent, which releases the player, recreates it and prepares
 * the chosen source. sourceList, currentServerPosition, currentMediaSource, linkPlay and
 * startPosition are shared state that the extraction callbacks, the quality dialog, error fallback
 * and the extra-quality merge all read and rewrite. Player.Listener callbacks drive the spinner,
 * the live-stream UI (LIVE badge, edge colours, speed reset near the edge) and a one-time
 * trim-and-filter of qualities. Upcoming videos show a countdown, and a 10-second poll re-extracts
 * the link until sources appear.
 */
package vn.telvazo.ytbextractor

import android.Manifest
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ScaleGestureDetector
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.util.Log
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.rtmp.RtmpDataSource
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.dash.DefaultDashChunkSource
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.smoothstreaming.DefaultSsChunkSource
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.launch
import vn.telvazo.ytbextractor.databinding.FragmentPlayerBinding
import vn.telvazo.ytbextractor.databinding.LayoutListBottomSheetDialogBinding
import vn.telvazo.ytbextractor.filterAccessibleQualitiesAndShowDialog as filterAccessibleQualitiesAndShowDialogBlock
import vn.telvazo.ytbextractorytdl.ytbextractor.YoutubeExtractorYTDL
import vn.telvazo.ytbextractorytdl.ytbextractor.MediaSourceYtb as YtdlMediaSourceYtb
import vn.telvazo.ytbextractorytdl.ytbextractor.VideoMeta as YtdlVideoMeta

class PlayerFragment : Fragment(), Player.Listener, PlayerView.ControllerVisibilityListener {

    /**
     * While false, every STATE_READY on a non-live, non-post-live-DVR video trims sourceList to
     * 360p and runs the filter, and showQuality runs the filter instead of listing sources. It
     * becomes true only when filterAccessibleQualitiesAndShowDialog is called while the player is
     * playing, and refresh sets it back to false.
     */
    var isFilteredAccessibleQualitiesAndShowDialog: Boolean = false
    /**
     * The link being played. playDirectLink normalises it in place, and choosing a String quality
     * item (non-YouTube links) overwrites it.
     */
    private var linkPlay: String? = null
    private var videoTitle: String = ""
    /**
     * Remembered so that each player built by initializePlayer starts with the value last set
     * through resume, pause or playWhenReady(Boolean).
     */
    private var playWhenReady: Boolean = true
    /**
     * lateinit, and assigned in addLinkPlayWithUserAgent just before buildMediaSource runs;
     * buildMediaSource reads it for every network source type, so that assignment has to come
     * first.
     */
    private lateinit var mediaDataSourceFactory: DataSource.Factory
    /**
     * Used only for links whose inferred type is CONTENT_TYPE_OTHER and whose scheme is exactly
     * "rtmp".
     */
    private var rtmpDataSourceFactory = RtmpDataSource.Factory()
    /**
     * Replaced together with the player each time initializePlayer builds a new one.
     */
    private lateinit var trackSelector: DefaultTrackSelector
    var onPlayerStateChangeListener: OnPlayerStateChangeListener? = null
    var onVisibleListener: OnVisibleListener? = null
    var onPlayerMenuButton: OnPlayerMenuButton? = null
    /**
     * Null until initializePlayer runs and set back to null by releasePlayer; stopPlayer releases
     * it but keeps the reference.
     */
    var player: ExoPlayer? = null
    /**
     * Set in checkPlayLink. It decides whether a playback error moves to the next source and
     * whether showQuality lists sourceList or a single "Auto" item.
     */
    private var isYoutubeLink: Boolean = false
    /**
     * True when the known duration is at most 10000 ms ahead of the position; updateLiveColors
     * picks red or gray styling from it.
     */
    private var isAtLiveEdge: Boolean = false
    /**
     * Mirrors the speed last passed to setPlaybackSpeed. The live-edge checks treat 1.0f as
     * nothing to reset, and the speed dialog uses it to mark the current row.
     */
    private var currentPlaybackSpeed: Float = 1.0f
    /**
     * Set from the extractor callback and cleared whenever a new link is checked.
     */
    private var userAgentYtb: String? = null
    /**
     * Set to true when the extra-quality fetch reports back, or on STATE_READY when filtering is
     * skipped. While it is false on a non-live video, the quality dialog shows its own progress
     * bar.
     */
    var isAPICallingFinished: Boolean = false
    var scaleGestureDetector: ScaleGestureDetector? = null

    companion object {
        /**
         * Stores the link and title under "URL" and "TITLE", which onCreate reads back; refresh
         * rewrites the same keys, so a recreated fragment starts from the latest link.
         */
        fun newInstance(linkPlay: String = "", videoTitle: String = ""): PlayerFragment {
            val fragment = PlayerFragment()
            val args = Bundle()
            args.putString("URL", linkPlay)
            args.putString("TITLE", videoTitle)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getString with a default returns "" both when the key is missing and when it
            // holds null, so linkPlay is non-null after this line.
            linkPlay = it.getString("URL", "")
            videoTitle = it.getString("TITLE", "") ?: ""
        }
    }

    private var _binding: FragmentPlayerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Outside that window the !! throws, which
     * is why many methods below check _binding or isAdded first.
     */
    private val binding get() = _binding!!
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPlayerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When restored from saved state, no player is created here. savedInstance = true also
        // stops onConfigurationChanged from touching the full-screen button.
        if (savedInstanceState != null) {
            savedInstance = true
            return
        }

        savedInstance = false
        // Restarting at normal speed matches a fresh player, which is built at 1x.
        currentPlaybackSpeed = 1.0f // reset on ui change
        onVisibleListener?.onVisible()
        binding.progressBar.isVisible = true
        // Posted so the controller lookups and player creation run on the main thread after the
        // view hierarchy is attached; initControl wires buttons before initData starts playback.
        binding.root.post {
            initControl()
            initData()
        }
    }

    /** Public */
    fun refresh(linkPlay: String? = null, videoTitle: String? = null) {
        // Switches to a new link in place: resume position, filter flag and countdown state are
        // reset, and the player is released. checkPlayLink then clears the source list and starts
        // a new extraction or direct play; whichever runs, addLinkPlayWithUserAgent finally builds
        // a fresh player.
        this.linkPlay = linkPlay
        this.videoTitle = videoTitle ?: ""
        val args = Bundle()
        args.putString("URL", linkPlay)
        args.putString("TITLE", videoTitle)
        arguments = args
        startPosition = 0L
        isFilteredAccessibleQualitiesAndShowDialog = false
        hideCountdownView()
        stopPlayer()
        checkPlayLink()
    }

    /**
     * Releases without nulling player, so the reference stays until releasePlayer or
     * addLinkPlayWithUserAgent replaces it.
     */
    fun stopPlayer() {
        player?.release()
    }

    fun playerView(): PlayerView? {
        // Returns null once the binding is gone or the fragment is detached, so outside callers do
        // not reach a destroyed view.
        return if (_binding != null && !isDetached) {
            binding.playerView
        } else {
            null
        }
    }

    /** Private */
    /** Init Data */
    private var youTubeExtractor: YoutubeExtractor? = null
    /**
     * Metadata from the latest extraction; STATE_READY reads isPostLiveDvr from it to decide
     * whether the quality filter runs.
     */
    private var currentVideoMeta: VideoMeta? = null
    var type: String = ""
    private fun initData() {
        // Order matters: the controller visibility listener is set first, then the player exists
        // before setData may start playback of the stored link.
        binding.playerView.setControllerVisibilityListener(this@PlayerFragment)
        initializePlayer()
        setData()
    }

    private fun setData() {
        // With an empty link only a toast is shown and no source is loaded.
        if (!linkPlay.isNullOrEmpty()) {
            checkPlayLink()
        } else {
            AppUtil.showToast(requireContext(), R.string.msg_empty_data)
        }
    }

    /** Play Link */
    private fun checkPlayLink() {
        // The per-link state is cleared before the empty-link return, so even an empty link drops
        // the previous quality list and selection.
        binding.progressBar.isVisible = true

        sourceList.clear()
        currentServerPosition = -1
        currentMediaSource = null
        userAgentYtb = null

        if (linkPlay.isNullOrEmpty())
            return

        Loggers.e("MY_CHECK_checkPlayLink_", linkPlay!!)

        // Local-file links hide the quality button; every other link shows it.
        binding.playerView.findViewById<View>(R.id.buttonSelectQuality).isVisible =
            !AppUtil.isLocalFileUri(linkPlay)

        /** Play Youtube Source */
        if (AppUtil.isYoutubeLink(linkPlay)) {
            // The YouTube path is asynchronous. An exception while starting extraction is only
            // printed, and the progress bar set above stays visible.
            this.isYoutubeLink = true
            try {
                getYoutube()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            /** Play Other Source */
            this.isYoutubeLink = false
            // Any other link is played at once from linkPlay, with no source list.
            playDirectLink()
        }
    }

    /** Get source youtube */
    private fun getYoutube() {
        // Repeats the state reset done in checkPlayLink and cancels the previous extractor before
        // a new one is created and started at the end.
        if (isDetached || linkPlay.isNullOrEmpty())
            return
        currentServerPosition = -1
        currentMediaSource = null
        userAgentYtb = null
        sourceList.clear()
        youTubeExtractor?.cancel()
        youTubeExtractor = YoutubeExtractor(requireContext(), lifecycleScope)
        youTubeExtractor?.setOnAsyncTaskListener(object : YoutubeExtractor.OnAsyncTaskListener {
            override fun onExtractionComplete(
                videoMeta: VideoMeta?,
                sourceList: ArrayList<MediaSourceYtb>?,
                hlsMediaSourceYtb: MediaSourceYtb?,
                sourceWithAudioList: ArrayList<MediaSourceYtb>?,
                userAgent: String?
            ) {
                // The callback can arrive after the fragment has left its activity; returning here
                // keeps it from calling requireContext or the binding.
                if (isDetached || !isAdded) {
                    return
                }

                currentVideoMeta = videoMeta
                userAgentYtb = userAgent
                Loggers.e("getYoutube", userAgentYtb.toString())

                // Debug video metadata
                Loggers.e("SCHEDULE_DEBUG", "videoMeta: $videoMeta")
                Loggers.e("SCHEDULE_DEBUG", "isUpcoming: ${videoMeta?.isUpcoming}")
                Loggers.e("SCHEDULE_DEBUG", "scheduledStartTime: ${videoMeta?.scheduledStartTime}")
                Loggers.e("SCHEDULE_DEBUG", "isLiveStream: ${videoMeta?.isLiveStream}")
                Loggers.e("SCHEDULE_DEBUG", "isLive: ${videoMeta?.isLive}")
                Loggers.e("SCHEDULE_DEBUG", "sourceList size: ${sourceList?.size}")

                // Check if this is a scheduled video
                if (videoMeta?.isUpcoming == true) {
                    // Upcoming videos stop here: the countdown is shown on the UI thread, nothing
                    // is played and sourceList stays empty.
                    Loggers.e("SCHEDULE_DEBUG", "Detected scheduled video!")
                    activity?.runOnUiThread {
                        showCountdownView(videoMeta)
                    }
                    return
                }

                // Picks the starting source. With an empty audio list, the first "Auto" or "720p"
                // entry of sourceList is taken. Otherwise the first "360p" entry of the audio list
                // is passed once to the 360p listener, which is then cleared, and it is either
                // appended to sourceList or replaces the existing 360p entry there.
                if (sourceWithAudioList?.isEmpty() == true) {
                    for ((i, item) in sourceList!!.withIndex()) {
                        if (item.resolution == "Auto" || item.resolution == "720p") {
                            currentMediaSource = item
                            currentServerPosition = i
                            break
                        }
                    }
                } else {
                    for (item in sourceWithAudioList!!) {
                        Loggers.e(
                            "getYoutube_sourceWithAudioList",
                            item.resolution + ": " + item.videoUrl
                        )

                        // Example: sourceList [144p, 360p, 720p] with a 360p audio entry gives
                        // existingIndex 1, so index 1 is replaced and the position becomes 1. With
                        // no 360p in sourceList, the item is appended, and the loop further down
                        // moves the position to its index.
                        if (item.resolution == "360p") {
                            on360pVideoUrlExtractedListener?.onExtracted(item)
                            on360pVideoUrlExtractedListener = null
                            currentMediaSource = item
                            currentServerPosition = 0
                            val existingIndex =
                                sourceList?.indexOfFirst { it.resolution == "360p" }
                            if (existingIndex == -1) {
                                sourceList?.add(item)
                            } else {
                                sourceList?.set(existingIndex!!, item)
                                currentServerPosition = existingIndex!!
                            }
                            break
                        }
                    }

                    /** Not found 360p video extract */
                    on360pVideoUrlExtractedListener?.notFound()
                }

                // Re-syncs currentServerPosition with the chosen source by resolution, ignoring
                // case. Example: a 360p item appended as the fourth entry moves the position from
                // 0 to 3.
                for ((i, item) in sourceList!!.withIndex()) {
                    if (item.resolution.equals(currentMediaSource?.resolution, true)) {
                        currentServerPosition = i
                        break
                    }
                }

                // The extractor's list object becomes the fragment's sourceList. The 360p search
                // below overrides the earlier choice. Example: [Auto, 360p, 720p] with no audio
                // list first picks Auto at 0, then switches to 360p at 1.
                if (!sourceList.isNullOrEmpty()) {
                    this@PlayerFragment.sourceList = sourceList

                    /** Prepare play first link */
                    for ((position, item) in sourceList.withIndex()) {
                        if (item.resolution == "360p") {
                            currentMediaSource = item
                            currentServerPosition = position
                            break
                        }
                    }

                    // Without any 360p entry and no earlier choice, playback starts with the first
                    // source.
                    if (currentMediaSource == null) {
                        // Load direct link
                        currentServerPosition = 0
                        currentMediaSource = sourceList[currentServerPosition]
                    }

                    // Playback must start on the UI thread. playDirectLink leads to
                    // addLinkPlayWithUserAgent, which plays currentMediaSource's own mediaSource
                    // in preference to linkPlay.
                    activity?.runOnUiThread { playDirectLink() }
                } else {
                    Loggers.e("getYoutube", "sourceList empty -> Link invalid or get link error")

                    // Check if this might be a scheduled live stream
                    if (videoMeta?.isLiveStream == true) {
                        // With no sources but a live-stream flag, the link is reported as
                        // scheduled instead of invalid; both branches hide the spinner on the UI
                        // thread.
                        Loggers.e("SCHEDULE_DEBUG", "Live stream with no sources - treating as scheduled")
                        activity?.runOnUiThread {
                            AppUtil.showToast(requireContext(), "This video is scheduled and not yet available")
                            binding.progressBar.isVisible = false
                        }
                    } else {
                        activity?.runOnUiThread {
                            AppUtil.showToast(requireContext(), R.string.msg_empty_data)
                            binding.progressBar.isVisible = false
                        }
                    }
                }
            }
        })
        // linkPlay is non-empty here because of the check at the start of this method.
        youTubeExtractor?.start(linkPlay!!)
    }

    /** Play link with other streaming source */
    private fun playOtherLink() {
        // Advances to the next source, wrapping around. Example: with 3 sources, position 2
        // becomes 3 and then wraps to 0. currentMediaSource is cleared here and set again from the
        // new index by prepareLink.
        if (isDetached || !isAdded || sourceList.isEmpty())
            return
        currentMediaSource = null
        currentServerPosition++
        if (currentServerPosition >= sourceList.size) {
            currentServerPosition = 0
        }
        activity?.runOnUiThread {
            // Both calls run on the UI thread; prepareLink releases the player and replays through
            // playDirectLink.
            showProgressbar()
            prepareLink()
        }
    }

    /** Play Direct Link */
    private fun playDirectLink() {
        // Also the entry point after a quality choice, a live-check success and the extraction
        // callback.
        if (isDetached || !isAdded || linkPlay.isNullOrEmpty())
            return

        // Removes literal two-character escape texts such as backslash-n, not control characters,
        // then any remaining backslash. Example: a\/b\n becomes a/b.
        linkPlay = linkPlay!!.trim()
        linkPlay = linkPlay!!.replace("\\n", "")
            .replace("\\t", "")
            .replace("\\r", "")
            .replace("\\", "")
            .trim()

        // A protocol-relative link such as //x/y is given an "http:" scheme so Uri parsing and
        // type inference see a full URL.
        if (linkPlay!!.startsWith("//"))
            linkPlay = "http:" + linkPlay
        // For YouTube sources linkPlay is still cleaned, but the selected currentMediaSource is
        // what actually plays.
        activity?.runOnUiThread { addLinkPlayWithUserAgent() }
    }

    /** Add link play new with user agent */
    private fun addLinkPlayWithUserAgent() {
        /** Return if detached or not added */
        if (isDetached || !isAdded)
            // Checked again because this can run from a posted block after the fragment has left.
            return
        // The current player is always discarded, so each source switch starts on a new ExoPlayer
        // carrying the stored playWhenReady.
        releasePlayer()
        if (player == null) {
            /** Init player */
            initializePlayer()
        }

        Loggers.e("MY_CHECK_addLinkPlayWithUserAgent_", linkPlay.toString())

        // Rebuilt before buildMediaSource, which reads this field for network sources.
        mediaDataSourceFactory = buildDataSourceFactoryDefault()
        // A selected YouTube source brings its own MediaSource; only without one is a source built
        // from linkPlay.
        val mediaSource: MediaSource = currentMediaSource?.mediaSource
            ?: buildMediaSource(linkPlay!!)
        player?.setMediaSource(mediaSource)
        // Resumes at the position saved by the quality dialog; refresh resets it to 0.
        player?.seekTo(startPosition)
        player?.prepare()
    }

    /** Player */
    private fun initializePlayer() {
        // Does nothing while a player exists. Adaptive track selection is paired with a
        // DefaultTrackSelector, and the 10000 ms seek increments set the controller's skip
        // distance.
        if (player == null) {
            val trackSelectionFactory: ExoTrackSelection.Factory = AdaptiveTrackSelection.Factory()
            trackSelector = DefaultTrackSelector(requireContext(), trackSelectionFactory)
            //Create a player instance.
            val mRenderersFactory = DefaultRenderersFactory(requireContext())
            // Set 10 second skip duration
            player = ExoPlayer.Builder(requireContext(), mRenderersFactory)
                .setSeekBackIncrementMs(10000L)
                .setSeekForwardIncrementMs(10000L)
                .setTrackSelector(trackSelector)
                .build()

            player?.prepare()
            // Registering the fragment as listener routes state, error and size callbacks to the
            // overrides below.
            player?.addListener(this)
            binding.playerView.useController = true
            binding.playerView.setPlayer(player)
            // FIT keeps the whole frame visible; onVideoSizeChanged sets it again on each size
            // change.
            binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT

            /** Play when player ready*/
            player?.playWhenReady = playWhenReady

            // Lets the host react each time a new player instance is ready.
            onVisibleListener?.onInitedPlayer()
        }
    }

    /** Build Media Source */
    private fun buildMediaSource(link: String): MediaSource {
        // Local files use a file data source with a progressive source. Otherwise the content type
        // is inferred from the URI: SmoothStreaming and DASH get a chunk source over
        // mediaDataSourceFactory plus a fresh HTTP factory for the manifest, and HLS uses
        // mediaDataSourceFactory.
        var mediaSource: MediaSource

        // Check if this is a local file
        if (AppUtil.isLocalFileUri(link)) {
            // For local files, use ProgressiveMediaSource directly
            val mediaItem = MediaItem.fromUri(link)
            val dataSourceFactory = FileDataSource.Factory()

            mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(mediaItem)

            return mediaSource
        }

        // Online content
        val uri = Uri.parse(link ?: "")
        // Example: a path ending in .m3u8 gives CONTENT_TYPE_HLS, .mpd gives DASH, and .mp4 gives
        // OTHER, which leads to a progressive source.
        val type = Util.inferContentType(uri)
        val builder: MediaItem.Builder = MediaItem.Builder().setUri(uri)
        val mediaItem: MediaItem = builder.build()

        mediaSource = when (type) {
            C.CONTENT_TYPE_SS -> SsMediaSource.Factory(
                DefaultSsChunkSource.Factory(mediaDataSourceFactory),
                buildDataSourceFactoryDefault()
            ).createMediaSource(mediaItem)

            C.CONTENT_TYPE_DASH -> DashMediaSource.Factory(
                DefaultDashChunkSource.Factory(mediaDataSourceFactory),
                buildDataSourceFactoryDefault()
            ).createMediaSource(mediaItem)

            C.CONTENT_TYPE_HLS -> HlsMediaSource.Factory(mediaDataSourceFactory)
                .createMediaSource(mediaItem)

            // For CONTENT_TYPE_OTHER, an "rtmp" scheme uses the RTMP factory; any other scheme is
            // read over HTTP progressively.
            C.CONTENT_TYPE_OTHER -> {
                if (uri.scheme != null && uri.scheme == "rtmp") {
                    ProgressiveMediaSource.Factory(rtmpDataSourceFactory)
                        .createMediaSource(mediaItem)
                } else {
                    ProgressiveMediaSource.Factory(mediaDataSourceFactory)
                        .createMediaSource(mediaItem)
                }
            }

            else -> HlsMediaSource.Factory(mediaDataSourceFactory).createMediaSource(mediaItem)
        }

        return mediaSource
    }

    /** HTTP DataSource by default factory */
    private fun buildDataSourceFactoryDefault(): DefaultHttpDataSource.Factory {
        // 45-second connect and read timeouts. Allowing cross-protocol redirects lets an http link
        // that redirects to https, or the reverse, keep loading, which the default HTTP factory
        // would otherwise refuse.
        return DefaultHttpDataSource.Factory().apply {
            setConnectTimeoutMs(45000)
            setReadTimeoutMs(45000)
            setAllowCrossProtocolRedirects(true)
        }
    }

    /** Listener Player */
    override fun onVideoSizeChanged(videoSize: VideoSize) {
        // The resize mode is reset to FIT on every size change before the host is told.
        binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
        onPlayerStateChangeListener?.onVideoSizeChanged(videoSize)
    }

    /**
     * Forwards the change, refreshes the icon and live-edge styling, then, for a live stream that
     * just started playing at a speed other than 1x, drops back to 1x when within 10000 ms of the
     * duration.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        try {
            super.onIsPlayingChanged(isPlaying)
            onPlayerStateChangeListener?.onIsPlayingChanged(isPlaying)
            updatePlayPauseIcon()
            checkLiveEdgeAndUpdateColors() // Check live edge when playing state changes
            
            // Reset speed when playback resumes at live edge for live streams
            if (isLiveStream && isPlaying) {
                // If we are resuming playback, always check conditions
            } else {
                return
            }
            
            // If we are already at normal speed, no need to reset
            if (currentPlaybackSpeed == 1.0f) return

            // Only reset speed if we are close to the live edge
            player?.let {
                val currentPosition = it.currentPosition
                val duration = it.duration
                // Example: duration 600000 and position 595000 leave 5000 ms, which is below
                // 10000, so the speed returns to 1x. At 585000 nothing changes.
                if (duration != C.TIME_UNSET && (duration - currentPosition < 10000)) {
                    setPlaybackSpeed(1.0f)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPlaybackStateChanged(state: Int) {
        when (state) {
            // Shows the spinner. For live streams at a speed other than 1x the same near-edge
            // check applies; the early return leaves the whole callback.
            ExoPlayer.STATE_BUFFERING -> {
                binding.progressBar.isVisible = true
                
                // Reset speed when buffering finishes and we are at the live edge for live streams
                if (isLiveStream) {
                    // If we are already at normal speed, no need to check/reset
                    if (currentPlaybackSpeed == 1.0f) return

                    // Only reset speed if we are close to the live edge
                    player?.let {
                        val currentPosition = it.currentPosition
                        val duration = it.duration
                        if (duration != C.TIME_UNSET && (duration - currentPosition < 10000)) {
                            setPlaybackSpeed(1.0f)
                        }
                    }
                }
            }

            // STATE_READY runs again after every rebuffer, so the work here can repeat. A stream
            // counts as live when the item is dynamic or its duration is unknown.
            ExoPlayer.STATE_READY -> {
                onPlayerStateChangeListener?.onStateReady()
                binding.progressBar.isVisible = false
                isLiveStream = player?.isCurrentMediaItemDynamic == true || player?.duration == C.TIME_UNSET

                // For a VOD not yet filtered, sourceList is cut to its 360p entries, the filter
                // runs without a dialog, and the runnable then asks for extra qualities that
                // callYTDL_AfterResponse adds back. Otherwise the fetch counts as finished and an
                // open quality dialog is rebuilt.
                if (!isLiveStream && currentVideoMeta?.isPostLiveDvr != true && !isFilteredAccessibleQualitiesAndShowDialog) {
                    sourceList.retainAll { it.resolution == "360p" }
                    filterAccessibleQualitiesAndShowDialog(sourceList, false, runnable = {
                        callYTDL_AfterResponse()
                    })
                } else {
                    // Also reached on live or post-live-DVR media, where no extra qualities are
                    // fetched.
                    isAPICallingFinished = true
                    if (qualityDialog != null && qualityDialog?.isShowing() == true) {
                        showQuality()
                    }
                }

                // Handle live streaming UI
                validateVideoLiveStream(isLiveStream)
                
                // Update play/pause icon for current state
                updatePlayPauseIcon()
                
                // Check live edge and update colors
                checkLiveEdgeAndUpdateColors()
                
                // Also reset speed when player becomes ready for live streams (e.g. when coming back from background)
                if (isLiveStream && currentPlaybackSpeed != 1.0f) {
                    // Covers a player becoming ready again, for example after returning from
                    // background, already close to the live edge at a non-1x speed.
                    player?.let {
                        val currentPosition = it.currentPosition
                        val duration = it.duration
                        if (duration != C.TIME_UNSET && (duration - currentPosition < 10000)) {
                            setPlaybackSpeed(1.0f)
                        }
                    }
                }
            }


            ExoPlayer.STATE_ENDED -> {
                // The host is told first; the icon then shows play because the player has stopped.
                onPlayerStateChangeListener?.onStateEnd()
                // Update play/pause icon when playback ends
                updatePlayPauseIcon()
            }
        }
    }

    /** Player Error */
    override fun onPlayerError(error: PlaybackException) {
        // For YouTube, the next source is tried while one remains after the current index.
        // Example: 3 sources at position 1 gives 1 < 2, so index 2 is tried; at index 2 the toast
        // is shown. Position -1 with one or more sources tries index 0.
        super.onPlayerError(error)
        Loggers.e("PlayerFragment", "--onPlayerError---")

        /** Return if detached or not added */
        if (isDetached || !isAdded)
            return

        error.printStackTrace()
        if (isYoutubeLink && currentServerPosition < sourceList.size - 1) {
            playOtherLink()
        } else {
            binding.progressBar.isVisible = false
            AppUtil.showToast(requireContext(), R.string.msg_empty_data)
        }
    }

    /**
     * Position, in milliseconds, that the next prepared source seeks to. The quality dialog sets
     * it, and refresh and the near-end check reset it to 0.
     */
    var startPosition = 0L
    /**
     * One-shot: it is cleared right after its first onExtracted call in the YouTube callback.
     */
    var on360pVideoUrlExtractedListener: On360pVideoUrlExtractedListener? = null
    var onFetchOurYTDLListener: OnFetchOurYTDLListener? = null

    /**
     * Every method has an empty default body, so hosts override only the events they need.
     */
    interface OnPlayerStateChangeListener {
        fun onIsPlayingChanged(isPlaying: Boolean) {}
        fun onStateEnd() {}
        fun onStateReady() {}
        fun onVideoSizeChanged(videoSize: VideoSize) {}
    }

    /**
     * onVisible fires on a fresh view creation, onInitedPlayer after each new player, and onHide
     * from onDetach.
     */
    interface OnVisibleListener {
        fun onVisible() {}
        fun onHide() {}
        fun onInitedPlayer() {}
    }

    /**
     * Hooks for the controller buttons wired in initControl and initController, plus controller
     * visibility changes from onVisibilityChanged.
     */
    interface OnPlayerMenuButton {
        fun onPlayerViewClick(playerView: PlayerView, player: ExoPlayer?) {}
        fun onQualityClick() {}
        fun onFullScreenClick() {}
        fun onVisibilityControllerChange(visibility: Int) {}
    }

    /** Release Player */
    fun releasePlayer() {
        // Releases first, then detaches the listener and clears the video surface from whatever
        // player the view still holds. If the binding is already gone, that access throws and is
        // caught, and player is still set to null below.
        try {
            player?.release()
            player?.removeListener(this)
            val playerView = binding.playerView
            val video: View? = playerView.videoSurfaceView
            if (video is SurfaceView) playerView.player?.clearVideoSurfaceView(video)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        player = null
    }

    /** Reprepare Player MediaSource */
    private fun prepareLink() {
        // Expects currentServerPosition to be a valid index; playOtherLink wraps it before
        // calling. The source is replayed through playDirectLink after releasing the player.
        if (sourceList.isEmpty())
            return
        currentMediaSource = sourceList[currentServerPosition]

        releasePlayer()
        playDirectLink()
    }

    /* MENU CONTROL */
    private fun initControl() {
        try {
            // A tap on the player area hands the view and current player to the host; exceptions
            // from the host are printed, not thrown.
            binding.playerView.setOnClickListener {
                try {
                    onPlayerMenuButton?.onPlayerViewClick(binding.playerView, player)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            initController()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initController() {
        try {
            // The host is notified before the dialog opens.
            binding.playerView.findViewById<View>(R.id.buttonSelectQuality)?.setOnClickListener {
                try {
                    onPlayerMenuButton?.onQualityClick()
                    showQuality()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            binding.playerView.findViewById<View>(R.id.buttonFullScreen)?.setOnClickListener {
                try {
                    // The button's selected state, kept equal to landscape by
                    // onConfigurationChanged, picks the direction: not selected asks for sensor
                    // landscape, selected asks for sensor portrait.
                    if (!binding.playerView.findViewById<View>(R.id.buttonFullScreen).isSelected) {
                        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    } else {
                        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                    }
                    onPlayerMenuButton?.onFullScreenClick()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Custom play/pause button click listener
            binding.playerView.findViewById<View>(R.id.bottom_play_pause_button)?.setOnClickListener {
                try {
                    // Toggles from the live isPlaying value and sets the icon right away instead
                    // of waiting for the listener callback.
                    player?.let { exoPlayer ->
                        if (exoPlayer.isPlaying) {
                            exoPlayer.pause()
                        } else {
                            exoPlayer.play()
                        }
                        // Update the button icon
                        updatePlayPauseIcon()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Playback speed button click listener
            binding.playerView.findViewById<View>(R.id.playback_speed_button)?.setOnClickListener {
                try {
                    showPlaybackSpeedDialog()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            binding.playerView.findViewById<View>(R.id.center_rewind_10_button)?.setOnClickListener {
                try {
                    player?.let { exoPlayer ->
                        val newPosition = maxOf(0, exoPlayer.currentPosition - 10000) // 10 seconds back
                        exoPlayer.seekTo(newPosition)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            binding.playerView.findViewById<View>(R.id.center_forward_10_button)?.setOnClickListener {
                try {
                    player?.let { exoPlayer ->
                        val currentPos = exoPlayer.currentPosition
                        val duration = exoPlayer.duration
                        // Example: duration 60000 at position 55000 seeks to 60000; with an
                        // unknown duration the jump is a plain 10000 ms.
                        val newPosition = if (duration != C.TIME_UNSET) {
                            minOf(duration, currentPos + 10000) // 10 seconds forward
                        } else {
                            currentPos + 10000 // No duration limit for live streams
                        }
                        exoPlayer.seekTo(newPosition)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Live indicator click to seek to live edge
            binding.playerView.findViewById<View>(R.id.live_indicator)?.setOnClickListener {
                try {
                    // Seeks to the current duration, the end of the live window, only when it is
                    // known.
                    if (isAdded && !isDetached && _binding != null && isLiveStream) {
                        player?.let { exoPlayer ->
                            // Seek to the live edge (current end of stream)
                            val duration = exoPlayer.duration
                            if (duration != C.TIME_UNSET) {
                                exoPlayer.seekTo(duration)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Update play/pause icon based on current player state */
    private fun updatePlayPauseIcon() {
        try {
            // The custom button and the default Media3 play/pause button get the same icon: pause
            // while playing, play otherwise.
            if (!isAdded || isDetached || _binding == null) {
                return
            }
            
            player?.let { exoPlayer ->
                try {
                    // Check if player is playing
                    val isPlaying = exoPlayer.isPlaying
                    val iconResId = if (isPlaying) {
                        R.drawable.ic_media_pause
                    } else {
                        R.drawable.ic_media_play
                    }
                    
                    // Update the custom play/pause button
                    binding.playerView.findViewById<android.widget.ImageButton>(R.id.bottom_play_pause_button)?.setImageResource(iconResId)
                    
                    // Also update the standard ExoPlayer play/pause button
                    binding.playerView.findViewById<android.widget.ImageButton>(androidx.media3.ui.R.id.exo_play_pause)?.setImageResource(iconResId)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Show playback speed dialog */
    private fun showPlaybackSpeedDialog() {
        try {
            // Check if context is available
            if (!isAdded || isDetached) {
                return
            }

            // The two arrays are parallel by index: a label and its speed share a position.
            val speedOptions = arrayOf("0.5x", "0.75x", "1x", "1.25x", "1.5x", "1.75x", "2x")
            val speedValues = arrayOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 1.75f, 2.0f)

            // This local binding belongs to the dialog layout and shadows the fragment's binding
            // inside this method.
            val binding = LayoutListBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()), null, false)
            val dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialog).apply {
                setContentView(binding.root)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
                findViewById<TextView>(R.id.textTitle)?.text = "Select Speed"
            }
            binding.qualityProgressBar.isVisible = false

            val qualities = ArrayList<ItemObj>()
            for (i in speedOptions.indices) {
                qualities.add(ItemObj(speedOptions[i], speedValues[i]))
            }

            val adapter = QualityAdapter(requireContext(), qualities)
            // Matching uses exact Float equality against the values above; if nothing matches, row
            // 1 (0.75x) is marked and scrolled to.
            val currentSpeedIndex = speedValues.indexOf(currentPlaybackSpeed)
            adapter.positionSelected = if (currentSpeedIndex >= 0) currentSpeedIndex else 1

            binding.recyclerView.apply {
                setHasFixedSize(false)
                itemAnimator = DefaultItemAnimator()
                layoutManager = GridLayoutManager(requireContext(), 1)
                this.adapter = adapter
                scrollToPosition(if (currentSpeedIndex >= 0) currentSpeedIndex else 1)
            }

            adapter.setOnItemClickListener(object : QualityAdapter.OnItemClickListener {
                override fun onClick(itemObj: ItemObj, position: Int) {
                    try {
                        // The speed was stored as a Float in ItemObj and is cast back here.
                        val speed = itemObj.value as Float
                        setPlaybackSpeed(speed)
                        dialog.dismiss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        dialog.dismiss()
                    }
                }
            })

            dialog.findViewById<View>(R.id.buttonClose)?.setOnClickListener {
                dialog.dismiss()
            }

            // In landscape, full-screen mode is reapplied after the sheet closes, as the quality
            // dialog also does.
            dialog.setOnDismissListener {
                if (!isDetached && AppUtil.isLandscape(requireContext())) {
                    AppUtil.showFullScreen(requireActivity(), true)
                }
            }

            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Set playback speed */
    private fun setPlaybackSpeed(speed: Float) {
        try {
            // The player changes first, then the stored speed and the label. Example: 1.25f shows
            // "1.25x", and 1.0f shows "1.0x".
            player?.setPlaybackSpeed(speed)
            currentPlaybackSpeed = speed
            
            // Update the button text
            binding.playerView.findViewById<android.widget.TextView>(R.id.playback_speed_button)?.text = "${speed}x"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Show quality */
    private fun showQuality() {
        /** If link play is Normal URL */
        if (!isYoutubeLink) {
            // Non-YouTube links offer a single "Auto" row whose value is linkPlay itself; choosing
            // it replays the same link.
            val qualities: ArrayList<ItemObj> = ArrayList()
            qualities.add(ItemObj("Auto", linkPlay ?: ""))
            showQualityDialog(qualities)
            return
        }

        /** If link play is URL is Youtube URL */
        if (sourceList.isEmpty()) {
            // The YouTube extraction has not filled sourceList yet.
            AppUtil.showToast(requireContext(), R.string.msg_processing)
            return
        }

        // The first request on a VOD runs the accessibility filter, which shows its own dialog
        // instead of the plain list.
        if (!isLiveStream && !isFilteredAccessibleQualitiesAndShowDialog) {
            filterAccessibleQualitiesAndShowDialog(sourceList)
            return
        }

        // Row i carries sourceList[i], so dialog positions and currentServerPosition share one
        // index space.
        val qualities: ArrayList<ItemObj> = ArrayList()
        for (ytb in sourceList) {
            qualities.add(ItemObj(ytb.resolution, ytb))
        }

        if (qualities.isEmpty()) {
            AppUtil.showToast(requireContext(), R.string.msg_empty_data)
            return
        }
        showQualityDialog(qualities)
    }

    /**
     * Held so that callbacks can rebuild the dialog while it is open; at most one is kept at a
     * time.
     */
    var qualityDialog: BottomSheetDialog? = null
    internal fun showQualityDialog(itemList: ArrayList<ItemObj>) {
        // An open dialog is closed and a new one built, which is how the dialog is refreshed with
        // new data.
        if (qualityDialog != null && qualityDialog!!.isShowing) {
            qualityDialog?.dismiss()
        }

        val binding = LayoutListBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        qualityDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialog).apply {
            setContentView(binding.root)
        }
        binding.qualityProgressBar.isVisible = false
        // The dialog's spinner signals that extra qualities for a VOD are still being fetched.
        if (!isLiveStream && !isAPICallingFinished) {
            binding.qualityProgressBar.isVisible = true
        }

        qualityDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        qualityDialog?.behavior?.skipCollapsed = true
        qualityDialog?.findViewById<TextView>(R.id.textTitle)?.text = getString(R.string.select_quality)

        val gridLayoutManager = GridLayoutManager(requireContext(), 1)
        binding.recyclerView.apply {
            setHasFixedSize(false)
            itemAnimator = DefaultItemAnimator()
            val adapter = QualityAdapter(requireContext(), itemList)
            adapter.positionSelected = currentServerPosition
            layoutManager = gridLayoutManager
            this.adapter = adapter
            scrollToPosition(currentServerPosition)

            qualityDialog?.setDismissWithAnimation(true)

            adapter.setOnItemClickListener(object : QualityAdapter.OnItemClickListener {
                override fun onClick(itemObj: ItemObj, position: Int) {
                    // Saves the position to resume at. When its whole seconds reach the duration's
                    // whole seconds, playback restarts at 0. Example: 59800 and 59999 give 59 ≥
                    // 59, so 0. An unknown duration (C.TIME_UNSET, a large negative value) also
                    // yields 0.
                    player?.let {
                        startPosition = it.currentPosition
                        val duration = it.duration

                        if ((startPosition / 1000) >= (duration / 1000)) startPosition = 0
                    }
                    adapter.positionSelected = position
                    adapter.notifyDataSetChanged()
                    currentServerPosition = position
                    // A String value becomes the new linkPlay, and a MediaSourceYtb becomes
                    // currentMediaSource; playDirectLink then rebuilds the player with the choice.
                    if (itemObj.value is String) linkPlay = itemObj.value.toString() else if (itemObj.value is MediaSourceYtb) currentMediaSource =
                        itemObj.value as MediaSourceYtb
                    qualityDialog?.dismiss()
                    playDirectLink()
                }
            })
        }

        qualityDialog?.findViewById<View>(R.id.buttonClose)?.setOnClickListener {
            qualityDialog?.dismiss()
        }

        qualityDialog?.setOnDismissListener {
            // In landscape, full-screen mode is restored after the sheet closes.
            if (!isDetached && AppUtil.isLandscape(requireContext())) {
                AppUtil.showFullScreen(requireActivity(), true)
            }
        }

        qualityDialog?.show()
    }

    private fun filterAccessibleQualitiesAndShowDialog(sourceList: ArrayList<MediaSourceYtb>, showDialog: Boolean = true, runnable: Runnable? = null) {
        // The flag is set only if playback is running at call time; otherwise the next STATE_READY
        // repeats the trim and filter. The filtering runs in a coroutine tied to the fragment's
        // lifecycle.
        val isPlaying = binding.playerView.player?.isPlaying
        if (isPlaying == true) {
            isFilteredAccessibleQualitiesAndShowDialog = true
        }
        Log.e("isFilteredAccessible", ">>> $isFilteredAccessibleQualitiesAndShowDialog")
        lifecycleScope.launch {
            filterAccessibleQualitiesAndShowDialogBlock(sourceList, showDialog, runnable)
        }
    }

    /** Change view when change screen*/
    private var savedInstance = false
    /**
     * Keeps the full-screen button's selected state equal to landscape orientation, except after a
     * restore from saved state.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (!savedInstance) {
            val isFullScreen = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            binding.playerView.findViewById<View>(R.id.buttonFullScreen)?.isSelected = isFullScreen
        }
    }

    /** Show progressbar */
    private fun showProgressbar() {
        // Posts to the UI thread so it can be called from any thread.
        activity?.runOnUiThread { binding.progressBar.isVisible = true }
    }

    fun isPlaying(): Boolean {
        // Returns false when there is no player.
        return player?.isPlaying ?: return false
    }

    fun getCurrentPosition(): Long {
        // Returns -1 when there is no player.
        return player?.currentPosition ?: return -1L
    }

    fun seekToPosition(timePosition: Long) {
        // Ignored when there is no player.
        player?.seekTo(timePosition)
    }

    fun resume() {
        // Stored as well, so players created later also start playing; the screen is kept on only
        // while the fragment is added.
        playWhenReady = true
        player?.playWhenReady = true
        if (isAdded) {
            AppUtil.keepScreenOn(requireActivity())
        }
    }

    fun pause() {
        // Stored as well, so players created later stay paused; the keep-screen-on flag is removed
        // while added.
        playWhenReady = false
        player?.playWhenReady = false
        if (isAdded) {
            AppUtil.removeKeepScreenOn(requireActivity())
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDetach() {
        // The player is released before the host hears onHide. After onDestroyView the binding
        // access inside releasePlayer fails and is caught, but player is still cleared.
        releasePlayer()
        onVisibleListener?.onHide()
        super.onDetach()
    }

    fun playWhenReady(autoPlay: Boolean) {
        // Same storage as resume and pause, without changing the screen flag.
        playWhenReady = autoPlay
        player?.playWhenReady = autoPlay
    }

    fun togglePlayPause() {
        // With no player this returns without changing anything.
        player?.playWhenReady = !(player?.playWhenReady ?: return)
    }

    fun setPlayerSize(width: Int, height: Int) {
        try {
            // The cast requires framePlayer to sit in a RelativeLayout; a failure is printed and
            // the size is left unchanged.
            val params = binding.framePlayer.layoutParams as RelativeLayout.LayoutParams
            params.width = width
            params.height = height
            binding.framePlayer.layoutParams = params
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Function to handle the permission request for audio recording
    private fun requestAudioPermission() {
        // Launches the request only when the permission is missing; the launcher ignores the
        // result.
        if (AppUtil.hasPermission(requireContext(), Manifest.permission.RECORD_AUDIO)) {
            return
        }
        requestPermissions.launch(arrayOf(Manifest.permission.RECORD_AUDIO))
    }

    // Helper function to check if permission is granted
    private fun checkAudioPermission(): Boolean {
        // Checks against the activity, so the fragment must be attached.
        return ActivityCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
    }

    // Launcher for the permission request; the result is not used
    private val requestPermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }

    /**
     * Fits the controller to the media type. Live hides position and duration, shows the LIVE
     * badge and the custom play/pause button, and locks scrubbing. Video reverses this, while the
     * default play/pause button stays visible in both cases.
     */
    private fun validateVideoLiveStream(isLiveStream: Boolean) {
        try {
            // Check if fragment is still attached to activity and binding is not null
            if (!isAdded || isDetached || _binding == null) {
                return
            }
            
            Loggers.e("LIVE_INDICATOR_DEBUG", "validateVideoLiveStream called with isLiveStream: $isLiveStream")
            // Hide/show time elements
            binding.playerView.findViewById<View>(androidx.media3.ui.R.id.exo_position)?.isVisible = !isLiveStream
            binding.playerView.findViewById<View>(androidx.media3.ui.R.id.exo_duration)?.isVisible = !isLiveStream
            
            // Find or create live indicator dynamically
            var liveIndicator = binding.playerView.findViewById<TextView>(R.id.live_indicator)
            // When the layout has no badge, one is built with the same id and added to
            // layoutTimeBar if that view exists; otherwise it is never attached, and setting its
            // visibility has no effect on screen.
            if (liveIndicator == null) {
                // Create live indicator programmatically
                liveIndicator = TextView(requireContext()).apply {
                    id = R.id.live_indicator
                    text = "LIVE"
                    textSize = 10f
                    setTextColor(android.graphics.Color.WHITE)
                    // setPadding and marginEnd take raw pixels, so the badge's spacing varies with
                    // screen density.
                    setPadding(6, 2, 6, 2)
                    setBackgroundResource(R.drawable.live_indicator_background)
                    visibility = View.GONE
                }
                
                // Add to layout
                try {
                    val layoutTimeBar = binding.playerView.findViewById<android.widget.RelativeLayout>(R.id.layoutTimeBar)
                    layoutTimeBar?.let { layout ->
                        val params = android.widget.RelativeLayout.LayoutParams(
                            android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT,
                            android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            addRule(android.widget.RelativeLayout.CENTER_VERTICAL)
                            addRule(android.widget.RelativeLayout.ALIGN_PARENT_END)
                            marginEnd = 60
                        }
                        layout.addView(liveIndicator, params)
                        Loggers.e("LIVE_INDICATOR_DEBUG", "Created live indicator programmatically")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The badge shows only for live streams.
            liveIndicator.isVisible = isLiveStream
            
            // Show play/pause button only for live streams, hide for videos
            try {
                binding.playerView.findViewById<View>(R.id.bottom_play_pause_button)?.isVisible = isLiveStream
            } catch (e: Exception) {
                e.printStackTrace()
            }
            
            try {
                // Always show standard ExoPlayer play/pause button as fallback
                binding.playerView.findViewById<View>(androidx.media3.ui.R.id.exo_play_pause)?.isVisible = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
            
            // setForceDisabled(true) on live streams blocks moving the thumb while the bar stays
            // visible.
            val progressBar = binding.playerView.findViewById<ExtendedTimeBar>(androidx.media3.ui.R.id.exo_progress)
            progressBar?.let {
                // Always keep the progress bar visible
                it.isVisible = true
                // Disable scrubbing (user cannot move the thumb)
                it.setForceDisabled(isLiveStream)
            }
            
            // Update play/pause icon for current state
            updatePlayPauseIcon()

            // Update playback speed button to show current speed
            binding.playerView.findViewById<android.widget.TextView>(R.id.playback_speed_button)?.text = "${currentPlaybackSpeed}x"

            // Update colors based on live edge status for live streams
            if (isLiveStream) {
                try {
                    // Initialize live edge status (assume we're behind the live edge initially)
                    isAtLiveEdge = false
                    updateLiveColors()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // Reset live edge status for non-live video
                isAtLiveEdge = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Check if we're at live edge and update colors */
    private fun checkLiveEdgeAndUpdateColors() {
        try {
            // Restyles only when the edge state flips. Example: duration 120000 and position
            // 112000 leave 8000 ≤ 10000, so it is at the edge; an unknown duration never counts.
            // Exactly 10000 ms behind counts here, but not in the < 10000 checks in the listener
            // callbacks.
            if (!isAdded || isDetached || _binding == null || !isLiveStream) {
                return
            }
            
            player?.let { exoPlayer ->
                val currentPosition = exoPlayer.currentPosition
                val duration = exoPlayer.duration
                val wasAtLiveEdge = isAtLiveEdge
                
                // Consider us at live edge if within 10 seconds of a known end
                isAtLiveEdge = duration != C.TIME_UNSET && (duration - currentPosition) <= 10000
                
                if (wasAtLiveEdge != isAtLiveEdge) {
                    updateLiveColors()

                    // Reset speed if we just reached live edge
                    if (isAtLiveEdge && currentPlaybackSpeed != 1.0f && exoPlayer.isPlaying) {
                        setPlaybackSpeed(1.0f)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Update colors based on live edge status */
    private fun updateLiveColors() {
        try {
            // Only for live streams with a live binding; the view changes are posted to the UI
            // thread.
            if (!isAdded || isDetached || _binding == null || !isLiveStream) {
                return
            }
            
            activity?.runOnUiThread {
                try {
                    val liveIndicator = binding.playerView.findViewById<TextView>(R.id.live_indicator)
                    val progressBar = binding.playerView.findViewById<ExtendedTimeBar>(androidx.media3.ui.R.id.exo_progress)
                    
                    // Styling applies only when the badge is visible and the progress bar is
                    // present.
                    if (liveIndicator?.visibility == View.VISIBLE && progressBar != null) {
                        if (isAtLiveEdge) {
                            // At live edge: Red background and red progress bar
                            liveIndicator.setBackgroundResource(R.drawable.live_indicator_background)

                            // At the edge the bar is red with a half-transparent red buffer;
                            // behind it, gray with a more transparent gray buffer.
                            progressBar.setPlayedColor(android.graphics.Color.parseColor("#FF0000"))
                            progressBar.setBufferedColor(android.graphics.Color.parseColor("#80FF0000"))
                        } else {
                            // Behind live edge: Gray background and gray progress bar
                            liveIndicator.setBackgroundResource(R.drawable.live_indicator_gray_background)

                            progressBar.setPlayedColor(android.graphics.Color.parseColor("#808080"))
                            progressBar.setBufferedColor(android.graphics.Color.parseColor("#40808080"))
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Replaces the player with the countdown layout and a blinking clock. A positive scheduled
     * time starts a per-second countdown; zero or less shows "Starting Soon..." and starts polling
     * right away.
     */
    private fun showCountdownView(videoMeta: VideoMeta) {
        try {
            // Hide player view
            binding.progressBar.isVisible = false
            binding.playerView.isVisible = false
            
            // Show countdown layout
            val countdownLayout = binding.root.findViewById<android.widget.LinearLayout>(R.id.countdownLayout)
            countdownLayout?.isVisible = true
            
            // Start blinking animation
            val blinkingClock = binding.root.findViewById<android.widget.ImageView>(R.id.blinkingClock)
            blinkingClock?.let {
                val blinkAnimation = android.view.animation.AnimationUtils.loadAnimation(requireContext(), R.anim.blink_animation)
                it.startAnimation(blinkAnimation)
            }
            
            // Show countdown with actual time or fallback message
            scheduledStartTime = videoMeta.scheduledStartTime
            if (scheduledStartTime > 0) {
                // We have actual scheduled time, start countdown
                startCountdown()
            } else {
                // Fallback: Show "Starting Soon..." if no scheduled time available
                val countdownDisplay = binding.root.findViewById<android.widget.TextView>(R.id.countdownDisplay)
                countdownDisplay?.text = "Starting Soon..."
                startWaitingForLive()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Fallback: Show simple message if countdown fails
            AppUtil.showToast(requireContext(), "Video is scheduled")
            binding.progressBar.isVisible = false
        }
    }

    override fun onVisibilityChanged(visibility: Int) {
        // Controller show/hide events are forwarded to the host.
        onPlayerMenuButton?.onVisibilityControllerChange(visibility)
    }

    /**
     * Handler and runnable for the per-second countdown; stopCountdown removes the runnable and
     * sets both to null.
     */
    private var countdownHandler: Handler? = null
    private var countdownRunnable: Runnable? = null
    private var scheduledStartTime: Long = 0
    /**
     * Gates checkIfVideoIsLive and handleLiveCheckResult. It is cleared by hideCountdownView, a
     * successful live check and onDestroyView.
     */
    private var isWaitingForLive: Boolean = false
    /**
     * Recomputed on every STATE_READY and read by the live UI, seek and speed logic.
     */
    var isLiveStream: Boolean = false

    /**
     * The runnable updates once at once and then reposts itself every 1000 ms until stopCountdown
     * removes it.
     */
    private fun startCountdown() {
        try {
            countdownHandler = Handler(Looper.getMainLooper())
            countdownRunnable = object : Runnable {
                override fun run() {
                    updateCountdown()
                    countdownHandler?.postDelayed(this, 1000) // Update every second
                }
            }
            countdownHandler?.post(countdownRunnable!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateCountdown() {
        try {
            // Check if fragment is still attached to activity and binding is not null
            if (!isAdded || isDetached || _binding == null) {
                stopCountdown()
                return
            }
            
            val countdownDisplay = binding.root.findViewById<android.widget.TextView>(R.id.countdownDisplay)
            if (countdownDisplay == null) {
                return
            }
            
            // A scheduled time above 1000000000000 is treated as milliseconds; anything else is
            // taken as seconds and multiplied by 1000.
            val currentTime = System.currentTimeMillis()
            
            // Handle YouTube's timestamp format (seconds vs milliseconds)
            val scheduledTimeMillis = if (scheduledStartTime > 1000000000000L) {
                // Already in milliseconds
                scheduledStartTime
            } else {
                // Convert from seconds to milliseconds
                scheduledStartTime * 1000
            }
            
            val timeLeft = scheduledTimeMillis - currentTime
            
            // At or past the scheduled time, the countdown ends and polling for the stream starts.
            if (timeLeft <= 0) {
                // Time's up, stopCountdown and start waiting for live
                stopCountdown()
                startWaitingForLive()
                return
            }
            
            // Convert to time units
            val hours = timeLeft / (1000 * 60 * 60)
            val minutes = (timeLeft % (1000 * 60 * 60)) / (1000 * 60)
            val seconds = (timeLeft % (1000 * 60)) / 1000
            
            // Simple text message format - only hours, minutes, seconds
            val timeMessage = when {
                hours > 0 -> "$hours hour${if (hours > 1) "s" else ""} $minutes minute${if (minutes == 1L) "" else "s"}"
                minutes > 0 -> "$minutes minute${if (minutes != 1L) "s" else ""} $seconds second${if (seconds == 1L) "" else "s"}"
                else -> "$seconds second${if (seconds == 1L) "" else "s"}"
            }
            
            countdownDisplay.text = timeMessage
            
        } catch (e: Exception) {
            e.printStackTrace()
            val countdownDisplay = binding.root.findViewById<android.widget.TextView>(R.id.countdownDisplay)
            countdownDisplay?.text = "Starting Soon..."
        }
    }

    private fun hideCountdownView() {
        // Stops both timers and clears the waiting flag before the player is shown again; refresh
        // and a successful live check call it.
        try {
            // Stop countdown
            stopCountdown()
            
            // Stop continuous checking
            stopLiveCheck()
            isWaitingForLive = false
            
            // Hide countdown layout
            val countdownLayout = binding.root.findViewById<android.widget.LinearLayout>(R.id.countdownLayout)
            countdownLayout?.isVisible = false
            
            // Stop blinking animation
            val blinkingClock = binding.root.findViewById<android.widget.ImageView>(R.id.blinkingClock)
            blinkingClock?.clearAnimation()
            
            // Show player view
            binding.playerView.isVisible = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun stopCountdown() {
        // Removes any pending tick, so the countdown loop ends.
        try {
            countdownRunnable?.let { runnable ->
                countdownHandler?.removeCallbacks(runnable)
            }
            countdownHandler = null
            countdownRunnable = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handler and runnable for the 10-second live poll; stopLiveCheck removes the runnable and
     * sets both to null.
     */
    private var liveCheckHandler: Handler? = null
    private var liveCheckRunnable: Runnable? = null

    /** Start waiting for live stream and check continuously */
    private fun startWaitingForLive() {
        // Hides the countdown text but keeps the clock. The first check runs at once and the
        // runnable reposts itself every 10000 ms.
        try {
            isWaitingForLive = true
            
            activity?.runOnUiThread {
                val countdownDisplay = binding.root.findViewById<android.widget.TextView>(R.id.countdownDisplay)
                countdownDisplay?.isVisible = false // Hide countdown but keep image
            }
            
            // Start continuous checking for live stream
            liveCheckHandler = Handler(Looper.getMainLooper())
            liveCheckRunnable = object : Runnable {
                override fun run() {
                    checkIfVideoIsLive()
                    liveCheckHandler?.postDelayed(this, 10000) // Check every 10 seconds
                }
            }
            liveCheckHandler?.post(liveCheckRunnable!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Check if video has started live streaming */
    private fun checkIfVideoIsLive() {
        // Exits and stops polling when the fragment is gone or no longer waiting. Each tick builds
        // its own extractor, separate from youTubeExtractor, and its result goes to
        // handleLiveCheckResult on the UI thread.
        try {
            if (!isAdded || isDetached || !isWaitingForLive) {
                stopLiveCheck()
                return
            }
            
            // Check if we have linkPlay
            if (linkPlay.isNullOrEmpty()) {
                return
            }
            
            Loggers.e("LIVE_CHECK", "Checking if video is now live: $linkPlay")
            
            // Create new extractor instance to check current status
            val extractor = YoutubeExtractor(requireContext(), lifecycleScope)
            extractor.setOnAsyncTaskListener(object : YoutubeExtractor.OnAsyncTaskListener {
                override fun onExtractionComplete(
                    videoMeta: VideoMeta?,
                    sourceList: ArrayList<MediaSourceYtb>?,
                    hlsMediaSourceYtb: MediaSourceYtb?,
                    sourceWithAudioList: ArrayList<MediaSourceYtb>?,
                    userAgent: String?
                ) {
                    activity?.runOnUiThread {
                        handleLiveCheckResult(videoMeta, sourceList, userAgent)
                    }
                }
            })
            extractor.start(linkPlay!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Handle live check result */
    private fun handleLiveCheckResult(videoMeta: VideoMeta?, sourceList: List<MediaSourceYtb>?, userAgent: String?) {
        // Playback starts once the video is no longer upcoming and has sources. The list is copied
        // into sourceList, 360p or the first entry is chosen, and the countdown is hidden before
        // playDirectLink. Any other result keeps the poll running.
        try {
            if (!isAdded || isDetached || !isWaitingForLive) {
                return
            }
            
            Loggers.e("LIVE_CHECK", "Check result - isUpcoming: ${videoMeta?.isUpcoming}, sourceList size: ${sourceList?.size}")
            
            // Check if video is now live and has sources
            if (videoMeta?.isUpcoming != true && !sourceList.isNullOrEmpty()) {
                Loggers.e("LIVE_CHECK", "Video is now live! Starting playback...")
                
                stopLiveCheck()
                isWaitingForLive = false
                
                // Update data and start playback
                currentVideoMeta = videoMeta
                userAgentYtb = userAgent
                this@PlayerFragment.sourceList = ArrayList(sourceList)
                
                // Prepare to play the live video
                for ((i, item) in sourceList.withIndex()) {
                    if (item.resolution == "360p") {
                        currentMediaSource = item
                        currentServerPosition = i
                        break
                    }
                }
                
                // Without any 360p entry, the first source is used.
                if (currentMediaSource == null && sourceList.isNotEmpty()) {
                    currentServerPosition = 0
                    currentMediaSource = sourceList[currentServerPosition]
                }
                
                // Hide countdown and start playback
                hideCountdownView()
                playDirectLink()
            } else {
                Loggers.e("LIVE_CHECK", "Video still not live, continuing to wait...")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Stop live check */
    private fun stopLiveCheck() {
        try {
            // Removes any pending poll, so the loop ends.
            liveCheckRunnable?.let { runnable ->
                liveCheckHandler?.removeCallbacks(runnable)
            }
            liveCheckHandler = null
            liveCheckRunnable = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Quality sources in dialog order, indexed by currentServerPosition. Extraction callbacks, the
     * STATE_READY trim and both merges below replace it or mutate it in place.
     */
    var sourceList = ArrayList<MediaSourceYtb>()
    /**
     * -1 means no source is chosen yet; otherwise it is an index into sourceList and the quality
     * dialog row.
     */
    private var currentServerPosition = -1
    /**
     * When set, its MediaSource is played instead of one built from linkPlay.
     */
    private var currentMediaSource: MediaSourceYtb? = null
    fun addOn360pVideoUrlExtractedListener(on360pVideoUrlExtractedListener: On360pVideoUrlExtractedListener) {
        // Replaces any earlier listener; the YouTube callback clears it after its first
        // onExtracted.
        this.on360pVideoUrlExtractedListener = on360pVideoUrlExtractedListener
    }

    private fun callYTDL_AfterResponse() {
        // The host performs the fetch. Without a registered listener nothing happens and
        // isAPICallingFinished stays false. Either completion marks the fetch finished; only the
        // data variant changes sourceList.
        this.onFetchOurYTDLListener?.start(object : OnOurYTDLVideoUrlExtractedListener {
            override fun onExtractionCompleted() {
                isAPICallingFinished = true
            }

            override fun onExtractionCompleted(audio: String, videoPap: HashMap<String, String>) {
                isAPICallingFinished = true
                Loggers.e("OUR YTDL", "Arjun>>:: OUR YTDL audio: $audio")

                // filterMyData turns the audio URL and video map into candidate sources, which are
                // merged into sourceList below.
                val ytdlExtractor = YoutubeExtractorOURYTDL(requireContext())
                val filteredList = ytdlExtractor.filterMyData(audio, videoPap)
                filteredList!!.forEach {
                    Loggers.e("OUR YTDL", "Arjun>>:: OUR YTDL Resolution: ${it.resolution}, URL: ${it.videoUrl}")
                }

                /** Now combine filteredList + this.sourceList */
                val exist144p = ytdlExtractor.existResolution("144p", this@PlayerFragment.sourceList)
                if (exist144p == false) {
                    val res144p = filteredList.find { it.resolution == "144p" }
                    if (res144p != null) {
                        this@PlayerFragment.sourceList.add(res144p)
                    }
                }

                val exist240p = ytdlExtractor.existResolution("240p", this@PlayerFragment.sourceList)
                if (!exist240p) {
                    val res240p = filteredList.find { it.resolution == "240p" }
                    if (res240p != null) {
                        this@PlayerFragment.sourceList.add(res240p)
                    }
                }

                val exist320p = ytdlExtractor.existResolution("320p", this@PlayerFragment.sourceList)
                if (exist320p == false) {
                    val res320p = filteredList.find { it.resolution == "320p" }
                    if (res320p != null) {
                        this@PlayerFragment.sourceList.add(res320p)
                    }
                }

                val exist480p = ytdlExtractor.existResolution("480p", this@PlayerFragment.sourceList)
                if (exist480p == false) {
                    val res480p = filteredList.find { it.resolution == "480p" }
                    if (res480p != null) {
                        this@PlayerFragment.sourceList.add(res480p)
                    }
                }

                val exist720p = ytdlExtractor.existResolution("720p", this@PlayerFragment.sourceList)
                if (exist720p == false) {
                    val res720p = filteredList.find { it.resolution == "720p" }
                    if (res720p != null) {
                        this@PlayerFragment.sourceList.add(res720p)
                    }
                }

                val exist1080p = ytdlExtractor.existResolution("1080p", this@PlayerFragment.sourceList)
                if (exist1080p == false) {
                    val res1080p = filteredList.find { it.resolution == "1080p" }
                    if (res1080p != null) {
                        this@PlayerFragment.sourceList.add(res1080p)
                    }
                }

                val exist1440p = ytdlExtractor.existResolution("1440p", this@PlayerFragment.sourceList)
                if (exist1440p == false) {
                    val res1440p = filteredList.find { it.resolution == "1440p" }
                    if (res1440p != null) {
                        this@PlayerFragment.sourceList.add(res1440p)
                    }
                }

                val exist2160p = ytdlExtractor.existResolution("2160p", this@PlayerFragment.sourceList)
                if (exist2160p == false) {
                    val res2160p = filteredList.find { it.resolution == "2160p" }
                    if (res2160p != null) {
                        this@PlayerFragment.sourceList.add(res2160p)
                    }
                }

                // Sorting reorders indices, which is why 360p is searched for again right after.
                if (sourceList.size > 1) {
                    sourceList.sortWith(ResolutionComparator())
                }

                // The selection is updated, but the player is not rebuilt, so playback continues
                // on the source already prepared.
                for ((i, item) in sourceList.withIndex()) {
                    if (item.resolution == "360p") {
                        currentMediaSource = item
                        currentServerPosition = i
                        break
                    }
                }

                sourceList.forEach {
                    Loggers.e("OUR YTDL", "Arjun>>:: FINAL YTDL after combined Resolution: ${it.resolution}, URL: ${it.videoUrl}")
                }

                /** Refresh quality dialog after updating all resolutions */
                if (qualityDialog != null && qualityDialog!!.isShowing) {
                    // Dialog is showing, refresh it with updated data
                    showQuality()
                }
            }
        })
    }

    private fun callYTDL() {
        // Starts a second extractor and merges its "Auto" entries into sourceList, then runs
        // callYTDL_AfterResponse.
        sourceList.forEach {
            Loggers.e("sourceList", "Arjun>>:: Direct Resolution: ${it.resolution}, URL: ${it.videoUrl}")
        }

        val ytdlExtractor = YoutubeExtractorYTDL(requireContext(), lifecycleScope)
        ytdlExtractor.setOnAsyncTaskListener(object : YoutubeExtractorYTDL.OnAsyncTaskListener {
            override fun onExtractionComplete(
                videoMeta: YtdlVideoMeta?,
                sourceListYTDL: ArrayList<YtdlMediaSourceYtb>?,
                hlsMediaSourceYtb: YtdlMediaSourceYtb?,
                sourceWithAudioList: ArrayList<YtdlMediaSourceYtb>?,
                userAgent: String?
            ) {
                // From the second extractor only "Auto" entries are kept.
                sourceListYTDL?.retainAll { it.resolution == "Auto" }

                val mergedList = ArrayList<MediaSourceYtb>()
                // Resolutions already present from the first extraction are skipped. Example:
                // direct [360p, 720p] and extractor [Auto, 480p] merge to [360p, 720p, Auto].
                val directResolutions = sourceList.map { it.resolution }.toMutableSet()

                mergedList.addAll(sourceList)

                sourceListYTDL?.forEach { ytdlItem ->
                    if (!directResolutions.contains(ytdlItem.resolution)) {
                        // Each entry is copied into this package's MediaSourceYtb type, field by
                        // field.
                        mergedList.add(
                            MediaSourceYtb(
                                resolution = ytdlItem.resolution,
                                mediaSource = ytdlItem.mediaSource,
                                videoUrl = ytdlItem.videoUrl,
                                audioUrl = ytdlItem.audioUrl
                            )
                        )
                        directResolutions.add(ytdlItem.resolution)
                    }
                }

                // A new list object replaces sourceList, so references to the old list stop seeing
                // later changes.
                sourceList = mergedList

                sourceListYTDL!!.forEach {
                    Loggers.e("Minh YTDL", "Arjun>>:: YTDL Resolution: ${it.resolution}, URL: ${it.videoUrl}")
                }

                sourceList.forEach {
                    Loggers.e("Minh YTDL", "Arjun>>:: with YTDL Resolution: ${it.resolution}, URL: ${it.videoUrl}")
                }

                // After the merge, the host is asked for further qualities.
                callYTDL_AfterResponse()
            }
        })

        ytdlExtractor.start(linkPlay!!)
    }

    override fun onDestroyView() {
        // Timers stop and the player is released before the binding is cleared, since
        // releasePlayer reads the binding.
        super.onDestroyView()
        // Stop countdown and live check when fragment is destroyed
        stopCountdown()
        stopLiveCheck()
        isWaitingForLive = false
        releasePlayer()
        _binding = null
    }

    fun addFetchOurYTDLListener(onFetchOurYTDLListener: OnFetchOurYTDLListener) {
        // Registers the host that performs the extra-quality fetch for callYTDL_AfterResponse; a
        // later call replaces it.
        this.onFetchOurYTDLListener = onFetchOurYTDLListener
    }

    /**
     * onExtracted fires at most once per registration, with the 360p source that has audio;
     * notFound fires when none matched.
     */
    interface On360pVideoUrlExtractedListener {
        fun onExtracted(item: MediaSourceYtb) {}
        fun notFound() {}
    }

    /**
     * The implementer must call one of the onExtractionCompleted variants for isAPICallingFinished
     * to become true.
     */
    interface OnFetchOurYTDLListener {
        fun start(listener: OnOurYTDLVideoUrlExtractedListener)
    }
    /**
     * The no-argument variant only marks completion; the other passes the audio URL and a map that
     * filterMyData turns into candidate sources.
     */
    interface OnOurYTDLVideoUrlExtractedListener {
        fun onExtractionCompleted(audio: String, videoPap: HashMap<String, String>) {}
        fun onExtractionCompleted() {}
    }
}
