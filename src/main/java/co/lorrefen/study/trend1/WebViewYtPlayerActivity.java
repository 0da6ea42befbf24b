/*
 * Plays one video in an embedded player view and offers it for download, while showing the user's
 * mobile number at random places on the screen. onCreate sets up a secure portrait window and the
 * number toast. initUI then wires the buttons, initPlayer loads the player page, and
 * callNewDangExtractorV2 collects the stream formats into videoUrlList and videoStreamURL, which
 * the download button reads later. The number toast runs in a loop: startFlashingNumberAnimation
 * shows it, startFlashingNumber arms a CountDownTimer, and the timer's finish shows it again until
 * onDestroy cancels the handler and the timer. Orientation changes resize the player container and
 * restart that loop.
 */
package co.lorrefen.study.trend1;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import co.lorrefen.study.trend1.callback.OkCallback;
import co.lorrefen.study.trend1.details.ConfigurationDetail;
import co.lorrefen.study.trend1.players.exo.model.YTMedia;
import co.lorrefen.study.trend1.players.exo.utils.SortByHeight;
import co.lorrefen.study.trend1.sqlite.DbManager;
import co.lorrefen.study.trend1.sqlite.model.VideoModel;
import co.lorrefen.study.trend1.util.Constant;
import co.lorrefen.study.trend1.util.AppManager;
import co.lorrefen.study.trend1.util.HashingManager;
import co.lorrefen.study.trend1.util.ObjectUtil;
import co.lorrefen.study.trend1.yt.YTubePlayerView;

import com.downloader.internal.DownloadRequestQueue;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import vn.telvazo.ytbextractorold.VideoMeta;
import vn.telvazo.ytbextractorold.YoutubeExtractorOld;
import vn.telvazo.ytbextractorold.YtFile;

public class WebViewYtPlayerActivity extends BaseActivity {

    /**
     * Holds the "videoId" intent extra as received; it goes through HashingManager.getUnHashed
     * before it is used in the player URL.
     */
    private String videoId;

