/*
 * Shows any web page whose address and title come from the url and label intent extras, and hides
 * the progress bar once a page finishes loading.
 */
package co.lorrefen.study.trend1;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

public class WebViewActivity extends MenuActivity {

    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFrameView(R.layout.activity_webview);
        setTitle(getIntent().getExtras().getString("label",""));
        showBackButton();
        initUI();
    }

    private void initUI() {
        progressBar = findViewById(R.id.progressBar);

        WebView webView = findViewById(R.id.webView);
        String url = getIntent().getStringExtra("url");

        webView.loadUrl(url);
        webView.getSettings().setJavaScriptEnabled(true);

        // With a WebViewClient set, link taps load inside this WebView. The progress bar is hidden
        // after the first page and is never shown again.
        webView.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });

    }
}
