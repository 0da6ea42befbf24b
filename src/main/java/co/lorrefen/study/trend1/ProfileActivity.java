/*
 * Shows and edits the signed-in user's profile. On start it fetches the profile into the form
 * fields and fetches a list of decorative frames into a tappable row and arrow buttons. Picking a
 * frame stores its file name through AppManager, and resizeImageView reads the stored frame and
 * profile image names back to draw both image layers. The field oldPassword is filled by the
 * profile response and is then used by saveUserData. The field base64Image stays empty unless the
 * user has picked a new picture, and callUpdateProfileAPI sends whatever it holds.
 */
package co.lorrefen.study.trend1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.Toast;

import co.lorrefen.study.trend1.callback.OkCallback;
import co.lorrefen.study.trend1.details.FrameDetail;
import co.lorrefen.study.trend1.framework.ApiCallback;
import co.lorrefen.study.trend1.framework.RunApi;
import co.lorrefen.study.trend1.service.UserFunction;
import co.lorrefen.study.trend1.util.AnimationUtil;
import co.lorrefen.study.trend1.util.AppManager;
import co.lorrefen.study.trend1.util.ObjectUtil;
import co.lorrefen.study.trend1.util.Util;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds on MenuActivity, which supplies setFrameView, showBackButton, showToast and the context
 * field used throughout.
 */
public class ProfileActivity extends MenuActivity {
    private ImageView imageView;
    private ImageView profileFrameImageView;
    private RelativeLayout imageViewContainerRelativeLayout;
    private LinearLayout mainContent;
    private ProgressBar progressBar;
    /**
     * Form inputs are filled from the profile response and read back by saveUserData, which trims
     * every value before checking or sending it.
     */
    EditText nameEditText, mobileNumberEditText, emailEditText, stateEditText, cityEditText, oldPasswordEditText, newPasswordEditText;
    Switch updatePasswordSwitch;
    /**
     * An empty string means no new image, and it is sent as such. It is replaced only after the
     * picker returns and the picked image has been encoded.
     */
    private String base64Image = "";
    LinearLayout passwordLinearLayout;
    /**
     * Password text from the profile response. It stays null until that response arrives, and it
     * is sent back unchanged when the password switch is off.
     */
    private String oldPassword;
    /**
     * Position in frameDetailList shown by the arrow buttons. It starts at 0 and is not changed by
     * tapping a frame in the row.
     */
    private int selectedIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setFrameView(R.layout.activity_profile);
        setTitle("Profile");
        showBackButton();

