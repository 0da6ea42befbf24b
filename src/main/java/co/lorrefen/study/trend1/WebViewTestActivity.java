/*
 * Shows a test page inside a WebView. onCreate tints the system bars, sets light status bar icons,
 * then calls initUI. initUI fills the test id from the launching intent and the user id from
 * AppManager into CONDUCT_TEST_URL, and loads it when a connection is present; otherwise it hides
 * the WebView and progress bar and shows a no-internet message. Back presses go to a confirmation
 * prompt, and setupSystemUI reapplies the same bar styling.
 */
package co.lorrefen.study.trend1;

import android.os.Bundle;
import android.view.View;
import android.view.WindowInsetsController;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import co.lorrefen.study.trend1.util.AppManager;
import co.lorrefen.study.trend1.util.SystemUIHelper;
import co.lorrefen.study.trend1.util.Util;

public class WebViewTestActivity extends BaseActivity{

    /**
     * The first %s receives the test id and the second the user id, matching the order of the
     * String.format arguments in initUI.
     */
    public final static String CONDUCT_TEST_URL="https://exams.example/test/ctest2.php?test_id=%s&user_id=%s";
    TextView noInternetTextView;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_webview);

        // Tint the system bars with the theme color
        SystemUIHelper.setStatusBarColor(this, getResources().getColor(R.color.themeColor));
        SystemUIHelper.setNavigationBarColor(this, getResources().getColor(R.color.themeColor));

        // Use light status bar icons
        if (android.os.Build.VERSION.SDK_INT >= 30) { // Android 11+
            getWindow().getDecorView().getWindowInsetsController().setSystemBarsAppearance(
                    0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
        } else {
            // Before API 30 the same effect comes from clearing SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            // from the current flags with a bitwise AND, leaving every other flag as it was.
            getWindow().getDecorView().setSystemUiVisibility(
                    getWindow().getDecorView().getSystemUiVisibility() &
                            ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        initUI();
    }

    private void initUI() {
        noInternetTextView = findViewById(R.id.noInternetTextView);
        noInternetTextView.setVisibility(View.GONE);

        progressBar = findViewById(R.id.progressBar);

        WebView webView = findViewById(R.id.webView);

        // Returning true consumes each long press, so no text selection or context menu starts.
        webView.setOnLongClickListener(v -> true);
        webView.setLongClickable(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);

        // If the intent carries no testId, getStringExtra gives null and String.format writes the
        // text null into the URL.
        String testId = getIntent().getStringExtra("testId");
        String userId = AppManager.getInstance(context).getUserId();

        // Connectivity is checked only once, while the UI is set up.
        if (Util.isInternetConnected(context)) {
            // Loading url
            webView.loadUrl(
                    String.format(
                            CONDUCT_TEST_URL, testId, userId));

            webView.getSettings().setJavaScriptEnabled(true);

            webView.setWebViewClient(new WebViewClient() {

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    // Errors get only the default handling; the progress bar is hidden by
                    // onPageFinished alone.
                    super.onReceivedError(view, request, error);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    progressBar.setVisibility(View.GONE);  // Hide the progress bar once the page has loaded
                }
            });

        } else {
            noInternetTextView.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so a back press does not finish the activity here; it is handed to
        // exitDialog with the prompt text.
        exitDialog("Do you want to exit from the test?");
    }

    @Override
    protected void setupSystemUI() {
        // The styling runs after the base hook, so the theme color and light icons are what this
        // hook leaves in place.
        super.setupSystemUI();

        // Tint the system bars with the theme color
        SystemUIHelper.setStatusBarColor(this, getResources().getColor(R.color.themeColor));
        SystemUIHelper.setNavigationBarColor(this, getResources().getColor(R.color.themeColor));

        // Use light status bar icons
        if (android.os.Build.VERSION.SDK_INT >= 30) {
            getWindow().getDecorView().getWindowInsetsController().setSystemBarsAppearance(
                    0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(
                    getWindow().getDecorView().getSystemUiVisibility() &
                            ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

}
