/*
 * Runs the login screen, plus a forgot-password flow built from dialogs. A login checks the mobile
 * number and password, then posts them with the device's ANDROID_ID through RunApi. On success it
 * stores the returned user fields in AppManager and opens DashboardActivity as a new task. The
 * forgot dialog's submit button first requests an OTP, then checks a 6-digit OTP, then opens a
 * reset-password dialog that logs the user in the same way. The field isOTPMode decides which step
 * submit performs, and countDownTimer holds the resend cooldown that startTimer restarts and the
 * close icon cancels.
 */
package co.lorrefen.study.trend1;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import co.lorrefen.study.trend1.framework.ApiCallback;
import co.lorrefen.study.trend1.framework.RunApi;
import co.lorrefen.study.trend1.service.UserFunction;
import co.lorrefen.study.trend1.util.AppManager;
import co.lorrefen.study.trend1.util.ObjectUtil;

import com.github.leandroborgesferreira.loadingbutton.customViews.CircularProgressButton;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    /**
     * Kept as a field so the callLoginAPI callbacks can finish the spinner on success or revert it
     * on error.
     */
    CircularProgressButton loginButton;
    /**
     * passwordFlag is true while the password shows as plain text. isOTPMode becomes true only
     * after an OTP request succeeds, which switches the forgot dialog's submit button from
     * requesting an OTP to checking one.
     */
    boolean passwordFlag = false,isOTPMode = false;
    /**
     * The one resend cooldown in use; startTimer cancels any earlier instance before starting a
     * new one, so two timers never update the same views.
     */
    CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        EditText mobileNumberEditText = findViewById(R.id.mobileNumberEditText);
        EditText passwordEditText = findViewById(R.id.passwordEditText);
        ImageView passwordShowHideImageView = findViewById(R.id.passwordShowHideImageView);
        loginButton = findViewById(R.id.loginButton);
        Button registerButton = findViewById(R.id.registerButton);
        Button forgotButton = findViewById(R.id.forgotButton);

        // Runs before any listener is set and shows a dialog only when the launching intent
        // carries a deviceVerificationMessage extra.
        showDeviceVerificationDialog();

        loginButton.setSpinningBarColor(ContextCompat.getColor(context,android.R.color.white));
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and stop at the first failure, which sets an error and
                // moves focus there. Length is counted after trim, so " 9876543210 " passes while
                // "98765" gets "Enter valid Mobile Number".
                if (mobileNumberEditText.getText().toString().trim().isEmpty()) {
                    mobileNumberEditText.setError("Enter Mobile Number");
                    mobileNumberEditText.requestFocus();
                } else if (mobileNumberEditText.getText().toString().trim().length() != 10) {
                    mobileNumberEditText.setError("Enter valid Mobile Number");
                    mobileNumberEditText.requestFocus();
                } else if (passwordEditText.getText().toString().trim().isEmpty()) {
                    passwordEditText.setError("Enter Password");
                    passwordEditText.requestFocus();
                } else {
                    // The spinner started here is ended by callLoginAPI: doneLoadingAnimation on
                    // success, revertAnimation on error.
                    loginButton.startAnimation();
                    callLoginAPI(mobileNumberEditText.getText().toString().trim(),passwordEditText.getText().toString().trim());
                }
            }
        });

        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RegisterActivity.class);
                startActivity(intent);
            }
        });

        passwordShowHideImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // passwordFlag starts false, so the first tap shows the text
                // (HideReturnsTransformationMethod) with the eye-off icon, and the next tap masks
                // it again.
                if (passwordFlag) {
                    passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordShowHideImageView.setImageResource(R.drawable.ic_eye_on);
                } else {
                    passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordShowHideImageView.setImageResource(R.drawable.ic_eye_off);
                }
                passwordFlag = !passwordFlag;
            }
        });

        forgotButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isOTPMode is shared across dialogs, so it is reset so that each newly opened
                // dialog starts at the mobile-number step.
                isOTPMode = false;
                final Dialog dialog = new Dialog(LoginActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.WHITE));
                dialog.setContentView(R.layout.dialog_forgot_password);
                final ImageView closeImageView = dialog.findViewById(R.id.closeImageView);
                final EditText mobileEditText = dialog.findViewById(R.id.mobileNumberEditText);
                final EditText otpEditText = dialog.findViewById(R.id.otpEditText);
                Button submitButton = dialog.findViewById(R.id.submitButton);
                final TextView resendOTPTextView = dialog.findViewById(R.id.resendOTPTextView);
                final LinearLayout otpLinearLayout = dialog.findViewById(R.id.otpLinearLayout);
                final TextView timerTextView = dialog.findViewById(R.id.timerTextView);

                // The back key and outside taps cannot close the dialog; only the close icon or a
                // successful OTP check dismisses it.
                dialog.setCancelable(false);

                // The OTP input and timer stay hidden, and resend stays disabled, until the first
                // OTP request succeeds.
                timerTextView.setVisibility(View.GONE);
                otpLinearLayout.setVisibility(View.GONE);
                otpEditText.setVisibility(View.GONE);
                resendOTPTextView.setEnabled(false);

                closeImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The timer is still null when no OTP has been requested since the
                        // activity was created.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        dialog.dismiss();
                    }
                });

                submitButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isOTPMode) {
                            if (mobileEditText.getText().toString().trim().isEmpty()) {
                                mobileEditText.setError("Enter Mobile Number");
                                mobileEditText.requestFocus();
                            } else if (mobileEditText.getText().toString().trim().length() != 10) {
                                mobileEditText.setError("Enter valid Mobile Number");
                                mobileEditText.requestFocus();
                            } else {
                                // isOTPMode changes only inside onSuccess, so if the request does
                                // not succeed the button keeps asking for the mobile number.
                                new RunApi(context).post(new UserFunction().forgotOTP(mobileEditText.getText().toString().trim()), new ApiCallback() {
                                    @Override
                                    public void onSuccess(JSONObject jsonObject) {
                                        otpEditText.setVisibility(View.VISIBLE);
                                        otpLinearLayout.setVisibility(View.VISIBLE);
                                        isOTPMode = true;
                                        showToast("We have sent OTP to your mobile number");
                                        startTimer(timerTextView, resendOTPTextView);
                                    }
                                });
                            }
                        } else {
                            // The OTP must be exactly 6 characters after trim; "12345" is rejected
                            // with "Enter valid OTP".
                            if (otpEditText.getText().toString().trim().isEmpty()) {
                                otpEditText.setError("Enter OTP");
                                otpEditText.requestFocus();
                            } else if (otpEditText.getText().toString().trim().length() != 6) {
                                otpEditText.setError("Enter valid OTP");
                                otpEditText.requestFocus();
                            } else {
                                // Sends the mobile text as it is now, together with the OTP, so
                                // the server checks the pair.
                                new RunApi(context).post(new UserFunction().validateForgotOTP(mobileEditText.getText().toString().trim()
                                        , otpEditText.getText().toString().trim()), new ApiCallback() {
                                    @Override
                                    public void onSuccess(JSONObject jsonObject) {
                                        // The reset dialog is opened with the same trimmed mobile
                                        // number before this dialog is dismissed. The reset
                                        // request then identifies the user by that number.
                                        resetPassword(mobileEditText.getText().toString().trim());
                                        dialog.dismiss();
                                    }
                                });
                            }
                        }
                    }
                });

                resendOTPTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Resends to whatever the mobile field holds now. The view is enabled only
                        // by the timer's onFinish, so a resend is possible once per minute.
                        new RunApi(context).post(new UserFunction().forgotOTP(mobileEditText.getText().toString().trim()), new ApiCallback() {
                            @Override
                            public void onSuccess(JSONObject jsonObject) {
                                showToast("We have sent OTP to your mobile number");
                                startTimer(timerTextView, resendOTPTextView);
                            }
                        });
                    }
                });

                dialog.show();
            }
        });

    }

    private void showDeviceVerificationDialog() {
        // The extras are checked for null before the string extra is read, and the dialog is shown
        // only when ObjectUtil.notNull accepts the message.
        if (getIntent().getExtras() != null) {
            if (ObjectUtil.notNull(getIntent().getStringExtra("deviceVerificationMessage"))) {
                String msg = getIntent().getStringExtra("deviceVerificationMessage");

                final Dialog dialog;

                dialog = new Dialog(LoginActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // The transparent window background leaves the look to the
                // device_verification_alert layout.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.device_verification_alert);
                dialog.setCancelable(false);

                TextView messageTextView = dialog.findViewById(R.id.messageTextView);
                Button okButton = dialog.findViewById(R.id.okButton);

                // Html.fromHtml followed by toString keeps only the text, so markup in the message
                // is shown as plain words, not styled.
                messageTextView.setText(Html.fromHtml(msg).toString());

                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        }
    }

    private void callLoginAPI(String mobile,String password) {
        // ANDROID_ID is sent as the device identifier together with the credentials; the last
        // argument to loginAPI is an empty string.
        String deviceId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);

        new RunApi(context).post(new UserFunction().loginAPI(mobile, password, deviceId, ""), false
                , new ApiCallback() {
                    @Override
                    public void onSuccess(final JSONObject jsonObject) {

                        Bitmap icon = BitmapFactory.decodeResource(context.getResources(),
                                R.drawable.ic_done_white_48dp);

                        // Replaces the spinner with the check icon; the first argument is the fill
                        // colour passed as 0.
                        loginButton.doneLoadingAnimation(0,icon);

                        Handler handler = new Handler();
                        // Navigation runs 500 ms later, after the done icon has been drawn on the
                        // button.
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                try {
                                    // Expects a "user" object with five string fields. All five
                                    // are read before any AppManager write, so a missing field
                                    // throws JSONException, nothing is stored, and the screen
                                    // stays open.
                                    String userId = jsonObject.getJSONObject("user").getString("userId");
                                    String name = jsonObject.getJSONObject("user").getString("name");
                                    String email = jsonObject.getJSONObject("user").getString("email");
                                    String mobile = jsonObject.getJSONObject("user").getString("mobile");
                                    String userPic = jsonObject.getJSONObject("user").getString("userPic");

                                    AppManager.getInstance(context).setLoginStatus(true);
                                    AppManager.getInstance(context).setUserId(userId);
                                    AppManager.getInstance(context).setProfileName(name);
                                    AppManager.getInstance(context).setProfileEmail(email);
                                    AppManager.getInstance(context).setProfileMobile(mobile);
                                    AppManager.getInstance(context).setProfileImage(userPic);

                                    Intent intent = new Intent(context,DashboardActivity.class);
                                    // NEW_TASK with CLEAR_TASK drops this activity and anything
                                    // under it, so back from the dashboard does not return to
                                    // login; finish() also closes this screen.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    finish();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 500);
                    }

                    @Override
                    public void onErrorMessage(Context context, String message) {
                        super.onErrorMessage(context, message);
                        // Restores the normal button after the failed call. The background is set
                        // again after the revert so the button shows the button_bg drawable.
                        loginButton.revertAnimation();
                        loginButton.setBackgroundResource(R.drawable.button_bg);
                    }
        });
    }

    private void startTimer(final TextView timerTextView, TextView resendOTPTextView) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // 60,000 ms in all with a tick every 1,000 ms, so the label counts down about once a
        // second.
        long initialCountDownTime = (1000 * 60); // 1 minute
        long intervalTime = 1000; // 1 second

        timerTextView.setVisibility(View.VISIBLE);
        // The resend view is greyed out and disabled for the whole countdown, and onFinish undoes
        // both.
        resendOTPTextView.setTextColor(getResources().getColor(R.color.grey));
        resendOTPTextView.setEnabled(false);

        countDownTimer = new CountDownTimer(initialCountDownTime, intervalTime) {
            public void onTick(long millisUntilFinished) {
                // Worked example: millisUntilFinished 59,500 gives seconds = 59 and minutes =
                // ((59,500 - 59) / 1000) / 60 = 59 / 60 = 0, so the label shows "0:59". Seconds
                // are not zero-padded, so 5 seconds shows as "0:5".
                long seconds = (millisUntilFinished / 1000) % 60;
                long minutes = ((millisUntilFinished - seconds) / 1000) / 60;
                timerTextView.setText("(" + minutes + ":" + seconds + " second left to resend)");
            }

            public void onFinish() {
                // Once the minute ends, resend turns back to the theme colour and can be tapped,
                // and the empty timer label is hidden.
                resendOTPTextView.setTextColor(getResources().getColor(R.color.themeColor));
                resendOTPTextView.setEnabled(true);
                timerTextView.setText("");
                timerTextView.setVisibility(View.GONE);
            }

        }.start();
    }

    private void resetPassword(String mobile) {
        // Built on the activity's context field. It opens after the OTP dialog has been validated
        // and receives the verified mobile number.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.WHITE));
        dialog.setContentView(R.layout.dialog_reset_password);
        ImageView closeImageView = dialog.findViewById(R.id.closeImageView);
        final EditText passwordEditText = dialog.findViewById(R.id.passwordEditText);
        final EditText confirmPasswordEditText = dialog.findViewById(R.id.confirmPasswordEditText);
        Button submitButton = dialog.findViewById(R.id.submitButton);

        // The back key cannot close it; the close icon dismisses it without changing anything
        // stored.
        dialog.setCancelable(false);

        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are trimmed before they are checked and compared, so "abc " and
                // "abc" count as the same password, and the trimmed value is what gets sent.
                if (passwordEditText.getText().toString().trim().isEmpty()) {
                    passwordEditText.setError("Please enter new Password");
                    passwordEditText.requestFocus();
                } else if (confirmPasswordEditText.getText().toString().trim().isEmpty()) {
                    confirmPasswordEditText.setError("Please re-enter new Password");
                    confirmPasswordEditText.requestFocus();
                } else if (!passwordEditText.getText().toString().trim().equals(confirmPasswordEditText.getText().toString().trim())) {
                    confirmPasswordEditText.setError("Both Password should be same");
                    confirmPasswordEditText.requestFocus();
                } else {
                    // The mobile number comes from the OTP step, so the new password is tied to
                    // the number that passed OTP validation.
                    new RunApi(context).post(new UserFunction().resetPassword(mobile, passwordEditText.getText().toString().trim()), new ApiCallback() {
                        @Override
                        public void onSuccess(JSONObject jsonObject) {
                            try {
                                // Parsing and storage match the login path. Any missing field
                                // throws before AppManager is written, which leaves the dialog
                                // open.
                                String userId = jsonObject.getJSONObject("user").getString("userId");
                                String name = jsonObject.getJSONObject("user").getString("name");
                                String email = jsonObject.getJSONObject("user").getString("email");
                                String mobile = jsonObject.getJSONObject("user").getString("mobile");
                                String userPic = jsonObject.getJSONObject("user").getString("userPic");

                                AppManager.getInstance(context).setLoginStatus(true);
                                AppManager.getInstance(context).setUserId(userId);
                                AppManager.getInstance(context).setProfileName(name);
                                AppManager.getInstance(context).setProfileEmail(email);
                                AppManager.getInstance(context).setProfileMobile(mobile);
                                AppManager.getInstance(context).setProfileImage(userPic);

                                // The dialog is closed before the dashboard starts, so it does not
                                // outlive the activity that finish() ends.
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }

                                Intent intent = new Intent(context, DashboardActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        });

        dialog.show();
    }

}
