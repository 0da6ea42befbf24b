/*
 * Plays a video in the player view with a loading overlay on top. onCreate blocks screen capture,
 * keeps the screen on and locks portrait. initUI wires the overlay to hide when the page finishes
 * loading, and initPlayer hands the view this activity and loads the player URL built from the
 * videoId extra. Pause and resume are forwarded to the view.
 */
package co.lorrefen.study.trend1;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import co.lorrefen.study.trend1.callback.OkCallback;
import co.lorrefen.study.trend1.yt.YTubePlayerView;

public class WebViewTopStudentYtPlayerActivity extends BaseActivity {

    private YTubePlayerView youtubePlayerView;
    private String videoId;
    private RelativeLayout youtube_player_loadingOverView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(  // Block screenshots and screen recording
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_webview_top_students_yt_player);
        initUI();
        initPlayer();
    }

    private void initUI() {
        youtubePlayerView = findViewById(R.id.youtube_player_view);
        youtube_player_loadingOverView = findViewById(R.id.youtube_player_loadingOverView);

        videoId = getIntent().getStringExtra("videoId");

        youtubePlayerView.setPageLoadFinishedListener(new OkCallback() {
            @Override
            public void onOk() {
                // A zero delay still posts the hide to the current thread's message queue, so it
                // runs after the callback returns rather than inside it.
                new Handler().postDelayed(() -> youtube_player_loadingOverView.setVisibility(View.GONE), 0);
            }

        });

    }

    private void initPlayer() {
        // The activity is handed to the view before loadUrl starts the page.
        youtubePlayerView.setInstanseOfActivity(this);
        youtubePlayerView.loadUrl("https://video.example/v/player.php?v=" + videoId);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The check covers a layout without youtube_player_view, where findViewById leaves the
        // field null.
        if (youtubePlayerView != null) {
            youtubePlayerView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (youtubePlayerView != null) {
            youtubePlayerView.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (youtubePlayerView != null) {
            youtubePlayerView.loadUrl("");
        }
    }

}
