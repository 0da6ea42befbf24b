/*
 * Gathers the sign-up fields, checks them on the device, and sends them to the server through
 * RunApi, whose success callbacks drive each next step. The register button acts on two inputs:
 * the stored "signup_otp" setting and isOTPMode. With the setting off, one tap registers. With it
 * on, the first tap requests an OTP, and later taps check a six-digit code and register with it.
 * The resend link and a one-minute CountDownTimer share countDownTimer, which is cancelled before
 * a new countdown, after a successful registration and in onDestroy.
 */
package co.lorrefen.study.trend1;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.lorrefen.study.trend1.details.ConfigurationDetail;
import co.lorrefen.study.trend1.framework.ApiCallback;
import co.lorrefen.study.trend1.framework.RunApi;
import co.lorrefen.study.trend1.service.UserFunction;
import co.lorrefen.study.trend1.util.AppManager;
import co.lorrefen.study.trend1.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sign-up screen. It checks the fields, then registers the user. When the configuration
 * "signup_otp" is on, an OTP is requested for the mobile number first and sent with the
 * registration. A successful registration stores the returned profile like a login does and
 * opens DashboardActivity.
 */
public class RegisterActivity extends BaseActivity {

    EditText nameEditText, mobileNumberEditText, emailEditText, stateEditText, cityEditText, passwordEditText, otpEditText;
    LinearLayout otpLinearLayout;
    TextView resendOTPTextView, timerTextView;
    Button registerButton;
    /**
     * passwordFlag is true while the password is shown in plain text. isOTPMode is true once an
     * OTP was sent, so the next tap registers with it.
     */
    boolean passwordFlag = false, isOTPMode = false;
    /**
     * Stays null until the first OTP request succeeds, so every use checks for null first.
     */
    CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        nameEditText = findViewById(R.id.nameEditText);
        mobileNumberEditText = findViewById(R.id.mobileNumberEditText);
        emailEditText = findViewById(R.id.emailEditText);
        stateEditText = findViewById(R.id.stateEditText);
        cityEditText = findViewById(R.id.cityEditText);
        passwordEditText = findViewById(R.id.passwordEditText);
        otpEditText = findViewById(R.id.otpEditText);
        otpLinearLayout = findViewById(R.id.otpLinearLayout);
        resendOTPTextView = findViewById(R.id.resendOTPTextView);
        timerTextView = findViewById(R.id.timerTextView);
        registerButton = findViewById(R.id.registerButton);
        ImageView passwordShowHideImageView = findViewById(R.id.passwordShowHideImageView);

        otpLinearLayout.setVisibility(View.GONE);

