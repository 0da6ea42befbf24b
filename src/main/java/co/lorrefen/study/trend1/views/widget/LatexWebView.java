package co.lorrefen.study.trend1.views.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * WebView that shows one piece of question text, which may hold HTML markup (tables, sub/sup,
 * images with absolute URLs) and formula text. Nothing is fetched for the page itself. It does not
 * take touches, so a tap reaches the option row that contains it.
 */
public class LatexWebView extends WebView {

    public LatexWebView(Context context) {
        super(context);
        init();
    }

    public LatexWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LatexWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackgroundColor(Color.TRANSPARENT);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setFocusable(false);
        setFocusableInTouchMode(false);
    }

    /**
     * Shows the given text; null shows nothing.
     */
    public void renderData(String data) {
        String html = "<!DOCTYPE html><html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>body{margin:0;padding:4px;font-size:15px;color:#212121;word-wrap:break-word;}"
                + "img{max-width:100%;height:auto;}table{border-collapse:collapse;}"
                + "td,th{border:1px solid #999;padding:2px 4px;}</style>"
                + "</head><body>" + (data == null ? "" : data) + "</body></html>";
        loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
