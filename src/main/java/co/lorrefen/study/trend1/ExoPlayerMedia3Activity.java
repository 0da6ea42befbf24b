/*
 * Plays one video, named by a hashed id in the launching intent, inside a PlayerFragment. The
 * frame is sized 16:9 in portrait and full height in landscape. The fragment drives link lookup.
 * When it asks for streams, fireApi fetches a JSON list of formats through Volley and returns an
 * audio URL plus a resolution-to-URL map. When it finds no direct download link,
 * callNewDangExtractorV2 runs a second extractor. Both paths fill _360pOldVideoUrl, which the
 * download button needs. Meanwhile the device is checked with the server, and the profile mobile
 * number is flashed as a toast at random spots on a repeating timer.
 */
package co.lorrefen.study.trend1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.lorrefen.study.trend1.details.ConfigurationDetail;
import co.lorrefen.study.trend1.details.YtDetail;
import co.lorrefen.study.trend1.framework.ApiCallback;
import co.lorrefen.study.trend1.framework.RunApi;
import co.lorrefen.study.trend1.players.exo.model.YTMedia;
import co.lorrefen.study.trend1.service.UserFunction;
import co.lorrefen.study.trend1.sqlite.DbManager;
import co.lorrefen.study.trend1.sqlite.model.VideoModel;
import co.lorrefen.study.trend1.util.AppManager;
import co.lorrefen.study.trend1.util.HashingManager;
import co.lorrefen.study.trend1.util.ObjectUtil;
import co.lorrefen.study.trend1.util.PhoneCallManager;
import co.lorrefen.study.trend1.util.SystemUIHelper;
import co.lorrefen.study.trend1.util.Util;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.downloader.internal.DownloadRequestQueue;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vn.telvazo.ytbextractor.MediaSourceYtb;
import vn.telvazo.ytbextractor.PlayerFragment;
import vn.telvazo.ytbextractorold.Loggers;
import vn.telvazo.ytbextractorold.VideoMeta;
import vn.telvazo.ytbextractorold.YoutubeExtractorOld;
import vn.telvazo.ytbextractorold.YtFile;

/**
 * Implements VideoController through pauseVideo, resumeVideo and isVideoPlaying. Each forwards to
 * the player fragment and does nothing while the fragment is null.
 */
public class ExoPlayerMedia3Activity extends BaseActivity implements PhoneCallManager.VideoController {
    /**
     * Copied from the fragment in onPause. It is written to the saved-state bundle, and in
     * onDestroy it is stored through AppManager.setSeekTo under the still-hashed videoId extra.
     */
    private long mResumePosition;
    /**
     * Only saved and restored through the bundle; nothing in this class assigns it otherwise.
     */
    private int mResumeWindow;
    /**
     * Bundle keys shared by onSaveInstanceState and the restore block in onCreate, so both sides
     * must use the same constants.
     */
    private final String STATE_RESUME_WINDOW = "resumeWindow";
    private final String STATE_RESUME_POSITION = "resumePosition";
    private final String STATE_PLAYER_FULLSCREEN = "playerFullscreen";
    /**
     * Only set from the restored bundle. startFlashingNumberAnimation reads it to choose between
     * display height and frame height.
     */
    private boolean mExoPlayerFullscreen = false;
    private FrameLayout main_media_frame;

    private TextView downloadButton;
    private LinearLayout downloadButtonContainer;
    Context context;
    ProgressBar progressBar;

    //handle flashing mobile number
    private View flashingMobileNumberView;
    /**
     * One toast is reused for every flash. Its view and duration are set once in onCreate, and
     * only its gravity offset changes per flash.
     */
    private Toast toast;
    private CountDownTimer countDownTimer;
    /**
     * Seconds between flashes; startFlashingNumber multiplies it by 1000 for the timer.
     */
    private int flashingMobileNumberWaitingTime;
    private PhoneCallManager phoneCallManager;

    /**
     * Created in onCreate and stopped in onDestroy; fireApi queues its request here.
     */
    RequestQueue newRequestQueue;

    /**
     * Null until the first playVideo call. Later calls reuse this instance instead of adding
     * another fragment.
     */
    PlayerFragment playerFragment;

