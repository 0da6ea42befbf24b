package co.lorrefen.study.trend1;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import co.lorrefen.study.trend1.databinding.ExoPlayerBinding;
import co.lorrefen.study.trend1.sqlite.DbManager;
import co.lorrefen.study.trend1.util.AppManager;
import co.lorrefen.study.trend1.util.Constant;

import java.io.File;

/**
 * Plays a downloaded video from the Downloads list. "videoId" is the stored (hashed) id, which names
 * the file in the hidden download folder and keys the saved playback position. A missing file
 * removes its download row.
 */
public class ExoPlayerActivity extends BaseActivity {

    ExoPlayerBinding binding;
    ExoPlayer player;
    String videoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the video out of screenshots and recordings, as the other players do.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = ExoPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.relativeExitApp.setOnClickListener(v -> finish());

        videoId = getIntent().getStringExtra("videoId");
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/" + Constant.HIDDEN_FOLDER_NAME + "/" + videoId + Constant.VIDEO_EXTENSION);
        if (!file.exists()) {
            DbManager.getInstance(context).removeVideo(videoId);
            showToast("Video not found, please download it again.");
            finish();
            return;
        }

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

        player.setMediaItem(MediaItem.fromUri(Uri.fromFile(file)));
        // Starts where this video was left, in any player that saved its position.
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
