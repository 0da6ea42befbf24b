/*
 * Plays a live event stream in a web-based player view, alongside a comment feed and a poll sheet
 * for the event named by the intent's eventId extra. onCreate builds the views, attaches two
 * Firebase Realtime Database listeners and loads the player, then starts the first comment, poll
 * and device checks. Any change to a listened node triggers a refetch of comments or polls over
 * the app's API, and a sent comment writes a random number to the chat node so any listener there
 * refetches. The page's script switches between portrait (16:9 video with comments) and landscape
 * (full-size video, comments hidden). A toast with the user's mobile number reappears at random
 * positions on a repeating timer, and onDestroy detaches the listeners and cancels the handler and
 * both timers.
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
import android.util.Log;
import android.view.ActionMode;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.lorrefen.study.trend1.adapter.CommentAdapter;
import co.lorrefen.study.trend1.adapter.PollAdapter;
import co.lorrefen.study.trend1.callback.OkCallback;
import co.lorrefen.study.trend1.details.CommentDetail;
import co.lorrefen.study.trend1.details.ConfigurationDetail;
import co.lorrefen.study.trend1.details.PollDetail;
import co.lorrefen.study.trend1.framework.ApiCallback;
import co.lorrefen.study.trend1.framework.RunApi;
import co.lorrefen.study.trend1.service.UserFunction;
import co.lorrefen.study.trend1.util.AppManager;
import co.lorrefen.study.trend1.util.ObjectUtil;
import co.lorrefen.study.trend1.util.Util;
import co.lorrefen.study.trend1.yt.YTubePlayerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewYtLivePlayerActivity extends BaseActivity {

    private YTubePlayerView youtubePlayerView;
    private RelativeLayout youtube_player_loadingOverView;
    private TextView videoTitle;
    private RelativeLayout relativeExitApp;
    private RelativeLayout pollFloatingButton;
    private String videoId;

    CommentAdapter commentAdapter;
    PollAdapter pollAdapter;
    RecyclerView commentRecyclerView;
    EditText commentEditText;
    RelativeLayout sendCommentButton;
    List<CommentDetail> commentDetailList = new ArrayList<>();
    List<PollDetail> pollDetailList = new ArrayList<>();

    /**
     * Read by getMyComments, so it must be set before the first fetch in onCreate.
     */
    String chatUserId = "";
    /**
     * Node references kept so sendChat can write to the chat node, PollAdapter receives the poll
     * node, and onDestroy can detach the listeners.
     */
    DatabaseReference myPollRef, myChatRef;
    ProgressBar messageProgressBar;
    RelativeLayout commentLayout;
    private RelativeLayout linearLayout;
    private TextView pollCounterTextView;

    private View flashingMobileNumberView;
    private Toast toast;
    /**
     * Interval, in seconds, between appearances of the flashing number; the timer multiplies it by
     * 1000.
     */
    private int flashingMobileNumberWaitingTime;
    private CountDownTimer chatWaitingTimer;
    private CountDownTimer countDownTimer;
    /**
     * Returned by addValueEventListener and kept so onDestroy can remove exactly these listeners.
     */
    private ValueEventListener pollListener, chatListener;
    /**
     * Holds the first, 5-second-delayed toast post; onDestroy clears it so the toast cannot fire
     * after the activity is gone.
     */
    private final Handler flashHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window's content out of screenshots and screen recordings.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        );

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_webview_yt_live_player);
        int layoutId = R.layout.flashing_customtoast;
        flashingMobileNumberView = getLayoutInflater().inflate(layoutId, null);
        TextView mobileNumberTextView = flashingMobileNumberView.findViewById(R.id.flashingMobileNumber);
        // The custom toast view shows the signed-in profile's mobile number over the video.
        mobileNumberTextView.setText(AppManager.getInstance(this).getProfileMobile());

        toast = new Toast(getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(flashingMobileNumberView);
        // The configured value is multiplied by 60 to give seconds, with 1 passed as the fallback
        // argument; a configured 2 gives 120 seconds between flashes.
        flashingMobileNumberWaitingTime = ConfigurationDetail.getValue(AppManager.getInstance(this).getConfiguration("number_flashing_time"), 1) * 60;

        initUI();
        firebase();
        chatUserId = new AppManager(WebViewYtLivePlayerActivity.this).getUserId();
        firebaseChat();
        initPlayer();
        getMyComments(true);
        pollAdapter = new PollAdapter(WebViewYtLivePlayerActivity.this, pollDetailList, myPollRef);
        getPoll();
        deviceVerification();
        // true delays the first flash by 5 seconds; later flashes are driven by
        // startFlashingNumber's timer.
        startFlashingNumberAnimation(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the "exit" call in onPause, so the server sees each time the screen gains or
        // loses the foreground.
        callEventWatching("enter");
        if (youtubePlayerView != null) {
            youtubePlayerView.onResume();
        }
    }


    private void initUI() {

        relativeExitApp = findViewById(R.id.relativeExitApp);
        linearLayout = findViewById(R.id.linearLayout);
        setPortraitHeight();
        pollFloatingButton = findViewById(R.id.pollFloatingButton);
        youtube_player_loadingOverView = findViewById(R.id.youtube_player_loadingOverView);
        pollCounterTextView = findViewById(R.id.pollCounterTextView);
        // The poll counter stays hidden until getPoll gets a successful response.
        pollCounterTextView.setVisibility(View.GONE);
        videoTitle = findViewById(R.id.videoTitle);
        youtubePlayerView = findViewById(R.id.youtube_player_view);
        videoTitle.setText(getIntent().getStringExtra("videoTitle"));
        videoId = getIntent().getStringExtra("videoId");

        commentRecyclerView = findViewById(R.id.commentRecyclerView);
        // The third argument reverses the layout, so item 0 sits at the bottom of the list.
        commentRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true));


        commentEditText = findViewById(R.id.commentEditText);
        sendCommentButton = findViewById(R.id.sendCommentButton);
        commentLayout = findViewById(R.id.commentLayout);
        messageProgressBar = findViewById(R.id.messageProgressBar);

        // Comments stay hidden until the first getMyComments call reaches its notify hook.
        commentLayout.setVisibility(View.GONE);

        // Disable the text selection action mode (copy/paste) on the comment box
        commentEditText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Returning false cancels the action mode, so no copy, cut or paste menu appears
                // for the comment box.
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });

        // The overlay covers the player while the page loads and absorbs taps, showing a wait
        // message instead.
        youtube_player_loadingOverView.setOnClickListener(v -> showSnackBarToast(v, "Please wait a moment."));

        youtubePlayerView.setPageLoadFinishedListener(new OkCallback() {
            @Override
            public void onOk() {
                Handler handler = new Handler();
                // A zero delay still defers hiding the overlay to a later pass of the main loop
                // instead of running it inside the callback.
                handler.postDelayed(() -> {
                    youtube_player_loadingOverView.setVisibility(View.GONE);
                }, 0);

            }
        });

        relativeExitApp.setOnClickListener(v -> finish());

        sendCommentButton.setOnClickListener(v -> {
            // Blank or whitespace-only input is rejected with a field error; otherwise the trimmed
            // text is sent.
            if (commentEditText.getText().toString().trim().isEmpty()) {
                commentEditText.setError("Please enter message");
            } else {
                sendChat(commentEditText.getText().toString().trim());
            }
        });

        pollFloatingButton.setOnClickListener(v -> openPollBottomDialog());

        // The adapter starts with the shared empty list and is refilled by getMyComments.
        commentAdapter = new CommentAdapter(WebViewYtLivePlayerActivity.this, commentDetailList);
        commentRecyclerView.setAdapter(commentAdapter);
    }

    private void initPlayer() {
        youtubePlayerView.setInstanseOfActivity(this);
        // Page script calls Android.toggleFullscreen(). Bridge methods run on a background thread,
        // so the orientation change is posted to the UI thread.
        youtubePlayerView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void toggleFullscreen() {
                runOnUiThread(() -> {
                    // Flips based on the current orientation: landscape goes to portrait, anything
                    // else goes to landscape.
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        setPortrait();
                    } else {
                        setLandscape();
                    }
                });
            }
        }, "Android");

        String videoURL = "https://liveplayer.example/live/live_player.php?v=" + videoId;
        youtubePlayerView.loadUrl(videoURL);
    }

    public void setPortrait() {
        // Hiding or showing the action bar is attempted in a try block whose failures are ignored,
        // so the orientation change always proceeds.
        try {
            if (getSupportActionBar() != null) {
                getSupportActionBar().show();
            }
        } catch (Exception ex) {
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setCommentSectionVisibility(true);
        // Showing the number right away and restarting its timer puts it at a fresh random spot
        // sized for the new orientation.
        startFlashingNumberAnimation(false);
    }

    public void setLandscape() {
        try {
            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }
        } catch (Exception ex) {
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setCommentSectionVisibility(false);
        startFlashingNumberAnimation(false);
    }

    private void setPortraitHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WebViewYtLivePlayerActivity.this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        // Sizes the video container at 16:9 of the screen width; for example, a width of 1080 px
        // gives a height of 1080 × 9 / 16 = 607 px.
        int height = (int) ((float) width * 9.0f / 16.0f);
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        layoutParams.height = height;
        linearLayout.requestLayout();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Switches the layout when the activity receives the configuration change; orientations
        // other than landscape or portrait are left alone.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setLandscape();
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

            // Clears any system UI visibility flags set while in landscape before going back to
            // portrait.
            getWindow().getDecorView().setSystemUiVisibility(0);
            setPortrait();
        }
    }

    /**
     * isFirstTime is true only for the call from onCreate; listener-driven refreshes pass false so
     * the loading swap happens once.
     */
    private void getMyComments(boolean isFirstTime) {
        new RunApi(this).post(new UserFunction().getMyComments(chatUserId, getIntent().getExtras().getString("eventId")), false, new ApiCallback() {

            @Override
            public void onSuccess(JSONObject response) {
                try {
                    Gson gson = new Gson();
                    // The parsed list replaces the field, and the adapter is handed the new list;
                    // a missing "comments" array is caught and only logged.
                    commentDetailList = gson.fromJson(response.getJSONArray("comments").toString(), new TypeToken<List<CommentDetail>>() {
                    }.getType());
                    commentAdapter.updateData(commentDetailList);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void notify(Context context, String message) {
                super.notify(context, message);
                // On the first load, the callback's notify hook swaps the progress bar for the
                // comment layout.
                if (isFirstTime) {
                    messageProgressBar.setVisibility(View.GONE);
                    commentLayout.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onErrorMessage(Context context, String message) {
            }
        });
    }

    private void sendChat(String comment) {
        // The comment is added to the list before the server call, so it shows up at once under
        // the profile name.
        commentAdapter.addMessage(
                new CommentDetail(
                        AppManager.getInstance(context).getProfileName(),
                        comment));
        commentEditText.setText("");
        // Clearing the box and starting the cooldown happen before the request, so a second send
        // is blocked even while the first is in flight.
        startChatTimer();
        new RunApi(this).post(new UserFunction().sendComment(new AppManager(this).getUserId(), new AppManager(this).getProfileName(), getIntent().getExtras().getString("eventId"), comment), false, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                if (myChatRef != null) {
                    // Writing a new random value changes the chat node, which fires every listener
                    // on it, including this screen's, into refetching comments.
                    myChatRef.setValue(Integer.valueOf(ObjectUtil.generateRandom()));
                }
            }
        });
    }

    private void deviceVerification() {
        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        String userId = new AppManager(this).getUserId();
        // Sends the device's ANDROID_ID and the user id; an error response counts as a failed
        // verification.
        new RunApi(this).post(new UserFunction().deviceVerification(android_id, userId), false, new ApiCallback() {

            @Override
            public void onSuccess(JSONObject response) {

            }

            @Override
            public void onErrorMessage(Context context, String message) {
                AppManager.getInstance(context).setLoginStatus(false);
                Intent i = new Intent(context, LoginActivity.class);
                // The flags start the login screen in a fresh task with earlier activities
                // cleared, so back does not return to the player.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                i.putExtra("deviceVerificationMessage", message);
                // Logout and the jump to the login screen only happen with a working connection;
                // offline, the login flag is still cleared but the player stays open.
                if (Util.isInternetConnected(context)) {
                    startActivity(i);
                    finish();
                }
            }
        });
    }

    private void callEventWatching(String status) {
        new RunApi(this).post(new UserFunction().eventWatching(
                        new AppManager(this).getUserId(),
                        new AppManager(this).getProfileName(),
                        getIntent().getExtras().getString("eventId"),
                        status),
                false, new ApiCallback() {
                    @Override
                    public void onSuccess(JSONObject response) {
                    }
                });
    }

    private void getPoll() {
        // Polls for this event are fetched again each time the poll node changes.
        new RunApi(this).post(new UserFunction().getPoll(new AppManager(this).getUserId(), getIntent().getStringExtra("eventId")), false,
                new ApiCallback() {

                    @Override
                    public void onSuccess(JSONObject response) {
                        try {
                            Gson gson = new Gson();
                            pollDetailList = gson.fromJson(response.getJSONArray("poll").toString(), new TypeToken<List<PollDetail>>() {
                            }.getType());
                            pollAdapter.updateData(pollDetailList);
                            // The counter shows the number of polls received; three polls show
                            // "3".
                            pollCounterTextView.setText(String.valueOf(pollDetailList.size()));
                            pollCounterTextView.setVisibility(View.VISIBLE);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onErrorMessage(Context context, String message) {
                        // On an error response the sheet is emptied and the counter hidden, rather
                        // than keeping stale polls.
                        pollAdapter.updateData(new ArrayList<>());
                        pollCounterTextView.setVisibility(View.GONE);
                    }
                });
    }


    private void openPollBottomDialog() {
        // A new sheet is built on each tap, but it reuses the shared pollAdapter, so its contents
        // match the latest getPoll result.
        BottomSheetDialog w_oBottomSheetDialogToProduct = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.bottom_dialog_pollview, null, false);
        w_oBottomSheetDialogToProduct.setContentView(view);
        w_oBottomSheetDialogToProduct.setCanceledOnTouchOutside(true);
        w_oBottomSheetDialogToProduct.show();

        RecyclerView pollRecyclerView = view.findViewById(R.id.pollRecyclerView);
        pollRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        pollRecyclerView.setAdapter(pollAdapter);
        if (pollAdapter.getItemCount() == 0) {
            pollAdapter.notifyDataSetChanged();
        }
    }

    private void firebase() {
        // The node name is built from the eventId extra, so each event has its own poll node; its
        // listener also fires once on attach.
        myPollRef = FirebaseDatabase.getInstance().getReference("targetboard_event_" + getIntent().getStringExtra("eventId"));
        pollListener = myPollRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                getPoll();
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Log.w("TAG", "Failed to read value.", error.toException());
            }

        });

    }

    private void firebaseChat() {
        // A separate chat node per event; any write to it, such as the random value from sendChat,
        // triggers a comment refetch.
        myChatRef = FirebaseDatabase.getInstance().getReference("targetboard_chat_event_" + getIntent().getStringExtra("eventId"));
        chatListener = myChatRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                getMyComments(false);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Log.w("TAG", "Failed to read value.", error.toException());
            }

        });

    }


    @Override
    protected void onPause() {
        super.onPause();
        callEventWatching("exit");
        if (youtubePlayerView != null) {
            youtubePlayerView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (youtubePlayerView != null) {
            // Loading an empty URL replaces the live page so playback stops as the activity is
            // destroyed.
            youtubePlayerView.loadUrl("");
        }
        flashHandler.removeCallbacksAndMessages(null);
        if (myPollRef != null && pollListener != null) {
            myPollRef.removeEventListener(pollListener);
        }
        if (myChatRef != null && chatListener != null) {
            myChatRef.removeEventListener(chatListener);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (chatWaitingTimer != null) {
            chatWaitingTimer.cancel();
        }
    }

    @SuppressLint("ResourceAsColor")
    private void startFlashingNumberAnimation(boolean status) {
        if (status) {
            flashHandler.postDelayed(() -> {
                WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
                Display display = wm.getDefaultDisplay();
                int orientation = getResources().getConfiguration().orientation;
                int s_orientation = Configuration.ORIENTATION_LANDSCAPE;

                // The vertical range is the display height in landscape and a fixed dimension
                // resource in portrait, since the video only fills part of the screen in portrait.
                double height = (orientation == s_orientation) ? display.getHeight() : getResources().getDimensionPixelSize(R.dimen.potrairtsize2);
                int potrairtsize = (int) (height * 0.9);
                int width = (int) (display.getWidth() * 0.9);
                Random rnd = new Random();

                // Picks the toast's top-left offset inside 90% of the display. With a 1080 px
                // width, width is 972, so x = nextInt(603) + 20, which falls in 20–622; y is
                // nextInt(limit − 19) + 20.
                int random_width = rnd.nextInt(width - 369) + 20;
                int random_height = rnd.nextInt(potrairtsize - 19) + 20;
                toast.setGravity(Gravity.TOP | Gravity.LEFT, random_width, random_height);
                toast.show();
                // Each flash restarts the countdown, so the number keeps reappearing at the
                // configured interval.
                startFlashingNumber();
            }, 5000);
        } else {
            // Same placement as above, shown at once with no delay; the timer and orientation
            // changes use this path.
            WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            int orientation = getResources().getConfiguration().orientation;
            int s_orientation = Configuration.ORIENTATION_LANDSCAPE;

            double height = (orientation == s_orientation) ? display.getHeight() : getResources().getDimensionPixelSize(R.dimen.potrairtsize2);
            int potrairtsize = (int) (height * 0.9);
            int width = (int) (display.getWidth() * 0.9);
            Random rnd = new Random();

            int random_width = rnd.nextInt(width - 369) + 20;
            int random_height = rnd.nextInt(potrairtsize - 19) + 20;
            toast.setGravity(Gravity.TOP | Gravity.LEFT, random_width, random_height);

            toast.show();
            startFlashingNumber();
        }

    }

    private void startFlashingNumber() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Counts down the whole interval; only onFinish matters, and it shows the number again,
        // which starts a new countdown.
        countDownTimer = new CountDownTimer(flashingMobileNumberWaitingTime * 1000, 1000) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                startFlashingNumberAnimation(false);
            }
        }.start();
    }

    private void startChatTimer() {
        if (chatWaitingTimer != null) {
            chatWaitingTimer.cancel();
        }
        // The send button stays disabled until the cooldown's onFinish runs.
        sendCommentButton.setEnabled(false);
        // The cooldown is 100 × 60 = 6000 ms, so the hint counts down from about 5 or 6 seconds,
        // once per second.
        chatWaitingTimer = new CountDownTimer((100 * 60), 1000) {

            @SuppressLint("DefaultLocale")
            public void onTick(long millisUntilFinished) {
                // Seconds left within the current minute; for 4200 ms left this gives 4.
                long second = millisUntilFinished / 1000 % 60;
                long minute = (millisUntilFinished - second) / 1000 / 60;
                commentEditText.setHint(second + " second left to send new message");
            }

            @SuppressLint("SetTextI18n")
            public void onFinish() {
                commentEditText.setHint("Enter comment...");
                sendCommentButton.setEnabled(true);
            }
        }.start();
    }

    private void setCommentSectionVisibility(boolean visible) {
        if (commentLayout != null) {
            // Each view is null-checked because orientation changes can call this before or after
            // initUI.
            commentLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (commentRecyclerView != null) {
            commentRecyclerView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (commentEditText != null) {
            commentEditText.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (sendCommentButton != null) {
            sendCommentButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        RelativeLayout videoRelativeLayout = linearLayout;
        if (videoRelativeLayout != null) {
            ViewGroup.LayoutParams params = videoRelativeLayout.getLayoutParams();
            if (!visible) {
                // Hidden comments mean landscape, so the video container fills its parent.
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int width = displayMetrics.widthPixels;
                // Back in portrait, the container gets the same 16:9 height as setPortraitHeight
                // computes, for the current width.
                int height = (int) ((float) width * 9.0f / 16.0f); // Assuming 16:9 aspect ratio

                params.height = height;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            videoRelativeLayout.setLayoutParams(params);
            videoRelativeLayout.requestLayout();
        }

    }

}
