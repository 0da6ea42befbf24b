/*
 * Plays an embedded YouTube video in a WebView on a screen that starts locked to portrait and is
 * kept awake. setPortrait and setLandscape switch between a fixed-height video area with the
 * action bar shown and a full-height area with it hidden. onConfigurationChanged picks one of them
 * from the current orientation.
 */
package co.lorrefen.study.trend1;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;

import co.lorrefen.study.trend1.yt.YTubePlayerView;

public class VTestActivity extends BaseActivity {

    YTubePlayerView youTubeView;
    LinearLayout linearLayout;
    private WebView youtubePlayerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vtest);
        linearLayout = findViewById(R.id.linearLayout);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        youTubeView = new YTubePlayerView(this);
        // The player view is created and given this activity here, but this method does not add it
        // to the layout.
        youTubeView.setInstanseOfActivity(this);

        youtubePlayerView = (WebView) findViewById(R.id.youtube_player_view);
        // JavaScript must be enabled for the embed page to run its player.
        youtubePlayerView.getSettings().setJavaScriptEnabled(true);
        youtubePlayerView.loadUrl("https://www.youtube.com/embed/NwGgUxevEfI");
    }

    public void setPortrait(){
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;
        try{
            // getSupportActionBar can return null, and the catch absorbs the resulting exception,
            // so the resize below still runs.
            getSupportActionBar().show();
        }catch (Exception ignored){}
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        // The portrait height comes from the potrairtsize dimension, already converted to pixels
        // for this screen's density.
        layoutParams.height = getResources().getDimensionPixelSize(R.dimen.potrairtsize);
        linearLayout.requestLayout();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void setLandscape(){
        try{
            getSupportActionBar().hide();
        }catch (Exception ignored){}
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        // MATCH_PARENT lets the video container fill the whole landscape screen.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        linearLayout.requestLayout();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Reads the orientation from the resources after super has applied the new configuration.
        // Any other value, such as undefined, changes nothing.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setLandscape();
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setPortrait();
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
