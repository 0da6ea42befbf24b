/*
 * Plays a live event video in an embedded player fragment, with a chat list and a poll sheet kept
 * in step through two Firebase Realtime Database nodes named after the intent's eventId. onCreate
 * builds the views, attaches listeners to both nodes, loads comments and polls through RunApi,
 * verifies the device, sizes the player and starts a repeating toast that flashes the profile
 * mobile number at random spots. A change on either node makes its listener refetch that data from
 * the server, and sending a comment writes a random value to the chat node so every listener on it
 * reloads. Resume and pause report enter/exit watching, drive the player and toggle phone-call
 * listening, while onDestroy cancels timers, handler callbacks, node listeners and the request
 * queue.
 */
package co.lorrefen.study.trend1;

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
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.lorrefen.study.trend1.adapter.CommentAdapter;
import co.lorrefen.study.trend1.adapter.PollAdapter;
import co.lorrefen.study.trend1.details.CommentDetail;
import co.lorrefen.study.trend1.details.ConfigurationDetail;
import co.lorrefen.study.trend1.details.PollDetail;
import co.lorrefen.study.trend1.framework.ApiCallback;
import co.lorrefen.study.trend1.framework.RunApi;
import co.lorrefen.study.trend1.service.UserFunction;
import co.lorrefen.study.trend1.util.AppManager;
import co.lorrefen.study.trend1.util.ObjectUtil;
import co.lorrefen.study.trend1.util.PhoneCallManager;
import co.lorrefen.study.trend1.util.SystemUIHelper;
import co.lorrefen.study.trend1.util.Util;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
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

import vn.telvazo.ytbextractor.PlayerFragment;

/**
 * Implements PhoneCallManager.VideoController through pauseVideo, resumeVideo and isVideoPlaying,
 * and passes itself as that controller when onCreate builds the PhoneCallManager.
 */
public class ExoPlayerMedia3LiveActivity extends BaseActivity implements PhoneCallManager.VideoController {

    /**
     * Stays null until playVideo first adds the fragment, so every lifecycle and controller method
     * null-checks it.
     */
    PlayerFragment playerFragment;
    private String videoId;
    private TextView videoTitle;
    RecyclerView commentRecyclerView;
    EditText commentEditText;
    RelativeLayout sendCommentButton, commentLayout;
    CommentAdapter commentAdapter;
    PollAdapter pollAdapter;
    RequestQueue newRequestQueue;
    /**
     * Reassigned to a freshly parsed list on each successful getMyComments call, and then handed
     * to the adapter through updateData.
     */
    List<CommentDetail> commentDetailList = new ArrayList<>();
    List<PollDetail> pollDetailList = new ArrayList<>();
    /**
     * Chat trigger node; sendChat writes to it, and its listener reloads comments on every change.
     */
    DatabaseReference myChatRef;
    DatabaseReference myPollRef;
    /**
     * Empty until onCreate sets it, which happens before firebaseChat and getMyComments so the
     * first comment request carries the real user id.
     */
    String chatUserId = "";
    private Toast toast;
    /**
     * Drives the flashing-number loop; startFlashingNumber cancels the previous instance before
     * creating a new one, so only one loop runs at a time.
     */
    private CountDownTimer countDownTimer;
    /**
     * Interval in seconds between number flashes; startFlashingNumber multiplies it by 1000 to get
     * milliseconds.
     */
    private int flashingMobileNumberWaitingTime;
    private RelativeLayout relativeExitApp;
    private TextView pollCounterTextView;
    private RelativeLayout linearLayout;
    /**
     * Send cooldown timer; while it runs, the send button stays disabled.
     */
    private CountDownTimer chatWaitingTimer;
    RelativeLayout waitingWindowLayout;
    private CountDownTimer waitingCountDownTimer;
    private RelativeLayout pollFloatingButton;
    private View flashingMobileNumberView;
    Handler handler;
    Runnable updateLiveDotRunnable;
    /**
     * Kept so onDestroy can detach exactly the listeners that were added.
     */
    private ValueEventListener pollListener, chatListener;
    /**
     * Created with the activity, so its posted runnables run on the main thread; onDestroy clears
     * all its callbacks.
     */
    private final Handler flashingNumberHandler = new Handler();
    private View liveDot;

