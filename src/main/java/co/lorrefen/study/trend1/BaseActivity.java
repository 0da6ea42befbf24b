/*
 * Shared base for the app's activities. On creation it stores itself as the context, applies
 * system UI setup and installs a default uncaught-exception handler; on resume it re-applies the
 * system UI unless a subclass reports being a video player. It also offers toast and snackbar
 * helpers and an exit confirmation dialog. Two server calls go through RunApi: a stream check that
 * saves the stream details in the AppManager singleton or sends the user to stream selection, and
 * a configuration fetch that saves parsed ConfigurationDetail entries and then calls the
 * configurationUpdated hook for subclasses.
 */
package co.lorrefen.study.trend1;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import co.lorrefen.study.trend1.callback.OkCallback;
import co.lorrefen.study.trend1.details.ConfigurationDetail;
import co.lorrefen.study.trend1.framework.ApiCallback;
import co.lorrefen.study.trend1.framework.RunApi;
import co.lorrefen.study.trend1.service.UserFunction;
import co.lorrefen.study.trend1.util.AppManager;
import co.lorrefen.study.trend1.util.ObjectUtil;
import co.lorrefen.study.trend1.util.SystemUIHelper;
import co.lorrefen.study.trend1.util.UnCaughtException;
import co.lorrefen.study.trend1.util.Util;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseActivity extends PermissionActivity {

    /**
     * Set to this activity in onCreate. It is null before that, so getContext and the API helpers
     * work only after super.onCreate has run.
     */
    Context context;
    private UnCaughtException unCaughtException;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        context = this;

        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        getIntent().putExtra("v_1", "v_1");
        setupSystemUI();
        setCrashHandler();
    }
    
    // Applies the system UI setup to this activity
    protected void setupSystemUI() {
        SystemUIHelper.setupSystemUI(this);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Re-apply the system UI setup on resume, but skip for video players
        if (!isVideoPlayerActivity()) {
            setupSystemUI();
        }
    }
    
    // Method to apply padding to content for safe area handling
    private void applySystemBarPadding() {
        // Any exception from the height lookups or padding calls is printed and swallowed, and
        // padding that was not yet applied stays as it was.
        try {
            int statusBarHeight = SystemUIHelper.getStatusBarHeight(this);
            int navigationBarHeight = SystemUIHelper.getNavigationBarHeight(this);
            
            // Find the root content view
            View contentView = findViewById(android.R.id.content);
            if (contentView != null) {
                // Apply padding to handle safe areas
                int topPadding = statusBarHeight;
                int bottomPadding = navigationBarHeight;
                
                // The content view's top and bottom padding are overwritten outright with the bar
                // heights. Its left and right padding are kept.
                contentView.setPadding(
                    contentView.getPaddingLeft(),
                    topPadding,
                    contentView.getPaddingRight(),
                    bottomPadding
                );
            }
            
            // Also try to find the main content container
            if (contentView instanceof ViewGroup) {
                ViewGroup rootView = (ViewGroup) contentView;
                if (rootView.getChildCount() > 0) {
                    View mainContent = rootView.getChildAt(0);
                    if (mainContent != null) {
                        // Math.max only grows the child's padding. For example, an existing top
                        // padding of 80 with a status bar height of 63 stays 80, while 20 becomes
                        // 63.
                        mainContent.setPadding(
                            mainContent.getPaddingLeft(),
                            Math.max(mainContent.getPaddingTop(), statusBarHeight),
                            mainContent.getPaddingRight(),
                            Math.max(mainContent.getPaddingBottom(), navigationBarHeight)
                        );
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Context getContext() {
        return context;
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showSnackBarToast(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Asks the server about the user's stream. On success it saves the super stream name, stream
     * name and image, then runs okCallback if one is given. On an error message it shows a Caution
     * dialog whose OK opens stream selection. isShowDialog is handed to RunApi.post unchanged.
     */
    public void checkStreamSelection(boolean isShowDialog, OkCallback okCallback) {
        new RunApi(context).post(new UserFunction().checkStream(AppManager.getInstance(context).getUserId()), isShowDialog, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject object) {
                try {
                    // getString throws when a key is missing. The setters after it and okCallback
                    // are then skipped, but values already saved stay in AppManager.
                    AppManager.getInstance(context).setSuperStreamName(object.getString("superStreamName"));
                    AppManager.getInstance(context).setStreamName(object.getString("streamName"));
                    AppManager.getInstance(context).setStreamImage(object.getString("streamImage"));
                    if (okCallback != null) {
                        okCallback.onOk();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorMessage(Context context, String message) {
                Util.alertDialog(context, "Caution", message, new OkCallback() {
                    @Override
                    public void onOk() {
                        startStreamActivity();
                    }
                });
            }
        });
    }

    protected void callConfigurationAPI() {
        // The no-argument form uses false, so a failed fetch still continues through
        // configurationUpdated instead of closing the screen.
        callConfigurationAPI(false);
    }

    /**
     * With showErrorDialog true, an error shows a Warning dialog and finishes the activity on OK.
     * With false, it calls configurationUpdated anyway so the subclass carries on without new
     * configurations.
     */
    protected void callConfigurationAPI(boolean showErrorDialog) {
        new RunApi(this).post(new UserFunction().configuration(), false, "Checking Configuration...", new ApiCallback() {
            @Override
            public void onSuccess(JSONObject object) {
                try {
                    Gson gson = new Gson();
                    // Gson maps each element of the "configuration" array to a
                    // ConfigurationDetail. If the array is missing, a JSONException is printed and
                    // configurationUpdated is not called.
                    ConfigurationDetail[] configurations = gson.fromJson(object.getJSONArray("configuration").toString(), ConfigurationDetail[].class);
                    AppManager.getInstance(context).setConfigurations(configurations);
                    configurationUpdated();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorMessage(Context context, String message) {
                if (showErrorDialog) {
                    Util.alertDialog(context, "Warning", "We are unable to load required configuration, please try after some time or contact to support.", new OkCallback() {
                        @Override
                        public void onOk() {
                            finish();
                        }
                    });
                } else {
                    configurationUpdated();
                }
            }
        });
    }

    /**
     * Empty by default. Subclasses override it to react after configurations are saved, or after a
     * fetch error when errors are not shown.
     */
    public void configurationUpdated() {

    }

    protected boolean isVideoPlayerActivity() {
        // Video player activities override this to return true so that
        // onResume skips the system UI setup
        return false;
    }

    protected void exitDialog(String message) {
        // The dialog cannot be cancelled by back or an outside tap. Yes finishes the activity and
        // No only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle("Alert")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    private void setCrashHandler() {
        // The handler is created once per activity instance and reused if this runs again.
        if (!ObjectUtil.notNull(unCaughtException)) {
            unCaughtException = new UnCaughtException(this);
        }
        // Thread.setDefaultUncaughtExceptionHandler is process-wide, so the most recently created
        // activity's handler replaces any earlier default.
        Thread.setDefaultUncaughtExceptionHandler(unCaughtException);
    }

    public void startStreamActivity() {
        Intent intent = new Intent(context, StreamSelectionActivity.class);
        // The result comes back to onActivityResult with request code STREAM_ACTIVITY_CODE.
        startActivityForResult(intent, StreamSelectionActivity.STREAM_ACTIVITY_CODE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only this activity's reference is dropped; the process-wide default handler set in
        // setCrashHandler is left unchanged here.
        if (ObjectUtil.notNull(unCaughtException)) {
            unCaughtException = null;
        }
    }
}
