package co.lorrefen.study.trend1.yt;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import co.lorrefen.study.trend1.callback.OkCallback;
import co.lorrefen.study.trend1.service.UserFunction;

/**
 * WebView video player. A player-page address (a path ending in "player.php" with the video in
 * the "v" parameter) is not fetched: the view builds the page itself, an HTML5 video element.
 * When "v" is an http(s) address it is played as is; otherwise it is a video id whose stream
 * address is asked from the extraction endpoint (UserFunction.youtubeExtractURL?videoId=<id>,
 * reply formats[].url). Any other address loads normally; an empty one clears the view.
 * The page's fullscreen button calls the host's "Android.toggleFullscreen()" when the host has
 * added that interface, else this view turns the activity given to setInstanseOfActivity.
 */
public class YTubePlayerView extends WebView {

    private OkCallback pageLoadFinishedListener;
    private Activity activity;
    /**
     * Raised on every loadUrl, so an extraction reply that arrives after a newer load is dropped.
     */
    private int loadGeneration = 0;
    /**
     * One queue shared by all players, created on first use.
     */
    private static RequestQueue requestQueue;

    public YTubePlayerView(Context context) {
        super(context);
        init();
    }

    public YTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public YTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (pageLoadFinishedListener != null && !"about:blank".equals(url)) {
                    pageLoadFinishedListener.onOk();
                }
            }
        });
        addJavascriptInterface(new PlayerBridge(), "YTubePlayer");
    }

    /**
     * Called each time a page (the built player page included) has finished loading.
     */
    public void setPageLoadFinishedListener(OkCallback pageLoadFinishedListener) {
        this.pageLoadFinishedListener = pageLoadFinishedListener;
    }

    /**
     * The activity whose orientation the fullscreen button turns.
     */
    public void setInstanseOfActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void loadUrl(String url) {
        loadGeneration++;
        if (url == null || url.isEmpty()) {
            super.loadUrl("about:blank");
            return;
        }
        Uri uri = Uri.parse(url);
        if (uri.isHierarchical() && uri.getLastPathSegment() != null
                && uri.getLastPathSegment().endsWith("player.php")
                && !TextUtils.isEmpty(uri.getQueryParameter("v"))) {
            String video = uri.getQueryParameter("v");
            if (video.startsWith("http://") || video.startsWith("https://")) {
                showVideo(video);
            } else {
                extractAndShow(video);
            }
            return;
        }
        super.loadUrl(url);
    }

    @Override
    public void onPause() {
        evaluateJavascript("var p = document.getElementById('player'); if (p) { p.pause(); }", null);
        super.onPause();
    }

    private void extractAndShow(String videoId) {
        final int generation = loadGeneration;
        String url = UserFunction.youtubeExtractURL + "?videoId=" + Uri.encode(videoId);
        StringRequest request = new StringRequest(Request.Method.GET, url, response -> {
            if (generation != loadGeneration) {
                return;
            }
            try {
                JSONObject reply = new JSONObject(response);
                if (!reply.optBoolean("success")) {
                    showMessage(reply.optString("message", "Video not available"));
                    return;
                }
                String source = pickSource(reply.getJSONArray("formats"));
                if (source == null) {
                    showMessage("Video not available");
                } else {
                    showVideo(source);
                }
            } catch (JSONException e) {
                showMessage("Video not available");
            }
        }, error -> {
            if (generation == loadGeneration) {
                showMessage("Could not load the video. Please check your connection.");
            }
        });
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getContext().getApplicationContext());
        }
        requestQueue.add(request);
    }

    /**
     * The tallest format that has both sound and picture; if none has both, the first with an
     * address.
     */
    private static String pickSource(JSONArray formats) throws JSONException {
        String best = null;
        int bestHeight = -1;
        String first = null;
        for (int i = 0; i < formats.length(); i++) {
            JSONObject format = formats.getJSONObject(i);
            String url = format.optString("url", "");
            if (url.isEmpty()) {
                continue;
            }
            if (first == null) {
                first = url;
            }
            if (format.optBoolean("hasAudio", true) && format.optBoolean("hasVideo", true)
                    && format.optInt("height", 0) > bestHeight) {
                bestHeight = format.optInt("height", 0);
                best = url;
            }
        }
        return best != null ? best : first;
    }

    private void showVideo(String source) {
        String html = "<!DOCTYPE html><html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>html,body{margin:0;height:100%;background:#000;overflow:hidden;}"
                + "video{width:100%;height:100%;object-fit:contain;}"
                + "#fullscreen{position:absolute;top:8px;right:8px;padding:6px 10px;border:0;"
                + "border-radius:4px;background:rgba(0,0,0,0.5);color:#fff;font-size:16px;}</style>"
                + "</head><body>"
                + "<video id=\"player\" src=\"" + TextUtils.htmlEncode(source) + "\" controls autoplay playsinline"
                + " controlsList=\"nofullscreen nodownload\" disablePictureInPicture></video>"
                + "<button id=\"fullscreen\" onclick=\"toggleFullscreen()\">&#x26F6;</button>"
                + "<script>function toggleFullscreen() {"
                + " if (window.Android && Android.toggleFullscreen) { Android.toggleFullscreen(); }"
                + " else { YTubePlayer.toggleFullscreen(); } }"
                + "</script></body></html>";
        loadDataWithBaseURL(source, html, "text/html", "UTF-8", null);
    }

    private void showMessage(String message) {
        String html = "<!DOCTYPE html><html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>html,body{margin:0;height:100%;background:#000;color:#fff;font-family:sans-serif;}"
                + "p{padding:16px;text-align:center;}</style>"
                + "</head><body><p>" + TextUtils.htmlEncode(message) + "</p></body></html>";
        loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    /**
     * Called from the page; runs on the WebView's JavaScript thread.
     */
    private class PlayerBridge {
        @JavascriptInterface
        public void toggleFullscreen() {
            final Activity host = activity;
            if (host == null) {
                return;
            }
            host.runOnUiThread(() -> {
                if (host.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    host.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    host.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            });
        }
    }
}