        imageView = findViewById(R.id.imageView);
        profileFrameImageView = findViewById(R.id.profileFrameImageView);
        imageViewContainerRelativeLayout = findViewById(R.id.imageViewContainerRelativeLayout);
        mainContent = findViewById(R.id.mainContent);
        // The form stays hidden behind the progress bar until the profile request's notify
        // callback makes it visible.
        mainContent.setVisibility(View.INVISIBLE);
        progressBar = findViewById(R.id.progressBar);
        nameEditText = findViewById(R.id.nameEditText);
        mobileNumberEditText = findViewById(R.id.mobileNumberEditText);
        emailEditText = findViewById(R.id.emailEditText);
        stateEditText = findViewById(R.id.stateEditText);
        cityEditText = findViewById(R.id.cityEditText);
        oldPasswordEditText = findViewById(R.id.oldPasswordEditText);
        newPasswordEditText = findViewById(R.id.newPasswordEditText);
        Button submitButton = findViewById(R.id.submitButton);
        passwordLinearLayout = findViewById(R.id.passwordLinearLayout);
        // The old and new password inputs appear only while the switch is on, and the same switch
        // decides which validation branch saveUserData takes.
        passwordLinearLayout.setVisibility(View.GONE);
        updatePasswordSwitch = findViewById(R.id.updatePasswordSwitch);
        updatePasswordSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                passwordLinearLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);

            }
        });

        findViewById(R.id.changeProfileImageButton).setOnClickListener(view -> openChooseImageOptions());

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveUserData();
            }
        });

        // Both arrows share one listener, which tells them apart by view id.
        findViewById(R.id.arrowLeftButton).setOnClickListener(frameClickListener);
        findViewById(R.id.arrowRightButton).setOnClickListener(frameClickListener);

        frameLinearViewContainer = findViewById(R.id.frameLinearViewContainer);
        // Two requests start here, the profile and the frames, and their callbacks may arrive in
        // either order.
        setUserData();
        callFrameAPI();
    }

    private List<FrameDetail> frameDetailList;
    private LinearLayout frameLinearViewContainer;

    private void callFrameAPI() {
        RunApi runApi = new RunApi(context);
        runApi.post(new UserFunction().frames(), false, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject successResponse) {
                // Clearing first keeps the row from holding duplicates if the list is loaded
                // again.
                frameLinearViewContainer.removeAllViews();

                try {
                    Gson gson = new Gson();
                    // Gson maps the "frames" array onto FrameDetail objects. If the key is
                    // missing, getJSONArray throws and the row is left empty.
                    frameDetailList = gson.fromJson(successResponse.getJSONArray("frames").toString(), new TypeToken<List<FrameDetail>>() {
                    }.getType());
                    for (FrameDetail frameDetail : frameDetailList) {
                        // Entries without a picture get no button in the row. They stay in
                        // frameDetailList, so the arrows still step through them.
                        if (ObjectUtil.notNull(frameDetail.getFramePic())) {
                            View view = getLayoutInflater().inflate(R.layout.item_frame_button, null);
                            ImageView frameImageView = view.findViewById(R.id.frameImageView);
                            Picasso.get().load(UserFunction.FRAME_IMAGE_HOST + frameDetail.getFramePic()).into(frameImageView);
                            frameLinearViewContainer.addView(view);
                            // A tapped frame becomes the stored profile frame and both layers
                            // reload. selectedIndex is untouched, so the arrows carry on from
                            // their own last position.
                            view.setOnClickListener(v -> {
                                AppManager.getInstance(context).setProfileFrame(frameDetail.getFramePic());
                                resizeImageView();
                            });

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorMessage(Context context, String message) {
                // Once the arrows are hidden, frameDetailList stays null, and the listener's guard
                // already ignores any clicks.
                findViewById(R.id.arrowLeftButton).setVisibility(View.GONE);
                findViewById(R.id.arrowRightButton).setVisibility(View.GONE);
            }
        });
    }

    View.OnClickListener frameClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Frames not loaded yet or none available
            if (frameDetailList == null || frameDetailList.isEmpty()) {
                return;
            }
            int viewId = view.getId();
            if (viewId == R.id.arrowLeftButton) {
                selectedIndex--;
            } else if (viewId == R.id.arrowRightButton) {
                selectedIndex++;
            }

            // Java's remainder keeps the sign of the dividend, so with 3 frames, right from index
            // 2 gives 3 % 3 = 0. Left from index 0 gives -1 % 3 = -1, which the next check turns
            // into 2.
            selectedIndex = selectedIndex % frameDetailList.size();

            if (selectedIndex == -1) {
                selectedIndex = frameDetailList.size() - 1;
            }

            AppManager.getInstance(context).setProfileFrame(frameDetailList.get(selectedIndex).getFramePic());
            // With a stored profile image, both layers and the bounce animation run. Without one,
            // only the frame layer is reloaded, with the template as placeholder.
            if (ObjectUtil.notNull(AppManager.getInstance(context).getProfileImage())) {
                resizeImageView();
            } else {
                Picasso.get().load(UserFunction.FRAME_IMAGE_HOST + AppManager.getInstance(context).getProfileFrame()).placeholder(R.drawable.ic_profile_image_template_1).into(profileFrameImageView);
            }
        }
    };

    /**
     * Loads the stored frame over the stored profile image, each with its own placeholder, and
     * then plays the bounce animation on their shared container.
     */
    private void resizeImageView() {
        Picasso.get().load(UserFunction.FRAME_IMAGE_HOST + AppManager.getInstance(context).getProfileFrame()).placeholder(R.drawable.ic_profile_image_template_1).into(profileFrameImageView);
        Picasso.get().load(UserFunction.PROFILE_IMAGE_HOST + AppManager.getInstance(context).getProfileImage()).placeholder(R.drawable.ic_study_trend_logo_header).into(imageView);
        AnimationUtil.bounce(context, imageViewContainerRelativeLayout);
    }

    /**
     * Starts the third-party picker with a square crop and size limits. The chosen image comes
     * back through onActivityResult.
     */
    private void openChooseImageOptions() {
        ImagePicker.with(this)
                .cropSquare()        //Crop square image
                .compress(1024)            //Final image size will be less than 1 MB
                .maxResultSize(1080, 1080)    //Final image resolution will be less than 1080 x 1080
                .start();
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, showing the error on that
     * field and focusing it. Mobile number and city are never checked. When the switch is on, the
     * typed old password must equal the value from the profile response before the new one is
     * sent.
     */
    private void saveUserData() {
        if (nameEditText.getText().toString().trim().isEmpty()) {
            nameEditText.setError("Please enter name");
            nameEditText.requestFocus();
        } else if (emailEditText.getText().toString().trim().isEmpty()) {
            emailEditText.setError("Please enter email");
            emailEditText.requestFocus();
        } else if (!Util.validateEmail(emailEditText.getText().toString().trim())) {
            emailEditText.setError("Please enter valid email");
            emailEditText.requestFocus();
        }else if (stateEditText.getText().toString().trim().isEmpty()) {
            stateEditText.setError("Please enter state name");
            stateEditText.requestFocus();
        } else if (updatePasswordSwitch.isChecked()) {
            if (oldPasswordEditText.getText().toString().trim().isEmpty()) {
                oldPasswordEditText.setError("Please enter old password");
                oldPasswordEditText.requestFocus();
            } else if(!oldPasswordEditText.getText().toString().trim().equals(oldPassword)) {
                oldPasswordEditText.setError("Old password is not correct, please try again.");
                oldPasswordEditText.requestFocus();
            } else if (newPasswordEditText.getText().toString().trim().isEmpty()) {
                newPasswordEditText.setError("Please enter new password");
                newPasswordEditText.requestFocus();
            } else {
                callUpdateProfileAPI(nameEditText.getText().toString().trim(), mobileNumberEditText.getText().toString().trim(), emailEditText.getText().toString().trim(), stateEditText.getText().toString().trim(), cityEditText.getText().toString().trim(), newPasswordEditText.getText().toString().trim());
            }
        } else {
            // With the switch off, the password fetched earlier is passed through. If the profile
            // response never set it, null is passed on.
            callUpdateProfileAPI(nameEditText.getText().toString().trim(), mobileNumberEditText.getText().toString().trim(), emailEditText.getText().toString().trim(), stateEditText.getText().toString().trim(), cityEditText.getText().toString().trim(), oldPassword);
        }
    }

    /**
     * Draws the stored frame at once, then requests the user's profile. It fills the form and
     * stores the returned picture name, which resizeImageView then uses.
     */
    private void setUserData() {
        Picasso.get().load(UserFunction.FRAME_IMAGE_HOST + AppManager.getInstance(context).getProfileFrame()).placeholder(R.drawable.ic_profile_image_template_1).into(profileFrameImageView);
        RunApi runApi = new RunApi(context);
        runApi.post(new UserFunction().getProfile(new AppManager(this).getUserId()), false, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject successResponse) {
                try {
                    // Every key is read with getString, so a single missing key throws. The catch
                    // then skips all the remaining assignments, including oldPassword and the
                    // field texts.
                    String name = successResponse.getJSONObject("user").getString("name");
                    String email = successResponse.getJSONObject("user").getString("email");
                    String mobile = successResponse.getJSONObject("user").getString("mobile");
                    String city = successResponse.getJSONObject("user").getString("city");
                    String state = successResponse.getJSONObject("user").getString("state");
                    oldPassword = successResponse.getJSONObject("user").getString("password");
                    String userPic = successResponse.getJSONObject("user").getString("userPic");
                    AppManager.getInstance(context).setProfileImage(userPic);
                    nameEditText.setText(name);
                    mobileNumberEditText.setText(mobile);
                    emailEditText.setText(email);
                    cityEditText.setText(city);
                    stateEditText.setText(state);


                    // The image layers and animation are redrawn only when the response carries a
                    // picture name. Otherwise the placeholders stay.
                    if (ObjectUtil.notNull(userPic)) {
                        resizeImageView();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void notify(Context context, String message) {
                // The overridden notify reveals the form and hides the progress bar, so its
                // visibility depends on this callback running, not on onSuccess.
                super.notify(context, message);
                progressBar.setVisibility(View.GONE);
                mainContent.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Posts the edited fields, the password and the current base64Image. On success it stores the
     * returned name, email and picture, then confirms with a dialog that leads to the dashboard.
     */
    private void callUpdateProfileAPI(String name, String mobileNumber, String email, String state, String city, String newPassword) {
        RunApi runApi = new RunApi(context);
        runApi.post(new UserFunction().updateProfile(new AppManager(this).getUserId(), name, mobileNumber, email, state, city, newPassword, base64Image), new ApiCallback() {
            @Override
            public void onSuccess(JSONObject successResponse) {
                try {
                    String nameResponse = successResponse.getJSONObject("user").getString("name");
                    String emailResponse = successResponse.getJSONObject("user").getString("email");
                    String userPic = successResponse.getJSONObject("user").getString("userPic");
                    AppManager.getInstance(context).setProfileName(nameResponse);
                    AppManager.getInstance(context).setProfileEmail(emailResponse);
                    if (ObjectUtil.notNull(userPic)) {
                        AppManager.getInstance(context).setProfileImage(userPic);
                        // Invalidating removes any cached copy held under this URL, so the load
                        // that follows fetches the image again.
                        Picasso.get().invalidate(UserFunction.PROFILE_IMAGE_HOST + userPic);
                        Picasso.get().load(UserFunction.PROFILE_IMAGE_HOST + userPic).placeholder(R.drawable.ic_study_trend_logo_header).into(imageView);
                    }

                    Util.alertDialog(context, "Success", "Profile updated successfully.", new OkCallback() {
                        @Override
                        public void onOk() {
                            Intent intent = new Intent(context, DashboardActivity.class);
                            // These flags clear the existing task, so pressing back from the
                            // dashboard does not return to this screen.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Handles every request code the same way. RESULT_OK with a URI previews and encodes the
     * image, ImagePicker's error code shows its message, and any other result is reported as
     * cancelled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            try {
                if (data != null && data.getData() != null) {
                    Uri uri = data.getData();
                    Picasso.get().load(uri).into(imageView);
                    // If encoding throws something other than IOException, the catch shows a
                    // toast. base64Image then keeps its previous value while the preview already
                    // shows the new image.
                    base64Image = encodeImageToBase64(uri);
                }
            } catch (Exception e) {
                showToast("Unable to set image");
                e.printStackTrace();
            }
        } else if (resultCode == ImagePicker.RESULT_ERROR) {
            Toast.makeText(this, ImagePicker.getError(data), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "Task Cancelled", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Decodes the full bitmap and re-encodes it as JPEG at quality 100. Base64.DEFAULT inserts
     * line breaks into the output text. On IOException it returns an empty string, which means no
     * image is sent.
     */
    private String encodeImageToBase64(Uri imageUri) {
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            byte[] bytes = byteArrayOutputStream.toByteArray();
            return Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (IOException e) {
            return "";
        }
    }
}
