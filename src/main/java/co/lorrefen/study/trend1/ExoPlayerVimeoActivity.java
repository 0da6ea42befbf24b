package co.lorrefen.study.trend1;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import co.lorrefen.study.trend1.databinding.ExoPlayerVimeoBinding;
import co.lorrefen.study.trend1.util.AppManager;
import co.lorrefen.study.trend1.util.HashingManager;

/**
 * Plays a video given by its own address (rows with videoSourceType "100"). "videoId" is that
 * address, hashed; it is unhashed to play and kept hashed as the key of the saved position.
 * "videoTitle" is shown under the player.
 */
public class ExoPlayerVimeoActivity extends BaseActivity {

    ExoPlayerVimeoBinding binding;
    ExoPlayer player;
    String videoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the video out of screenshots and recordings, as the other players do.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = ExoPlayerVimeoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.relativeExitApp.setOnClickListener(v -> finish());
        binding.videoTitle.setText(getIntent().getStringExtra("videoTitle"));
        // This screen only plays; downloads are offered by the other players.
        binding.downloadButton.setVisibility(View.GONE);
        binding.viewRecordsButton.setVisibility(View.GONE);

        videoId = getIntent().getStringExtra("videoId");
        String videoLink = HashingManager.getUnHashed(videoId);

        player = new ExoPlayer.Builder(this).build();
        // The old player view in the layout is only a container; the media3 view plays in it.
        PlayerView playerView = new PlayerView(this);
        binding.exoplayer.addView(playerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        playerView.setPlayer(player);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                binding.progressBar.setVisibility(playbackState == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                binding.progressBar.setVisibility(View.GONE);
                showToast("Can't play this video");
            }
        });

        player.setMediaItem(MediaItem.fromUri(videoLink));
        player.seekTo(AppManager.getInstance(context).getSeekTon(videoId));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            player.pause();
            // A finished video starts again from the beginning next time.
            long position = player.getPlaybackState() == Player.STATE_ENDED ? 0 : player.getCurrentPosition();
            AppManager.getInstance(context).setSeekTo(videoId, position);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    protected boolean isVideoPlayerActivity() {
        return true;
    }
}