    /**
     * Stays null until one of the two extraction paths stores a link. The download button refuses
     * to start a download while it is null.
     */
    private String _360pOldVideoUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // FLAG_SECURE keeps the window's content out of screenshots and screen recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.exo_player_media3);
        // Pads the video container top and bottom by the status-bar and navigation-bar sizes, and
        // the bottom controller only at the bottom. The insets are returned unconsumed so child
        // views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), (v, insets) ->
        {
            int top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
            int bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
            LinearLayout topLayout = (LinearLayout) findViewById(R.id.mainVideoContainer);
            if (topLayout != null) {
                topLayout.setPadding(topLayout.getPaddingLeft(), top, topLayout.getPaddingRight(), bottom);
            }
            View bottonLayout = findViewById(R.id.bottomControllerLayout);
            if (bottonLayout != null) {
                bottonLayout.setPadding(bottonLayout.getPaddingLeft(), bottonLayout.getPaddingTop(), bottonLayout.getPaddingRight(), bottom);
            }

            return insets;
        });
        context = this;
        newRequestQueue = Volley.newRequestQueue(this);
        flashingMobileNumberView = getLayoutInflater().inflate(R.layout.flashing_customtoast, null);
        TextView mobileNumberTextView = (TextView) flashingMobileNumberView.findViewById(R.id.flashingMobileNumber);
        mobileNumberTextView.setText(AppManager.getInstance(this).getProfileMobile());
        toast = new Toast(getApplicationContext());
        // A duration of 0 is the value of Toast.LENGTH_SHORT.
        toast.setDuration(0);
        toast.setView(flashingMobileNumberView);
        // The configured value is multiplied by 60 to give seconds. For example, 2 gives 120
        // seconds, which becomes a 120000 ms countdown.
        flashingMobileNumberWaitingTime = ConfigurationDetail.getValue(AppManager.getInstance(this).getConfiguration("number_flashing_time"), 1) * 60;

        // init must run after setContentView because it looks up views. It also needs
        // flashingMobileNumberWaitingTime already set, since its delayed flash starts the
        // countdown.
        init();
        deviceVerification();

        callConfigurationAPI();
        if (savedInstanceState != null) {
            mResumeWindow = savedInstanceState.getInt(STATE_RESUME_WINDOW);
            mResumePosition = savedInstanceState.getLong(STATE_RESUME_POSITION);
            mExoPlayerFullscreen = savedInstanceState.getBoolean(STATE_PLAYER_FULLSCREEN);
        }
        playVideo();
        // Listening for calls begins in onResume, which runs after onCreate returns.
        phoneCallManager = new PhoneCallManager(this, this);
    }

    void playVideo() {
        // The intent carries a hashed id, which is unhashed before the watch URL is built.
        String videoId = HashingManager.getUnHashed(getIntent().getStringExtra("videoId"));
        String videoTitle = getIntent().getStringExtra("videoTitle");
        String videoUrl = "https://www.youtube.com/watch?v=" + videoId;
        if (videoUrl.isEmpty()) {
            Toast.makeText(this, "Video not available", Toast.LENGTH_SHORT).show();
            return;
        }

        // Reuse the existing fragment if there is one
        if (playerFragment != null) {
            // Listeners were registered when the fragment was created and are not added again.
            // Only the player is released and given the new URL.
            playerFragment.releasePlayer();
            playerFragment.refresh(videoUrl, videoTitle);
            return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        playerFragment = PlayerFragment.Companion.newInstance(videoUrl, videoTitle);

        // notFound falls back to the second extractor; onExtracted keeps the link and updates the
        // button.
        playerFragment.addOn360pVideoUrlExtractedListener(new PlayerFragment.On360pVideoUrlExtractedListener() {
            @Override
            public void notFound() {
                callNewDangExtractorV2();
            }

            @Override
            public void onExtracted(MediaSourceYtb extractedLink) {
                _360pOldVideoUrl = extractedLink.getVideoUrl();
                showHideDownloadButton();
            }
        });

        // fireApi receives the fragment's callback. Each of its success, JSON-failure and
        // network-failure paths calls onExtractionCompleted once.
        playerFragment.addFetchOurYTDLListener(new PlayerFragment.OnFetchOurYTDLListener() {
            @Override
            public void start(PlayerFragment.OnOurYTDLVideoUrlExtractedListener isCompleted) {
                fireApi(isCompleted);
            }
        });

        transaction.add(R.id.frameLayoutPlayer, playerFragment);
        // commitAllowingStateLoss lets the add go through even after state has been saved, at the
        // risk of the transaction being lost on restore.
        transaction.commitAllowingStateLoss();
    }

    void fireApi(PlayerFragment.OnOurYTDLVideoUrlExtractedListener extractedListener) {
        // The base URL comes from a system property with a default. The full watch URL is appended
        // to it as is.
        String url = System.getProperty("app.ytdl.url", "https://ytdl.example/ytdl/") + "https://www.youtube.com/watch?v=" + HashingManager.getUnHashed(getIntent().getStringExtra("videoId"));
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject root = new JSONObject(response);
                            // Only the first audio format is used; an empty array leaves audioUrl
                            // as the empty string.
                            JSONArray audioFormats = root.getJSONArray("audio_formats");
                            String audioUrl = "";
                            if (audioFormats.length() > 0) {
                                JSONObject first = audioFormats.getJSONObject(0);
                                audioUrl = first.getString("url");
                            }
                            // Keeps the first format seen for each resolution label; later formats
                            // with the same label are skipped.
                            HashMap<String, YtDetail> newUniqueResolutionList = new HashMap<String, YtDetail>();
                            YtDetail ytDetail;
                            JSONArray videoFormats = root.getJSONArray("video_formats");
                            for (int i = 0; i < videoFormats.length(); i++) {
                                ytDetail = new Gson().fromJson(videoFormats.getJSONObject(i).toString(), YtDetail.class);
                                if (!newUniqueResolutionList.containsKey(ytDetail.getResolution())) {
                                    try {
                                        // Strips P or p and parses the rest, so "720p" gives 720.
                                        // A label that is not numeric throws, the exception is
                                        // swallowed, and the pixel value is left unset while the
                                        // entry is still kept.
                                        ytDetail.setPixel(Integer.parseInt(ytDetail.getResolution().replace("P", "").replace("p", "")));
                                    } catch (Exception e) {
                                    }
                                    newUniqueResolutionList.put(ytDetail.getResolution(), ytDetail);
                                }
                            }
                            // Reduces each kept format to its URL, keyed by resolution label;
                            // HashMap iteration order is unspecified.
                            HashMap<String, String> m = new HashMap<>();
                            for (Map.Entry<String, YtDetail> entry : newUniqueResolutionList.entrySet()) {
                                m.put(entry.getKey(), entry.getValue().getUrl());
                            }

                            extractedListener.onExtractionCompleted(audioUrl, m);
                        } catch (JSONException e) {
                            // The no-argument form reports failure to the fragment.
                            extractedListener.onExtractionCompleted();
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        showToast("Unable to fetch the video");
                        extractedListener.onExtractionCompleted();
                    }
                });

        // 15 s timeout with 0 retries, so the request is tried exactly once.
        int socketTimeout = 15000;//15 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        newRequestQueue.add(stringRequest);
    }

    private void init() {
        downloadButtonContainer = (LinearLayout) findViewById(R.id.downloadButtonContainer);
        downloadButton = (TextView) findViewById(R.id.downloadButton);
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the download record by the still-hashed videoId extra.
                VideoModel model = DbManager.getInstance(context).getVideoDetails(getIntent().getStringExtra("videoId"));
                if (model == null) {
                    // With no record, a download needs an extracted link and fewer than 5 queued
                    // downloads. For example, 4 queued lets it start, while 5 shows the limit
                    // message.
                    if (ObjectUtil.notNull(_360pOldVideoUrl)) {
                        if (DownloadRequestQueue.getInstance().getInQueList().size() < 5) {
                            // Hands the stream URL and the video's intent extras to
                            // DownloadsTabViewActivity as a VIDEO download.
                            Intent intent = new Intent(ExoPlayerMedia3Activity.this, DownloadsTabViewActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("videoStreamURL", _360pOldVideoUrl);
                            intent.putExtra("downloadType", "VIDEO");
                            intent.putExtra("videoTitle", getIntent().getStringExtra("videoTitle"));
                            intent.putExtra("videoId", getIntent().getStringExtra("videoId"));
                            intent.putExtra("videoImg", getIntent().getStringExtra("videoImg"));
                            startActivity(intent);
                        } else
                            showToast(getString(R.string.only_five_download_allowed_message));
                    } else
                        showToast("Please wait a moment!");
                } else {
                    // State "0" means still downloading and "1" means done; any other value shows
                    // nothing.
                    if (model.getDownloadingState().equals("0"))
                        showToast("Downloading still in progress...");
                    else if (model.getDownloadingState().equals("1"))
                        showToast("Video already downloaded");
                }
            }
        });

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        findViewById(R.id.downloadPDFButton).setOnClickListener(v -> showToast("Coming soon..."));
        findViewById(R.id.viewPDFButton).setOnClickListener(v -> showToast("Coming soon..."));
        main_media_frame = (FrameLayout) findViewById(R.id.main_media_frame);
        // The frame gets its portrait height here, before the first flash reads main_media_frame's
        // height five seconds later.
        setPortraitHeight();
        // true delays the first flash by 5 seconds; later flashes come from the countdown.
        startFlashingNumberAnimation(true);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt(STATE_RESUME_WINDOW, mResumeWindow);
        outState.putLong(STATE_RESUME_POSITION, mResumePosition);
        outState.putBoolean(STATE_PLAYER_FULLSCREEN, mExoPlayerFullscreen);
        super.onSaveInstanceState(outState);
    }

    public void setPortrait() {
        // Restores the 16:9 height, locks portrait, and flashes at once, which also restarts the
        // countdown.
        setPortraitHeight();
        try {
            if (getSupportActionBar() != null) {
                getSupportActionBar().show();
            }
        } catch (Exception e) {
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        startFlashingNumberAnimation(false);
    }

    public void setLandscape() {
        try {
            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }
        } catch (Exception e) {
        }
        // Hides system bars before forcing landscape, then lets the frame fill the parent's
        // height.
        SystemUIHelper.setLandscapeFullscreen(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ((FrameLayout) findViewById(R.id.main_media_frame)).getLayoutParams().height = FrameLayout.LayoutParams.MATCH_PARENT;
        main_media_frame.requestLayout();
        startFlashingNumberAnimation(false);
    }

    private void setPortraitHeight() {
        SystemUIHelper.setPortraitWithSystemBars(this);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        // Derives a 16:9 height from screen width; for example, a width of 1080 gives 607.5,
        // truncated to 607.
        int height = (int) ((9 * width) / 16f);
        ((FrameLayout) findViewById(R.id.main_media_frame)).getLayoutParams().height = height;
        main_media_frame.requestLayout();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reads the current resources configuration rather than newConfig. Orientations other than
        // landscape and portrait change nothing.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setLandscape();
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setPortrait();
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void callNewDangExtractorV2() {
        YoutubeExtractorOld ourYCEx = new YoutubeExtractorOld(ExoPlayerMedia3Activity.this);
        ourYCEx.setOnAsyncTaskListener(new YoutubeExtractorOld.OnAsyncTaskListener() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta vMeta) {
                // The callback can arrive after the activity is closing; touching views then is
                // skipped.
                if (ExoPlayerMedia3Activity.this.isFinishing() || ExoPlayerMedia3Activity.this.isDestroyed()) {
                    // In either case, do nothing.
                    return;
                }

                // An empty or null result changes nothing, so the button keeps its current state.
                if (ytFiles == null || ytFiles.size() == 0) {
                } else {
                    // Only the entry keyed 18 is used. A YTMedia is built from it, but only its
                    // URL is kept.
                    if (ytFiles.get(18) != null) {
                        YTMedia d = new YTMedia();
                        d.setQualityLabel(ytFiles.get(18).getFormat().getHeight() + "p");
                        d.setExt(ytFiles.get(18).getFormat().getExt());
                        d.setHeight(ytFiles.get(18).getFormat().getHeight());
                        d.setUrl(ytFiles.get(18).getUrl());
                        _360pOldVideoUrl = d.getUrl();
                    }
                    // Runs even when key 18 is missing. The link may then still be null, which
                    // leaves the button visible.
                    showHideDownloadButton();
                }
            }
        });
        ourYCEx.start(HashingManager.getUnHashed(getIntent().getStringExtra("videoId")));
    }

    private void showHideDownloadButton() {
        Loggers.Companion.e("_360pOldVideoUrl",_360pOldVideoUrl);
        // Posted to the UI thread so extraction callbacks can call this method.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null link shows the button, and a tap then asks the user to wait. An .m3u8
                // link hides it, and a non-null link with any other ending shows it.
                if (ObjectUtil.notNull(_360pOldVideoUrl)) {
                    if (_360pOldVideoUrl.endsWith(".m3u8")) {
                        downloadButtonContainer.setVisibility(View.GONE);
                    } else
                        downloadButtonContainer.setVisibility(View.VISIBLE);
                } else {
                    downloadButtonContainer.setVisibility(View.VISIBLE);
                }
                // The download_video_enabled setting overrides both cases, hiding the button
                // whenever it is not enabled.
                if (!ConfigurationDetail.isEnabled(AppManager.getInstance(context).getConfiguration("download_video_enabled"))) {
                    downloadButtonContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    private void deviceVerification() {
        String androidId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        String userId = new AppManager(this).getUserId();
        // The success response is ignored. An error message clears the login status and opens
        // LoginActivity with the task cleared, but only when online; offline, the user stays on
        // this screen.
        new RunApi(this).post(new UserFunction().deviceVerification(androidId, userId), false, new ApiCallback() {
            @Override
            public void onErrorMessage(Context context, String message) {
                AppManager.getInstance(context).setLoginStatus(false);
                Intent myIntent = new Intent(context, LoginActivity.class);
                myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                myIntent.putExtra("deviceVerificationMessage", message);
                if (Util.isInternetConnected(context)) {
                    startActivity(myIntent);
                    finish();
                }
            }

            @Override
            public void onSuccess(JSONObject response) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager appManager = new AppManager(context);
        // Saves the position last captured in onPause, keyed by the hashed videoId extra.
        appManager.setSeekTo(getIntent().getStringExtra("videoId"), mResumePosition);
        // Cancelling the timer ends the flash loop, which would otherwise restart itself
        // indefinitely.
        if (countDownTimer != null) countDownTimer.cancel();
        // Stops the queue's dispatchers so no further requests from this screen are processed.
        if (newRequestQueue != null) newRequestQueue.stop();
        //stop detecting phone state
        if (phoneCallManager != null) phoneCallManager.stopListening();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (playerFragment != null) {
            playerFragment.pause();
            // The position is read after pausing, so it matches where playback stopped.
            mResumePosition = playerFragment.getCurrentPosition();
        }

        //stop detecting phone state
        if (phoneCallManager != null) phoneCallManager.stopListening();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (playerFragment != null) {
            playerFragment.resume();
        }
        //start detecting phone state
        if (phoneCallManager != null) phoneCallManager.startListening();
    }

    /**
     * Both branches do the same work; the true branch adds a 5 s delay and skips the flash if the
     * activity is closing. Height is 90% of the display in fullscreen, otherwise 90% of the frame.
     * Width is 90% of the display. The x offset falls in 20 to width-350 and the y offset in 20 to
     * height. For example, a 1080-pixel display gives width 972 and x from 20 to 622.
     */
    private void startFlashingNumberAnimation(boolean waitForFewSeconds) {
        if (waitForFewSeconds) {
            final Handler handler = new Handler();
            handler.postDelayed(() -> {
                if (isFinishing() || isDestroyed()) return;
                Display dis = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                int height = (int) ((mExoPlayerFullscreen ? dis.getHeight() : main_media_frame.getHeight()) * 0.9);
                int width = (int) (dis.getWidth() * 0.9);
                Random r = new Random();
                int randW = (r.nextInt(width - 369) + 20);
                int randH = (r.nextInt(height - 19) + 20);
                toast.setGravity(Gravity.TOP | Gravity.LEFT, randW, randH);
                toast.show();
                // Each flash starts the countdown to the next, so flashes repeat until the timer
                // is cancelled.
                startFlashingNumber();
            }, 5000);
        } else {
            Display dis = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            int height = (int) ((mExoPlayerFullscreen ? dis.getHeight() : main_media_frame.getHeight()) * 0.9);
            int width = (int) (dis.getWidth() * 0.9);
            Random r = new Random();
            int randW = (r.nextInt(width - 369) + 20);
            int randH = (r.nextInt(height - 19) + 20);
            toast.setGravity(Gravity.TOP | Gravity.LEFT, randW, randH);
            toast.show();
            startFlashingNumber();
        }
    }

    private void startFlashingNumber() {
        // Cancelling first keeps only one countdown chain running, even when orientation changes
        // trigger extra flashes.
        if (countDownTimer != null) countDownTimer.cancel();
        // int seconds times 1000, so 60 seconds gives 60000 ms; onFinish flashes again, and that
        // flash starts a new countdown.
        countDownTimer = new CountDownTimer(flashingMobileNumberWaitingTime * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                // not using
            }

            public void onFinish() {
                startFlashingNumberAnimation(false);
            }
        }.start();
    }

    @Override
    public void pauseVideo() {
        if (playerFragment != null) {
            playerFragment.pause();
        }
    }

    @Override
    public void resumeVideo() {
        if (playerFragment != null) {
            playerFragment.resume();
        }
    }

    @Override
    public boolean isVideoPlaying() {
        // false while the fragment has not been created.
        return playerFragment != null && playerFragment.isPlaying();
    }

    @Override
    protected boolean isVideoPlayerActivity() {
        // Tells BaseActivity that this screen is a video player.
        return true;
    }
}
