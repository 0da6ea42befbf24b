package co.lorrefen.study.trend1;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import co.lorrefen.study.trend1.databinding.ActivityPlayEventVideoBinding;

/**
 * Event video page for live rows with videoSourceType "100". "videoLink" is the address of the
 * event page, shown on top; the event's comments page, the same address plus "/comments", fills
 * the rest. Fullscreen turns to landscape and hides the comments.
 */
public class PlayEventVideoActivity extends BaseActivity {

    ActivityPlayEventVideoBinding binding;
    private int portraitVideoHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the event out of screenshots and recordings, as the other players do.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = ActivityPlayEventVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String videoLink = getIntent().getStringExtra("videoLink");

        setUpWebView(binding.eventViewWebView);
        setUpWebView(binding.commentsViewWebView);
        // The page's video may start without a tap.
        binding.eventViewWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        binding.eventViewWebView.loadUrl(videoLink);
        binding.commentsViewWebView.loadUrl(videoLink + "/comments");

        binding.backButton.setOnClickListener(v -> onBackPressed());
        binding.fullscreenButton.setOnClickListener(v -> setFullscreen(true));
        binding.fullscreenExitButton.setOnClickListener(v -> setFullscreen(false));
    }

    private void setUpWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links and redirects stay inside the view instead of opening the browser.
        webView.setWebViewClient(new WebViewClient());
    }

    /**
     * The event container (the video view's parent) takes the whole screen in fullscreen and gets
     * its layout height back afterwards.
     */
    private void setFullscreen(boolean fullscreen) {
        View videoContainer = (View) binding.eventViewWebView.getParent();
        ViewGroup.LayoutParams params = videoContainer.getLayoutParams();
        if (fullscreen) {
            portraitVideoHeight = params.height;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            params.height = portraitVideoHeight;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        videoContainer.setLayoutParams(params);
        binding.commentsViewWebView.setVisibility(fullscreen ? View.GONE : View.VISIBLE);
        binding.fullscreenButton.setVisibility(fullscreen ? View.GONE : View.VISIBLE);
        binding.fullscreenExitButton.setVisibility(fullscreen ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // In fullscreen, back leaves fullscreen first.
        if (binding.fullscreenExitButton.getVisibility() == View.VISIBLE) {
            setFullscreen(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.eventViewWebView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.eventViewWebView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the event's audio and video with the screen.
        binding.eventViewWebView.destroy();
        binding.commentsViewWebView.destroy();
    }

    @Override
    protected boolean isVideoPlayerActivity() {
        return true;
    }
}