        // "signup_otp" is read when the button is tapped; this makes sure the configuration is
        // stored even when the dashboard has never loaded it.
        callConfigurationAPI();

        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isValid()) {
                    return;
                }
                // The setting is read again on each tap, so whatever value is stored at that
                // moment decides the path.
                boolean isSignupOtpOn = ConfigurationDetail.isEnabled(AppManager.getInstance(context).getConfiguration("signup_otp"));
                if (!isSignupOtpOn) {
                    // Without OTP, the code is sent as an empty string and the OTP flag as false.
                    callRegisterAPI("", false);
                } else if (!isOTPMode) {
                    // isOTPMode only turns true in requestOTP's success callback, so after a
                    // failed request the next tap asks for an OTP again.
                    requestOTP();
                } else if (otpEditText.getText().toString().trim().isEmpty()) {
                    otpEditText.setError("Enter OTP");
                    otpEditText.requestFocus();
                } else if (otpEditText.getText().toString().trim().length() != 6) {
                    otpEditText.setError("Enter valid OTP");
                    otpEditText.requestFocus();
                } else {
                    callRegisterAPI(otpEditText.getText().toString().trim(), true);
                }
            }
        });

        resendOTPTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same request is sent again, and on success it sets the OTP mode again and
                // restarts the countdown.
                requestOTP();
            }
        });

        passwordShowHideImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // passwordFlag true means the password is shown, so this branch masks it again and
                // switches back to the eye-on icon.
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

        // Back to the login screen, which started this one.
        findViewById(R.id.loginButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Checks the fields in screen order and marks the first wrong one. City is optional.
     */
    private boolean isValid() {
        // Each failing branch sets an error and focus, then falls through to return false, so only
        // the last branch returns true. For example, a nine-character mobile number fails the
        // length check before the email is looked at.
        if (nameEditText.getText().toString().trim().isEmpty()) {
            nameEditText.setError("Enter Name");
            nameEditText.requestFocus();
        } else if (mobileNumberEditText.getText().toString().trim().isEmpty()) {
            mobileNumberEditText.setError("Enter Mobile Number");
            mobileNumberEditText.requestFocus();
        } else if (mobileNumberEditText.getText().toString().trim().length() != 10) {
            mobileNumberEditText.setError("Enter valid Mobile Number");
            mobileNumberEditText.requestFocus();
        } else if (emailEditText.getText().toString().trim().isEmpty()) {
            emailEditText.setError("Enter Email");
            emailEditText.requestFocus();
        } else if (!Util.validateEmail(emailEditText.getText().toString().trim())) {
            emailEditText.setError("Enter valid Email");
            emailEditText.requestFocus();
        } else if (stateEditText.getText().toString().trim().isEmpty()) {
            stateEditText.setError("Enter State");
            stateEditText.requestFocus();
        } else if (passwordEditText.getText().toString().trim().isEmpty()) {
            passwordEditText.setError("Enter Password");
            passwordEditText.requestFocus();
        } else {
            return true;
        }
        return false;
    }

    private void requestOTP() {
        // Only the trimmed mobile number is sent, and only the success case is handled here.
        new RunApi(context).post(new UserFunction().registerOTP(mobileNumberEditText.getText().toString().trim(), true), new ApiCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                isOTPMode = true;
                // The OTP belongs to this number, so the number is locked from here on.
                mobileNumberEditText.setEnabled(false);
                otpLinearLayout.setVisibility(View.VISIBLE);
                registerButton.setText("Verify & Register");
                showToast("We have sent OTP to your mobile number");
                startTimer();
            }
        });
    }

    private void callRegisterAPI(String otp, boolean isSignupOtpOn) {
        // The device's ANDROID_ID goes along with the registration as its device id.
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        // All fields are trimmed, the password included, so spaces around it are not sent. An
        // empty string goes in the seventh argument, and the OTP comes from the caller.
        new RunApi(context).post(new UserFunction().register(nameEditText.getText().toString().trim(),
                mobileNumberEditText.getText().toString().trim(), emailEditText.getText().toString().trim(),
                stateEditText.getText().toString().trim(), cityEditText.getText().toString().trim(),
                passwordEditText.getText().toString().trim(), "", otp, deviceId, isSignupOtpOn), new ApiCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    // Same stores as a login: all keys are read before anything is written.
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

                    // Stops the countdown so its callbacks stop updating this screen once it is
                    // left.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }

                    Intent intent = new Intent(context, DashboardActivity.class);
                    // NEW_TASK with CLEAR_TASK empties the task, so back from the dashboard leaves
                    // the app instead of returning to the register or login screens.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } catch (JSONException e) {
                    // If a key is missing, a JSONException is thrown before any setter runs,
                    // nothing is stored, and the user stays on this screen.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Counts down 60 s; resend is disabled until it ends.
     */
    private void startTimer() {
        // A resend replaces the running countdown instead of starting a second one alongside it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        timerTextView.setVisibility(View.VISIBLE);
        resendOTPTextView.setTextColor(getResources().getColor(R.color.grey));
        resendOTPTextView.setEnabled(false);

        // Runs for 60,000 ms and ticks every 1,000 ms.
        countDownTimer = new CountDownTimer(1000 * 60, 1000) {
            public void onTick(long millisUntilFinished) {
                // For example, 59,400 ms left gives seconds = 59 and minutes = (59,400 − 59) /
                // 1000 / 60 = 0, shown as "(0:59 …)". Seconds are not padded, so 5 s left shows as
                // "0:5".
                long seconds = (millisUntilFinished / 1000) % 60;
                long minutes = ((millisUntilFinished - seconds) / 1000) / 60;
                timerTextView.setText("(" + minutes + ":" + seconds + " second left to resend)");
            }

            public void onFinish() {
                // When the countdown ends, resend gets the theme colour back, becomes clickable
                // again, and the timer text is cleared and hidden.
                resendOTPTextView.setTextColor(getResources().getColor(R.color.themeColor));
                resendOTPTextView.setEnabled(true);
                timerTextView.setText("");
                timerTextView.setVisibility(View.GONE);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps onTick and onFinish from touching the views of a destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