    private PhoneCallManager phoneCallManager;


    ProgressBar messageProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set FLAG_SECURE to prevent screenshot and screen recording
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        );

        // Keep screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Portrait is locked at start; setLandscape and setPortrait later request the other or the
        // same orientation explicitly.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_exo_player_media3_live_player);

        // Applies system bar insets by hand: the status bar height goes to the main container's
        // top padding and the navigation bar height to the bottom container's bottom padding.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), (v, insets) -> {
            int topInset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
            int bottomInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;

            RelativeLayout mainContainer = findViewById(R.id.mainLiveContainer);
            if (mainContainer != null) {
                // Bottom padding is forced to 0 because the bottom container already takes the
                // navigation bar inset; padding both would double the gap.
                mainContainer.setPadding(mainContainer.getPaddingLeft(), topInset, mainContainer.getPaddingRight(), 0);
            }
            View bottomContainer = findViewById(R.id.bottomContainer);
            if (bottomContainer != null) {
                bottomContainer.setPadding(bottomContainer.getPaddingLeft(),
                        bottomContainer.getPaddingTop(), bottomContainer.getPaddingRight(), bottomInset);
            }
            View pollButton = findViewById(R.id.pollFloatingButton);
            if (pollButton != null) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) pollButton.getLayoutParams();
                if (params != null) {
                    // 60 dp converted to pixels; at density 3.0 this is 180 px, so with a 126 px
                    // navigation bar the poll button's bottom margin becomes 306 px.
                    int extraMargin = (int) (60 * getResources().getDisplayMetrics().density);
                    params.bottomMargin = bottomInset + extraMargin;
                    pollButton.setLayoutParams(params);
                }
            }
            // Returns the insets unconsumed so child views still receive them.
            return insets;
        });


        newRequestQueue = Volley.newRequestQueue(this);
        // Inflated once with no parent and reused by the same Toast, so each flash only moves the
        // toast and shows it again.
        flashingMobileNumberView = getLayoutInflater().inflate(R.layout.flashing_customtoast, null);
        ((TextView) flashingMobileNumberView.findViewById(R.id.flashingMobileNumber)).setText(AppManager.getInstance(this).getProfileMobile());
        toast = new Toast(getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(flashingMobileNumberView);
        // The configured number_flashing_time is multiplied by 60; a value of 1 gives 60 seconds
        // between flashes.
        flashingMobileNumberWaitingTime = 60 * ConfigurationDetail.getValue(AppManager.getInstance(this).getConfiguration("number_flashing_time"), 1);
        // Must run before the following calls: it reads videoId and the title from the intent and
        // creates commentAdapter, which getMyComments and playVideo depend on.
        initUI();
        firebase();
        chatUserId = new AppManager(this).getUserId();
        firebaseChat();
        getMyComments(true);

        // Built after firebase() so the adapter receives the non-null poll node reference.
        pollAdapter = new PollAdapter(this, pollDetailList, myPollRef);
        getPoll();

        deviceVerification();
        // Needs linearLayout from initUI; sets the player area to 16:9 of the screen width.
        setPortraitHeight();
        // Passing true delays the first flash by 5 seconds through flashingNumberHandler.
        startFlashingNumberAnimation(true);
        playVideo();
        // Initialize phone call manager with this activity as context and video controller
        phoneCallManager = new PhoneCallManager(this, this);
    }

    /**
     * Overrides the BaseActivity hook to report true for this screen.
     */
    @Override
    protected boolean isVideoPlayerActivity() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reports "enter", matched by "exit" in onPause, so moving to the background
        // and back sends an exit/enter pair.
        callEventWatching("enter");
        if (playerFragment != null) {
            playerFragment.resume();
        }
        // Start listening for phone calls
        if (phoneCallManager != null) {
            phoneCallManager.startListening();
        }
    }

    /**
     * Builds the watch URL from the intent's videoId. If a fragment already exists, it releases
     * and refreshes that fragment instead of adding a second one to frameLayoutPlayer.
     */
    void playVideo() {
        String url = "https://www.youtube.com/watch?v=" + videoId;

        if (url.isEmpty()) {
            Toast.makeText(this, "Video not available", Toast.LENGTH_SHORT).show();
            return;
        }

        if (playerFragment != null) {
            playerFragment.releasePlayer();
            playerFragment.refresh(url, videoTitle.getText().toString());
        }
        else {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            playerFragment = PlayerFragment.Companion.newInstance(url, videoTitle.getText().toString());
            fragmentTransaction.add(R.id.frameLayoutPlayer, playerFragment);
            // commitAllowingStateLoss lets the transaction go through even after the activity
            // state has been saved, where commit would throw.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    private void initUI() {
        relativeExitApp = findViewById(R.id.relativeExitApp);
        linearLayout = findViewById(R.id.linearLayout);
        waitingWindowLayout = findViewById(R.id.waitingWindowLayout);
        pollFloatingButton = findViewById(R.id.pollFloatingButton);
        pollCounterTextView = findViewById(R.id.pollCounterTextView);
        // Hidden until getPoll succeeds; a poll error hides it again.
        pollCounterTextView.setVisibility(View.GONE);

        videoTitle = findViewById(R.id.videoTitle);
        videoTitle.setText(getIntent().getStringExtra("videoTitle"));
        videoId = getIntent().getStringExtra("videoId");
        commentRecyclerView = findViewById(R.id.commentRecyclerView);
        // reverseLayout=true places adapter position 0 at the bottom of the list and stacks later
        // positions above it.
        commentRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, true));
        commentEditText = findViewById(R.id.commentEditText);
        sendCommentButton = findViewById(R.id.sendCommentButton);
        commentLayout = findViewById(R.id.commentLayout);
        messageProgressBar = findViewById(R.id.messageProgressBar);
        // Hidden until the first getMyComments call reaches its notify callback, at which point
        // the progress bar is removed.
        commentLayout.setVisibility(View.GONE);
        liveDot = findViewById(R.id.live_dot);
        
        // Setup keyboard handling for comment box
        setupKeyboardHandling();

        // Returning false from onCreateActionMode stops the text selection action mode, so no
        // copy/paste menu appears on the comment box.
        commentEditText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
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

        relativeExitApp.setOnClickListener(v -> finish());
        sendCommentButton.setOnClickListener(v -> {
            // Whitespace-only input shows an error; otherwise the trimmed text is sent.
            if (commentEditText.getText().toString().trim().isEmpty())
                commentEditText.setError("Please enter message");
            else {
                String message = commentEditText.getText().toString().trim();
                sendChat(message);
            }
        });
        pollFloatingButton.setOnClickListener(v -> {
            openPollBottomDialog();
        });
        // Created over the initial empty list; later loads replace its data through updateData.
        commentAdapter = new CommentAdapter(this, commentDetailList);
        commentRecyclerView.setAdapter(commentAdapter);
    }

    /**
     * Called from onConfigurationChanged when the orientation becomes portrait; restores the 16:9
     * player height and system bars before re-locking portrait.
     */
    public void setPortrait() {
        // Force portrait mode
        setPortraitHeight();
        
        try {
            // The action bar lookup is wrapped in try/catch, so a missing or failing action bar
            // does not stop the orientation change.
            if (getSupportActionBar() != null) {
                getSupportActionBar().show();
            }
        } catch (Exception e) {
            // ActionBar not available, ignore
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Passing false flashes immediately and restarts the timer, because display() picks its
        // position range from the current orientation.
        startFlashingNumberAnimation(false);
    }

    /**
     * Hides any action bar, switches the system UI to fullscreen and makes the player container
     * fill its parent.
     */
    public void setLandscape() {
        // Handle landscape mode - hide ActionBar if there is one
        try {
            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }
        } catch (Exception e) {
            // ActionBar not available, ignore
        }
        
        // Use fullscreen mode for landscape
        SystemUIHelper.setLandscapeFullscreen(this);
        
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        
        // Make player use full screen in landscape
        linearLayout.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        linearLayout.requestLayout();
        
        startFlashingNumberAnimation(false);
    }

    /**
     * Example: a 1080 px wide screen gives a player height of (int)(1080 * 0.5625) = 607 px.
     */
    private void setPortraitHeight() {
        // Show the system bars in portrait
        SystemUIHelper.setPortraitWithSystemBars(this);
        
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        linearLayout.getLayoutParams().height = (int) (screenWidth * (9.0f / 16.0f));
        linearLayout.requestLayout();
    }

    /**
     * Reads the orientation from the current resources configuration after super has applied it; a
     * value other than landscape or portrait changes nothing.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setLandscape();
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setPortrait();
        }
    }


    /**
     * first is true only for the call from onCreate, which reveals the comment input; reloads from
     * the chat node listener pass false and leave the views as they are.
     */
    private void getMyComments(boolean first) {
        new RunApi(this).post(new UserFunction().getMyComments(chatUserId, getIntent().getExtras().getString("eventId")), false, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    Gson gson = new Gson();
                    // Parses the "comments" array into a new list; a JSONException is printed and
                    // leaves the adapter's data unchanged.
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
                // The progress bar and comment input switch only from this notify callback, and
                // only for the initial load.
                if (first) {
                    messageProgressBar.setVisibility(View.GONE);
                    commentLayout.setVisibility(View.VISIBLE);
                }
            }

            // Errors are swallowed, so a failed reload keeps the comments already shown.
            @Override
            public void onErrorMessage(Context context, String message) {
            }
        });
    }


    /**
     * Shows the message locally at once, clears the box and starts the 6-second cooldown before
     * posting. If the post fails, the local entry stays and the chat node is not written.
     */
    private void sendChat(String message) {
        // Add message to UI immediately
        commentAdapter.addMessage(new CommentDetail(AppManager.getInstance(context).getProfileName(), message));
        commentEditText.setText("");
        startChatTimer();

        // Send to server
        new RunApi(this).post(new UserFunction().sendComment(new AppManager(this).getUserId(), new AppManager(this).getProfileName(), getIntent().getExtras().getString("eventId"), message), false, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                // Update Firebase trigger
                if (myChatRef != null) {
                    // Writing a random value changes the chat node, so every ValueEventListener on
                    // it fires and reloads the comments.
                    myChatRef.setValue(ObjectUtil.generateRandom());
                }
            }
        });
    }

    /**
     * Sends the device ANDROID_ID with the user id. An error response clears the login status and
     * opens LoginActivity in a cleared task with the server message attached, but only while
     * internet is connected, so an error while offline leaves the user on this screen.
     */
    private void deviceVerification() {
        String deviceToken = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        String emailId = new AppManager(this).getUserId();
        new RunApi(this).post(new UserFunction().deviceVerification(deviceToken, emailId), false, new ApiCallback() {
            @Override
            public void onErrorMessage(Context context, String message) {
                AppManager.getInstance(context).setLoginStatus(false);
                Intent intent = new Intent(context, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("deviceVerificationMessage", message);
                if (Util.isInternetConnected(context)) {
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onSuccess(JSONObject response) {
            }
        });
    }


    /**
     * mode is "enter" from onResume or "exit" from onPause; the response is ignored.
     */
    private void callEventWatching(String mode) {
        new RunApi(this).post(new UserFunction().eventWatching(new AppManager(this).getUserId(), new AppManager(this).getProfileName(), getIntent().getExtras().getString("eventId"), mode), false, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
            }
        });
    }


    /**
     * Fetches the event's polls, pushes them into pollAdapter and shows their count on the
     * floating button, so an empty array shows "0".
     */
    private void getPoll() {
        new RunApi(this).post(new UserFunction().getPoll(new AppManager(this).getUserId(), getIntent().getStringExtra("eventId")), false, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {

                try {
                    Gson gson = new Gson();
                    pollDetailList = gson.fromJson(response.getJSONArray("poll").toString(), new TypeToken<List<PollDetail>>() {
                    }.getType());
                    pollAdapter.updateData(pollDetailList);
                    pollCounterTextView.setText(String.valueOf(pollDetailList.size()));
                    pollCounterTextView.setVisibility(View.VISIBLE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // An error empties the adapter and hides the counter, so a stale count is not left
            // visible.
            @Override
            public void onErrorMessage(Context context, String message) {
                // Clear the adapter when there's an error
                pollAdapter.updateData(new ArrayList<>());
                pollCounterTextView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds a new bottom sheet on each tap but reuses the activity's pollAdapter, so poll reloads
     * triggered by the node listener also appear in an open sheet.
     */
    private void openPollBottomDialog() {
        BottomSheetDialog pollBottomSheetDialog = new BottomSheetDialog(context);
        View pollBottomSheetDialogView = LayoutInflater.from(context).inflate(R.layout.bottom_dialog_pollview, null, false);
        pollBottomSheetDialog.setContentView(pollBottomSheetDialogView);
        pollBottomSheetDialog.setCanceledOnTouchOutside(true);
        pollBottomSheetDialog.show();

        RecyclerView pollRecyclerView = pollBottomSheetDialogView.findViewById(R.id.pollRecyclerView);
        pollRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        pollRecyclerView.setAdapter(pollAdapter);
        if (pollAdapter.getItemCount() == 0) {
            pollAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The node name combines a fixed prefix with the eventId. Firebase calls onDataChange once
     * with the current value right after attaching, so getPoll runs a second time shortly after
     * the call in onCreate.
     */
    private void firebase() {
        myPollRef = FirebaseDatabase.getInstance().getReference("targetboard_event_" + getIntent().getStringExtra("eventId"));
        // The returned listener is stored so onDestroy can detach it from the same reference.
        pollListener = myPollRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                getPoll();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.w("TAG", "Failed to read value.", databaseError.toException());
            }
        });
    }

    /**
     * Same pattern as firebase() on the chat node: any value change, including the random value
     * written by sendChat, reloads comments with first=false.
     */
    private void firebaseChat() {
        myChatRef = FirebaseDatabase.getInstance().getReference("targetboard_chat_event_" + getIntent().getStringExtra("eventId"));
        chatListener = myChatRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                getMyComments(false);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.w("TAG", "Failed to read value.", databaseError.toException());
            }
        });
    }

    /**
     * With the comment box focused, the first back press only clears focus and hides the keyboard;
     * a later press leaves through the default handling.
     */
    @Override
    public void onBackPressed() {
        // If comment box is focused, just hide the keyboard
        if (commentEditText != null && commentEditText.isFocused()) {
            commentEditText.clearFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(commentEditText.getWindowToken(), 0);
        } else {
            // Always call super to handle default behavior
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports "exit" on every pause, including when the screen only goes to the background.
        callEventWatching("exit");
        if (playerFragment != null) {
            playerFragment.pause();
        }
        // Stop listening for phone calls
        if (phoneCallManager != null) {
            phoneCallManager.stopListening();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops the flash loop; without this, its onFinish would keep showing the toast after the
        // activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (chatWaitingTimer != null) {
            chatWaitingTimer.cancel();
        }
        if (waitingCountDownTimer != null) {
            waitingCountDownTimer.cancel();
        }
        if (handler != null && updateLiveDotRunnable != null) {
            handler.removeCallbacks(updateLiveDotRunnable);
        }
        
        // Clean up keyboard check
        stopKeyboardCheck();
        // Drops the delayed first flash posted in onCreate if the activity is destroyed within its
        // 5-second delay.
        flashingNumberHandler.removeCallbacksAndMessages(null);
        if (myPollRef != null && pollListener != null) {
            myPollRef.removeEventListener(pollListener);
        }
        if (myChatRef != null && chatListener != null) {
            myChatRef.removeEventListener(chatListener);
        }
        // Stops the Volley queue created in onCreate.
        if (newRequestQueue != null) {
            newRequestQueue.stop();
        }
        
        // Stop listening for phone calls
        if (phoneCallManager != null) {
            // Also called in onPause; it is repeated here in case destruction happens without a
            // matching pause having stopped it.
            phoneCallManager.stopListening();
        }
    }

    /**
     * Starts the cycle display, then timer, then onFinish, which calls this method again with
     * false, so the number keeps flashing every flashingMobileNumberWaitingTime seconds.
     */
    private void startFlashingNumberAnimation(boolean firstTime) {
        if (firstTime) {
            flashingNumberHandler.postDelayed(() -> {
                display();
                startFlashingNumber();
            }, 5000);
        } else {
            display();
            startFlashingNumber();
        }
    }

    private void startFlashingNumber() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Only onFinish matters; the 1-second tick does nothing, so the timer just acts as a delay
        // of flashingMobileNumberWaitingTime * 1000 ms.
        countDownTimer = new CountDownTimer(flashingMobileNumberWaitingTime * 1000, 1000) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                startFlashingNumberAnimation(false);
            }
        }.start();
    }

    // Shows the mobile number toast at a random position inside the player area
    private void display() {
        Display display = ((WindowManager) this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int flashingNumberHeight;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape, the whole display height is the range; in portrait, the range is the
            // potrairtsize2 dimension, which bounds the player area.
            flashingNumberHeight = display.getHeight();
        } else {
            flashingNumberHeight = getResources().getDimensionPixelSize(R.dimen.potrairtsize2);
        }

        // Example in portrait: a 1080 px display width gives 972 px, and maxX = 972 - 369 = 603,
        // so newX falls between 20 and 622.
        flashingNumberHeight = (int) (flashingNumberHeight * .9);
        int flashingNumberWidth = (int) (display.getWidth() * .9);
        int flashMobileNumberViewWidth = 369;
        int flashMobileNumberViewHeight = 19;
        int padding = 20;
        int maxX = flashingNumberWidth - flashMobileNumberViewWidth;
        int maxY = flashingNumberHeight - flashMobileNumberViewHeight;
        Random random = new Random();
        int newX, newY;
        // nextInt returns 0 to max-1, and padding shifts the result so the toast never sits at the
        // very edge.
        newX = random.nextInt(maxX) + padding;
        newY = random.nextInt(maxY) + padding;
        toast.setGravity(Gravity.TOP | Gravity.LEFT, newX, newY);
        toast.show();
    }


    /**
     * Disables sending for 6 seconds and counts down in the hint; onFinish restores the default
     * hint and re-enables the button.
     */
    private void startChatTimer() {
        if (chatWaitingTimer != null) chatWaitingTimer.cancel();
        sendCommentButton.setEnabled(false);
        chatWaitingTimer = new CountDownTimer(6000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Example: millisUntilFinished = 4980 gives 4, so the hint reads "4 second left to
                // send new message".
                long seconds = (millisUntilFinished / 1000) % 60;
                long minutes = ((millisUntilFinished - seconds) / 1000) / 60;
                commentEditText.setHint(seconds + " second left to send new message");
            }

            public void onFinish() {
                commentEditText.setHint("Enter comment...");
                sendCommentButton.setEnabled(true);
            }
        }.start();
    }
    
    // Keyboard handling methods
    private Handler keyboardCheckHandler = new Handler();
    /**
     * Holds the latest scheduled check so stopKeyboardCheck can remove it from
     * keyboardCheckHandler.
     */
    private Runnable keyboardCheckRunnable;
    
    private void setupKeyboardHandling() {
        // Monitor focus changes on comment box
        commentEditText.setOnFocusChangeListener((v, hasFocus) -> {
            // Acts only on the comment box and only after commentLayout is visible, meaning after
            // the first comment load.
            if (v.getId() == R.id.commentEditText && commentLayout != null && commentLayout.getVisibility() == View.VISIBLE) {
                if (hasFocus) {
                    // Move comment box up when focused
                    v.postDelayed(() -> {
                        // Runs 300 ms after focus is gained, so the box moves once the keyboard
                        // has had time to open, and then starts the periodic check.
                        moveCommentBoxUp();
                        startKeyboardCheck();
                    }, 300);
                } else {
                    // Move comment box down when focus is lost
                    moveCommentBoxDown();
                    // Losing focus, whether from back, an outside touch, Done/Send or the periodic
                    // check, always moves the box back down and stops the check.
                    stopKeyboardCheck();
                }
            }
        });
        
        // Handle touches outside EditText to dismiss keyboard
        View mainLayout = findViewById(R.id.mainLiveContainer);
        if (mainLayout != null) {
            // Returns false so the touch is not consumed and still reaches the views underneath.
            mainLayout.setOnTouchListener((v, event) -> {
                if (commentEditText.isFocused() && commentEditText.getId() == R.id.commentEditText) {
                    commentEditText.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(commentEditText.getWindowToken(), 0);
                }
                return false;
            });
        }
        
        // Also handle the Done and Send keys to close keyboard
        commentEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Done and Send only close the keyboard here; they do not send the message, which
            // still needs the send button.
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEND) {
                if (v.getId() == R.id.commentEditText) {
                    commentEditText.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(commentEditText.getWindowToken(), 0);
                    return true;
                }
            }
            return false;
        });
    }
    
    /**
     * The bottom container moves up by a fixed 350 dp instead of a measured keyboard height; at
     * density 2.75 that is about -962 px.
     */
    private void moveCommentBoxUp() {
        // Animate the bottom container to move up when keyboard appears
        View bottomContainer = findViewById(R.id.bottomContainer);
        if (bottomContainer != null) {
            bottomContainer.animate()
                .translationY(-(int)(350 * getResources().getDisplayMetrics().density))
                .setDuration(300)
                .start();
        }
        
        // Adjust the RecyclerView bottom margin to account for keyboard
        if (commentRecyclerView != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) commentRecyclerView.getLayoutParams();
            if (params != null) {
                // 60 is used as raw pixels, while the 350 is in dp converted to pixels.
                int defaultMargin = 60;
                int extraMargin = (int)(350 * getResources().getDisplayMetrics().density);
                params.bottomMargin = defaultMargin + extraMargin;
                commentRecyclerView.setLayoutParams(params);
                
                // Scroll to bottom when keyboard appears to show latest comments
                commentRecyclerView.post(() -> {
                    if (commentRecyclerView.getAdapter() != null && commentRecyclerView.getAdapter().getItemCount() > 0) {
                        commentRecyclerView.smoothScrollToPosition(commentRecyclerView.getAdapter().getItemCount() - 1);
                    }
                });
            }
        }
    }
    
    /**
     * Undoes moveCommentBoxUp by animating the translation back to 0 over the same 300 ms.
     */
    private void moveCommentBoxDown() {
        // Animate the bottom container back to original position
        View bottomContainer = findViewById(R.id.bottomContainer);
        if (bottomContainer != null) {
            bottomContainer.animate()
                .translationY(0)
                .setDuration(300)
                .start();
        }
        
        // Reset the RecyclerView bottom margin
        if (commentRecyclerView != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) commentRecyclerView.getLayoutParams();
            if (params != null) {
                params.bottomMargin = 0;  // Reset to default margin
                commentRecyclerView.setLayoutParams(params);
            }
        }
    }
    
    /**
     * First check after 2 seconds, then every second while the box stays focused and the activity
     * is alive. If the box's top is below 70% of the screen height (1680 px on a 2400 px screen),
     * focus is cleared, and the focus listener then moves the box down and stops further checks.
     */
    private void startKeyboardCheck() {
        keyboardCheckRunnable = new Runnable() {
            @Override
            public void run() {
                // Check if EditText is still focused and activity is not destroyed
                if (commentEditText != null && commentEditText.isFocused() && !isFinishing() && !isDestroyed()) {
                    // Get the location of EditText on screen
                    int[] location = new int[2];
                    commentEditText.getLocationOnScreen(location);
                    
                    int screenHeight = getResources().getDisplayMetrics().heightPixels;
                    if (location[1] > screenHeight * 0.7 && commentEditText.getId() == R.id.commentEditText) {
                        // EditText is in the lower part of the screen, drop the focus
                        commentEditText.clearFocus();
                    } else {
                        // Continue checking
                        keyboardCheckHandler.postDelayed(this, 1000);
                    }
                }
            }
        };
        keyboardCheckHandler.postDelayed(keyboardCheckRunnable, 2000);
    }
    
    /**
     * Removes only the latest runnable; each run reposts the same instance, so that also stops the
     * loop.
     */
    private void stopKeyboardCheck() {
        if (keyboardCheckRunnable != null) {
            keyboardCheckHandler.removeCallbacks(keyboardCheckRunnable);
        }
    }

    /**
     * VideoController callback: pauses the player fragment if one has been added.
     */
    @Override
    public void pauseVideo() {
        if (playerFragment != null) {
            playerFragment.pause();
        }
    }
    
    /**
     * VideoController callback: resumes the player fragment if one has been added.
     */
    @Override
    public void resumeVideo() {
        if (playerFragment != null) {
            playerFragment.resume();
        }
    }
    
    @Override
    public boolean isVideoPlaying() {
        // Reports false until playVideo has created the fragment.
        return playerFragment != null && playerFragment.isPlaying();
    }
}
