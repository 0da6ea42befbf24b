/*
 * Opens a PDF by loading an external viewer page in a WebView, with the file name taken from the
 * pdfFile intent extra. A WebViewClient toggles the progress bar and passes main-frame load errors
 * to handleWebViewError. That method either swaps in a local HTML message page or schedules a
 * delayed reload. retryCount and retryRunnable carry retry state between errors, and onDestroy
 * cancels any pending reload before destroying the WebView.
 */
package co.lorrefen.study.trend1;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

public class ViewPdfWebViewActivity extends BaseActivity {

    private WebView pdfWebView;
    private ProgressBar progressBar;
    /**
     * retryCount is only ever incremented, so the three retries are shared across every error
     * during the activity's life.
     */
    private static final int MAX_RETRY_COUNT = 3;
    private static final int RETRY_DELAY = 5000; // 5 seconds
    private int retryCount = 0;
    /**
     * Kept so onDestroy can remove a pending reload; it holds only the most recently scheduled
     * one.
     */
    private Runnable retryRunnable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pdf_web_view);
        init();
    }

    private void init(){
        findViewById(R.id.headerBackButton).setOnClickListener(v -> finish());

        pdfWebView = findViewById(R.id.pdfWebView);
        progressBar = findViewById(R.id.progressBar);

        pdfWebView.getSettings().setJavaScriptEnabled(true);
        pdfWebView.getSettings().setSupportMultipleWindows(true);
        // Built-in zoom gives pinch zooming, and setDisplayZoomControls(false) hides the on-screen
        // zoom buttons.
        pdfWebView.getSettings().setBuiltInZoomControls(true);
        pdfWebView.getSettings().setDisplayZoomControls(false);
        pdfWebView.getSettings().setSupportZoom(true);

        pdfWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Shown for every load, including each retry and the local error pages;
                // onPageFinished hides it again.
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame failures replace the page or start a retry.
                if (request.isForMainFrame()) {
                    handleWebViewError(view, error.getErrorCode());
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }
        });

        // Clearing cache and history before the first load makes each opening fetch the viewer
        // page again.
        pdfWebView.clearCache(true);
        pdfWebView.clearHistory();

        // A missing extra falls back to the given default, but getExtras itself must not be null.
        String url = getIntent().getExtras().getString("pdfFile","");
        loadPdfInWebView(pdfWebView, url);
    }

    private void loadPdfInWebView(WebView webView, String url) {
        // The file name is appended directly as the name query parameter of the viewer URL.
        String webUrl = "https://viewer.example/pdf-page?name=" + url;
        // Android routes standard output to logcat.
        System.out.println("Loading PDF URL: " + webUrl);  // Log the URL
        webView.loadUrl(webUrl);
    }

    private void handleWebViewError(WebView view, int errorCode) {
        switch (errorCode) {
            // Timeouts and connection failures both show the no-internet page.
            case WebViewClient.ERROR_TIMEOUT:
            case WebViewClient.ERROR_CONNECT:
                view.setBackgroundColor(0x00000000);
                String noInternetHtml =
                        "<html><head><style>" +
                                "html, body {" +
                                "height: 100%;" +
                                " margin: 0;" +
                                " background-color: #ffffff;" +
                                " display: flex;" +
                                " flex-direction: column;" +
                                " justify-content: center;" +
                                " align-items: center;" +
                                " font-family: Arial, sans-serif;" +
                                "}" +
                                "h1, h2, h3 {" +
                                "color: red;" +
                                " text-align: center;" +
                                " margin-top: 20px;" +
                                "}" +
                                "img {" +
                                "width: 100px;" +
                                " height: 100px;" +
                                "}" +
                                "</style></head><body>" +
                                "<img src='file:///android_asset/no_internet.png' alt='No internet' />" +
                                "<h2>Failed to open PDF<br>Check your internet connection.</h2>" +
                                "</body></html>";
                // Using the asset base URL lets the page load no_internet.png from the app's
                // assets folder.
                view.loadDataWithBaseURL("file:///android_asset/", noInternetHtml, "text/html", "UTF-8", null);
                break;

            // A DNS lookup failure is shown as the file being unavailable and is never retried.
            case WebViewClient.ERROR_HOST_LOOKUP:
                view.setBackgroundColor(0x00000000);
                String fileNotAvailableHtml =
                        "<html><head><style>" +
                                "html, body {" +
                                "height: 100%;" +
                                " margin: 0;" +
                                " background-color: #ffffff;" +
                                " display: flex;" +
                                " flex-direction: column;" +
                                " justify-content: center;" +
                                " align-items: center;" +
                                " font-family: Arial, sans-serif;" +
                                "}" +
                                "h1, h2, h3 {" +
                                "color: red;" +
                                " text-align: center;" +
                                " margin-top: 20px;" +
                                "}" +
                                "img {" +
                                "width: 100px;" +
                                " height: 100px;" +
                                "}" +
                                "</style></head><body>" +
                                "<h2>File is not available.</h2>" +
                                "</body></html>";
                view.loadDataWithBaseURL("file:///android_asset/", fileNotAvailableHtml, "text/html", "UTF-8", null);
                break;

            default:
                // Any other error code is retried up to three times. The first such error raises
                // retryCount from 0 to 1, shows Attempt 1 and reloads after 5000 ms. The fourth
                // finds retryCount at 3 and only shows the final toast.
                if (retryCount < MAX_RETRY_COUNT) {
                    retryCount++;
                    Toast.makeText(this, "Retrying... Attempt " + retryCount, Toast.LENGTH_SHORT).show();
                    retryRunnable = () -> {
                        // Reads the pdfFile extra again when it runs, which rebuilds the same
                        // viewer URL as the first load.
                        loadPdfInWebView(view,getIntent().getExtras().getString("pdfFile",""));
                    };
                    // Posting on the WebView runs the reload on the main thread after RETRY_DELAY
                    // and lets onDestroy cancel it through removeCallbacks.
                    view.postDelayed(retryRunnable, RETRY_DELAY);
                } else {
                    Toast.makeText(ViewPdfWebViewActivity.this,
                            "Failed to load PDF after 3 attempts.", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This lookup returns the same view as the field. Clearing on every resume drops cached
        // content and back history but keeps the page currently shown.
        WebView pdfWebView = findViewById(R.id.pdfWebView);
        pdfWebView.clearCache(true);
        pdfWebView.clearHistory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WebView webView = findViewById(R.id.pdfWebView);
        if (retryRunnable != null) {
            // Removing the pending reload first keeps it from calling loadUrl on a destroyed
            // WebView.
            webView.removeCallbacks(retryRunnable);
        }
        webView.destroy();
    }

}