    /**
     * Drives the repeat of the number toast; startFlashingNumber replaces it after cancelling the
     * old one, and onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Carries only the first toast, posted with a 5 second delay; onDestroy clears it so that post
     * cannot fire once the activity is gone.
     */
    private final Handler flashingHandler = new Handler();
    private TextView downloadButton;
    private LinearLayout downloadButtonContainer;
    private RelativeLayout youtube_player_loadingOverView;
    private YTubePlayerView youtubePlayerView;
    private RelativeLayout linearLayout;
    /**
     * Starts as an immutable empty list so the size() checks in the click handler work before
     * extraction; callNewDangExtractorV2 swaps in a mutable ArrayList before adding to it.
     */
    private List<YTMedia> videoUrlList = Collections.emptyList();
    /**
     * Stays null until extraction succeeds, and the download click treats null as not ready yet.
     */
    private String videoStreamURL;
    private View flashingMobileNumberView;
    private Toast toast;
    /**
     * Interval between number toasts in seconds: the configured value times 60, multiplied by 1000
     * later for the timer.
     */
    private int flashingMobileNumberWaitingTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // keep screen on
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_webview_yt_player);
        // Set up a listener for system bar insets to prevent content from being hidden behind system bars
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), (view, insets) -> {
            // Get the insets for the system bars (status and navigation bars)
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
            // The status bar's top inset becomes the content container's top padding, and the
            // navigation bar's bottom inset becomes the bottom padding of both the container and
            // the controller bar; the left and right padding keep their layout values.
            Insets navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());

            // Get the main content and bottom controller layouts
            LinearLayout mainWebViewContainer = findViewById(R.id.mainWebViewContainer);
            if (mainWebViewContainer != null)
                mainWebViewContainer.setPadding(
                        mainWebViewContainer.getPaddingLeft(),
                        systemBars.top,
                        mainWebViewContainer.getPaddingRight(),
                        navigationBars.bottom
                );

            View bottomControllerLayout = findViewById(R.id.bottomControllerLayout);
            if (bottomControllerLayout != null)
                bottomControllerLayout.setPadding(
                        bottomControllerLayout.getPaddingLeft(),
                        bottomControllerLayout.getPaddingTop(),
                        bottomControllerLayout.getPaddingRight(),
                        navigationBars.bottom
                );

            // Returning the insets without consuming them lets child views still receive them.
            return insets;
        });
        // The view is inflated once with no parent, and the single Toast reuses it, so each
        // showing only moves it.
        flashingMobileNumberView = getLayoutInflater().inflate(R.layout.flashing_customtoast, null);
        ((TextView) flashingMobileNumberView.findViewById(R.id.flashingMobileNumber)).setText(AppManager.getInstance(this).getProfileMobile());
        toast = new Toast(getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(flashingMobileNumberView);
        // For example, a configured value of 2 gives 120 here, which becomes a 120000 ms timer.
        flashingMobileNumberWaitingTime = ConfigurationDetail.getValue(AppManager.getInstance(this).getConfiguration("number_flashing_time"), 1) * 60;
        // Order matters: initUI reads videoId and finds youtubePlayerView, and initPlayer uses
        // both.
        initUI();
        initPlayer();
        callConfigurationAPI();
        // Extraction runs while the page loads; until it completes, the download button stays
        // hidden and clicks show the wait message.
        callNewDangExtractorV2();
        // Passing true defers the first toast by 5 seconds through flashingHandler.
        startFlashingNumberAnimation(true);
    }

    private void initUI() {

        linearLayout = findViewById(R.id.linearLayout);
        // linearLayout must be assigned before this call because the call sets its height.
        setPortraitHeight();

        // Found references of the UI Items
        youtube_player_loadingOverView = findViewById(R.id.youtube_player_loadingOverView);
        youtubePlayerView = findViewById(R.id.youtube_player_view);
        videoId = getIntent().getStringExtra("videoId");
        downloadButton = findViewById(R.id.downloadButton);
        downloadButtonContainer = findViewById(R.id.downloadButtonContainer);
        // Stays hidden until extraction finds a first format that is not m3u8 and the
        // configuration enables downloads.
        downloadButtonContainer.setVisibility(View.GONE);
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A stored record means the video was already queued or downloaded, and its state
                // picks the message; only a missing record can start a download.
                final VideoModel model = DbManager.getInstance(context).getVideoDetails(getIntent().getStringExtra("videoId"));

                if (model == null) {
                    if (ObjectUtil.notNull(videoStreamURL)) {
                        // With five or more downloads already queued, only the limit message is
                        // shown.
                        if (DownloadRequestQueue.getInstance().getInQueList().size() < 5) {

                            // With one format the chooser is skipped and videoStreamURL, that
                            // format's URL, is downloaded.
                            if (videoUrlList.size() == 1) {

                                Intent i = new Intent(WebViewYtPlayerActivity.this, DownloadsTabViewActivity.class);
                                // With CLEAR_TOP, an existing DownloadsTabViewActivity in the task
                                // receives the intent and the activities above it close, instead
                                // of a new copy being stacked.
                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                i.putExtra("videoStreamURL", videoStreamURL);
                                i.putExtra("downloadType", "VIDEO");
                                i.putExtra("videoTitle", getIntent().getStringExtra("videoTitle"));
                                i.putExtra("videoId", getIntent().getStringExtra("videoId"));
                                i.putExtra("videoImg", getIntent().getStringExtra("videoImg"));

                                startActivity(i);
                            } else {
                                // The dialog items are the quality labels in videoUrlList order,
                                // so the chosen index maps straight back to that list.
                                String[] dummyarray = new String[videoUrlList.size()];
                                for (int j = 0; j < videoUrlList.size(); j++) {
                                    dummyarray[j] = videoUrlList.get(j).getQualityLabel();
                                }

                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                //list of items
                                builder.setTitle("Download Video Options").setItems(dummyarray, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        Intent i = new Intent(WebViewYtPlayerActivity.this, DownloadsTabViewActivity.class);
                                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        // which indexes the same order the labels were built in,
                                        // so it selects the matching URL.
                                        i.putExtra("videoStreamURL", videoUrlList.get(which).getUrl());
                                        i.putExtra("downloadType", "VIDEO");
                                        i.putExtra("videoTitle", getIntent().getStringExtra("videoTitle"));
                                        i.putExtra("videoId", getIntent().getStringExtra("videoId"));
                                        i.putExtra("videoImg", getIntent().getStringExtra("videoImg"));
                                        startActivity(i);
                                        dialog.dismiss();
                                    }
                                });
                                //display dialog
                                builder.show();
                            }
                        } else {
                            showToast(getString(R.string.only_five_download_allowed_message));
                        }
                    } else {
                        showToast("Please wait a moment!");
                    }
                } else if (model.getDownloadingState().equals("0")) {
                    showToast("Downloading still in progress...");
                } else if (model.getDownloadingState().equals("1")) {
                    showToast("Video already downloaded");
                }
            }
        });

        // The overlay covers the player until the page finishes loading and answers taps with a
        // hint.
        youtube_player_loadingOverView.setOnClickListener(v ->
                showSnackBarToast(v, "Please wait a moment.")
        );

        youtubePlayerView.setPageLoadFinishedListener(new OkCallback() {
            @Override
            public void onOk() {
                // A zero delay still defers hiding the overlay to a later pass of the handler's
                // message queue.
                new Handler().postDelayed(() -> {
                                youtube_player_loadingOverView.setVisibility(View.GONE);
                            }, 0
                );


            }
        });


        findViewById(R.id.downloadPDFButton).setOnClickListener(view -> {
            showToast("Coming soon...");
        });

        findViewById(R.id.viewPDFButton).setOnClickListener(view -> {
            showToast("Coming soon...");
        });

    }


    private void initPlayer() {
        youtubePlayerView.setInstanseOfActivity(this);
        // The player page receives the decoded id as its v query parameter.
        youtubePlayerView.loadUrl("https://videoplayer.example/v/player.php?v=" +
                HashingManager.getUnHashed(videoId)
        );
    }


    /**
     * Reached from onConfigurationChanged; restores the 16:9 height and the action bar, then shows
     * the number toast at once so it is placed within portrait bounds.
     */
    public void setPortrait() {
        setPortraitHeight();
        // Exceptions from the action bar are ignored so the orientation switch still goes ahead.
        try {
            if (getSupportActionBar() != null)
                getSupportActionBar().show();
        } catch (Exception ignored) {
        }

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        startFlashingNumberAnimation(false);
    }

    public void setLandscape() {
        try {
            if (getSupportActionBar() != null)
                getSupportActionBar().hide();
        } catch (Exception ignored) {
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // In landscape the container fills its parent instead of keeping the 16:9 height.
        linearLayout.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        linearLayout.requestLayout();
        startFlashingNumberAnimation(false);
    }

    /**
     * The height is width × 9 / 16; for example, a 1080 pixel wide display gives 607.5, truncated
     * to 607.
     */
    private void setPortraitHeight() {
        // Display size.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;
        linearLayout.getLayoutParams().height = (int) (width * 9f / 16f);
        linearLayout.requestLayout();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 2 and 1 are the values of Configuration.ORIENTATION_LANDSCAPE and ORIENTATION_PORTRAIT;
        // any other value changes nothing.
        if (getResources().getConfiguration().orientation == 2) {
            setLandscape();
        } else if (getResources().getConfiguration().orientation == 1) {
            setPortrait();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //clearing the webview
        if (youtubePlayerView != null)
            youtubePlayerView.loadUrl("");

        // Drops the pending first toast if it has not fired yet; the timer cancel below stops the
        // repeat loop.
        flashingHandler.removeCallbacksAndMessages(null);
        // cancelling the countdown timer used for flashing the mobile number
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    /**
     * Counts extraction attempts: it starts at 1 and a retry happens while it is at most 3, so an
     * empty result allows three retries, four extractions in all.
     */
    int attemptToReload = 1;

    private void callNewDangExtractorV2() {
        // Each attempt starts a fresh list, so entries from different attempts never mix.
        videoUrlList = new ArrayList<>();
        YoutubeExtractorOld mYoutubeExtractor = new YoutubeExtractorOld(this);
        mYoutubeExtractor.setOnAsyncTaskListener(new YoutubeExtractorOld.OnAsyncTaskListener() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta videoMeta) {

                // Results that arrive while the activity is finishing or after it is destroyed are
                // dropped.
                if (!isFinishing() && !isDestroyed()) {
                    if (ytFiles != null && ytFiles.size() != 0) {
                        // Only the formats keyed 18, 22 and 37 are collected, each as a YTMedia
                        // labelled with its height plus "p"; for example, height 720 gives "720p".
                        if (ytFiles.get(18) != null) {
                            YTMedia ytYtMedia = new YTMedia();
                            ytYtMedia.setQualityLabel(ytFiles.get(18).getFormat().getHeight() + "p");
                            ytYtMedia.setExt(ytFiles.get(18).getFormat().getExt());
                            ytYtMedia.setHeight(ytFiles.get(18).getFormat().getHeight());
                            ytYtMedia.setUrl(ytFiles.get(18).getUrl());
                            videoUrlList.add(ytYtMedia);
                        }
                        if (ytFiles.get(22) != null) {
                            YTMedia ytYtMedia = new YTMedia();
                            ytYtMedia.setQualityLabel(ytFiles.get(22).getFormat().getHeight() + "p");
                            ytYtMedia.setExt(ytFiles.get(22).getFormat().getExt());
                            ytYtMedia.setHeight(ytFiles.get(22).getFormat().getHeight());
                            ytYtMedia.setUrl(ytFiles.get(22).getUrl());
                            videoUrlList.add(ytYtMedia);
                        }
                        if (ytFiles.get(37) != null) {
                            YTMedia ytYtMedia = new YTMedia();
                            ytYtMedia.setQualityLabel(ytFiles.get(37).getFormat().getHeight() + "p");
                            ytYtMedia.setExt(ytFiles.get(37).getFormat().getExt());
                            ytYtMedia.setHeight(ytFiles.get(37).getFormat().getHeight());
                            ytYtMedia.setUrl(ytFiles.get(37).getUrl());
                            videoUrlList.add(ytYtMedia);
                        }

                        // The list is filled on the callback's thread, while the view changes and
                        // the choice of default URL are posted to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // none of the supported formats was found
                                if (videoUrlList.isEmpty()) {
                                    // With nothing found, the button stays hidden and
                                    // videoStreamURL stays null, so clicks keep asking the user to
                                    // wait.
                                    return;
                                }
                                // After sorting with SortByHeight, entry 0 decides the button's
                                // visibility and becomes videoStreamURL.
                                Collections.sort(videoUrlList, new SortByHeight());
                                // If the first entry is an m3u8 stream, the download button is
                                // hidden.
                                if (ObjectUtil.notNull(videoUrlList.get(0).getExt()) && "m3u8".equals(videoUrlList.get(0).getExt())) {
                                    downloadButtonContainer.setVisibility(View.GONE);
                                } else {
                                    downloadButtonContainer.setVisibility(View.VISIBLE);
                                }
                                // The download_video_enabled setting overrides the format check:
                                // when it is not enabled, the button is hidden either way.
                                if (!ConfigurationDetail.isEnabled(AppManager.getInstance(context).getConfiguration("download_video_enabled"))) {
                                    downloadButtonContainer.setVisibility(View.GONE);
                                }
                                videoStreamURL = videoUrlList.get(0).getUrl();
                            }
                        });

                    } else {
                        // A null or empty result retries while attemptToReload is at most 3; after
                        // that nothing more happens and the button stays hidden.
                        if (attemptToReload <= 3) {
                            attemptToReload++;
                            callNewDangExtractorV2();
                        }
                    }
                }
            }
        });

        // Reads the videoId extra again and decodes it the same way initPlayer does.
        mYoutubeExtractor.start(HashingManager.getUnHashed(getIntent().getStringExtra("videoId")));

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Getting Values from database
        final VideoModel model = DbManager.getInstance(context).getVideoDetails(getIntent().getStringExtra("videoId"));
        if (model == null) {
            downloadButton.setText("Download");
        } else if (model.getDownloadingState().equals("0")) {
            downloadButton.setText("Downloading");
        } else if (model.getDownloadingState().equals("1")) {
            // State "1" with no file on disk is treated as stale: the record is deleted and the
            // label reset so the next click can download again.
            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/" + Constant.HIDDEN_FOLDER_NAME + "/"
                    + getIntent().getStringExtra("videoId") + Constant.VIDEO_EXTENSION);

            if (!file.exists()) {
                downloadButton.setText("Download");
                DbManager.getInstance(context).removeVideo(getIntent().getStringExtra("videoId"));
            } else {
                downloadButton.setText("Downloaded");
            }
        }
        // Passes the activity's resume and pause on to the player view.
        if (youtubePlayerView != null)
            youtubePlayerView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (youtubePlayerView != null)
            youtubePlayerView.onPause();
    }

    private void startFlashingNumberAnimation(boolean initial) {
        if (initial) {
            flashingHandler.postDelayed(() -> {
                Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                // In landscape the full display height bounds the toast's position; in portrait
                // the dimension resource potrairtsize2 bounds it.
                int deviceHeight = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? display.getHeight() : getResources().getDimensionPixelSize(R.dimen.potrairtsize2); // in Pixel
                int deviceWidth = display.getWidth();  // in Pixel
                // Both bounds shrink to 90 percent.
                deviceHeight = (int) (deviceHeight * 0.90);
                deviceWidth = (int) (deviceWidth * 0.90);
                Random random = new Random();
                int customWidth = 369;
                int customHeight = 19;
                int widthOffset = 20;
                int heightOffset = 20;
                // For example, a width of 1080 becomes 972, so randomX is nextInt(603) + 20, which
                // lies between 20 and 622; the 369 and 19 values are subtracted as the toast's
                // size.
                int randomX = random.nextInt(deviceWidth - customWidth) + widthOffset;
                int randomY = random.nextInt(deviceHeight - customHeight) + heightOffset;
                toast.setGravity(Gravity.TOP | Gravity.LEFT, randomX, randomY);
                toast.show();
                // Arms the timer for the next showing.
                startFlashingNumber();
            }, 5000L);
        } else {
            // Uses the same placement as the delayed branch but runs at once; orientation changes
            // and the timer's finish take this path.
            Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            int deviceHeight = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? display.getHeight() : getResources().getDimensionPixelSize(R.dimen.potrairtsize2); // in Pixel
            int deviceWidth = display.getWidth();  // in Pixel
            deviceHeight = (int) (deviceHeight * 0.90);
            deviceWidth = (int) (deviceWidth * 0.90);
            Random random = new Random();
            int customWidth = 369;
            int customHeight = 19;
            int widthOffset = 20;
            int heightOffset = 20;
            int randomX = random.nextInt(deviceWidth - customWidth) + widthOffset;
            int randomY = random.nextInt(deviceHeight - customHeight) + heightOffset;
            toast.setGravity(Gravity.TOP | Gravity.LEFT, randomX, randomY);
            toast.show();
            startFlashingNumber();
        }
    }

    /**
     * Cancelling first means a restart replaces the running timer rather than adding a second one.
     */
    private void startFlashingNumber() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // The duration is the interval in seconds times 1000 ms; the timer ticks every second, but
        // onTick does nothing.
        countDownTimer = new CountDownTimer(flashingMobileNumberWaitingTime * 1000, 1000) {
            @Override
            public void onTick(long psTime) {

            }

            @Override
            public void onFinish() {
                // Each finish shows the toast again and starts a new timer, which loops until
                // onDestroy cancels it.
                startFlashingNumberAnimation(false);
            }
        }.start();
    }

}
