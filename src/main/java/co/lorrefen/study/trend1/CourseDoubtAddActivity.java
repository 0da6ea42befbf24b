/*
 * Lets a user file a doubt for a course: pick a category from a dialog, describe the problem,
 * optionally attach an image, then submit. Categories are fetched using the courseId intent extra
 * and kept in categoryList, so later openings of the dialog reuse them. An attached image comes
 * back through onActivityResult, which shrinks it, compresses it and Base64-encodes it into
 * imageBase64. Submitting validates the fields, posts everything through addCourseDoubt, and on
 * success returns RESULT_OK to the caller and finishes.
 */
package co.lorrefen.study.trend1;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.lorrefen.study.trend1.adapter.AllCategoryAdapter;
import co.lorrefen.study.trend1.details.CategoryDetail;
import co.lorrefen.study.trend1.framework.ApiCallback;
import co.lorrefen.study.trend1.framework.RunApi;
import co.lorrefen.study.trend1.service.UserFunction;
import co.lorrefen.study.trend1.util.AnimationUtil;
import co.lorrefen.study.trend1.util.AppManager;
import co.lorrefen.study.trend1.util.ImageUtil;
import co.lorrefen.study.trend1.util.ObjectUtil;
import co.lorrefen.study.trend1.views.AspectRatioImageView;
import co.lorrefen.study.trend1.views.SimpleDividerItemDecoration;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseDoubtAddActivity extends MenuActivity {

    /**
     * Request code that ties the chooser launched in imageChooser to the matching branch in
     * onActivityResult; both places must use the same value.
     */
    private int SELECT_PICTURE = 17;
    /**
     * Null until the first successful category fetch, which also makes it the cache check in
     * getTicketCategory.
     */
    List<CategoryDetail> categoryList;
    private FrameLayout ticketCategoryDropdown;
    private TextView categoryNameTextView;
    private EditText problemEditText;
    private ImageView imageSelectionButton;
    private AspectRatioImageView imageView;
    private Button submitButton;
    /**
     * Set only by a selection in the category dialog. Submitting is refused while
     * ObjectUtil.isNull reports it as null.
     */
    String selectedCategoryId;
    /**
     * Base64 of the compressed attachment. It is null when no image is attached or when reading
     * the image failed, and it is sent as is with the doubt.
     */
    private String imageBase64;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFrameView(R.layout.activity_course_doubt_add);
        setTitle("Add Doubt");
        showBackButton();

        ticketCategoryDropdown = findViewById(R.id.ticketCategoryDropdown);
        categoryNameTextView = findViewById(R.id.categoryNameTextView);
        problemEditText = findViewById(R.id.problemEditText);
        imageSelectionButton = findViewById(R.id.imageSelectionButton);
        imageView = findViewById(R.id.imageView);
        submitButton = findViewById(R.id.submitButton);

        imageSelectionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without file permission the chooser is not opened on this tap;
                // requestFilePermission is called instead.
                if (PermissionActivity.hasFilePermission(context)) {
                    imageChooser();
                } else {
                    requestFilePermission();
                }
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order and stop at the first failure: category first, then
                // non-empty problem text. The image is optional. Whitespace-only text passes,
                // because isEmpty does not trim.
                if (ObjectUtil.isNull(selectedCategoryId)) {
                    showSnackBarToast(view, "Please choose your category");
                    AnimationUtil.shakeView(context, ticketCategoryDropdown);
                } else if (problemEditText.getText().toString().isEmpty()) {
                    showSnackBarToast(view, "Please describe your problem");
                    AnimationUtil.shakeView(context, problemEditText);
                } else callAPI();
            }
        });

        ticketCategoryDropdown.setOnClickListener(view -> {
            getTicketCategory();
        });

    }

    private void getTicketCategory() {
        if (categoryList == null) {
            new RunApi(this)
                    .post(new UserFunction().getAllCategory(getIntent().getStringExtra("courseId")), new ApiCallback() {
                        @Override
                        public void onSuccess(JSONObject response) {
                            try {
                                Gson gson = new Gson();
                                // Gson maps the category array to CategoryDetail objects. If the
                                // category key is missing, categoryList stays null and no dialog
                                // opens, so the next tap fetches again.
                                categoryList = gson.fromJson(response.getJSONArray("category").toString(), new TypeToken<List<CategoryDetail>>() {
                                }.getType());
                                openAllCategoryDialog();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else {
            openAllCategoryDialog();
        }
    }

    /**
     * A new dialog and adapter are built each time from the cached list. Choosing a category sets
     * both the label and selectedCategoryId before dismissing, while the close icon dismisses
     * without changing the selection.
     */
    private void openAllCategoryDialog() {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_all_category_list);

        ImageView closeImageView = dialog.findViewById(R.id.closeImageView);
        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(context));
        recyclerView.setAdapter(new AllCategoryAdapter(categoryList, new AllCategoryAdapter.CourseDoubtCategorySelectedListener() {
            @Override
            public void onSelection(String categoryId, String categoryName) {
                categoryNameTextView.setText(categoryName);
                selectedCategoryId = categoryId;
                dialog.dismiss();
            }
        }));

        closeImageView.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Sends the user id, the selected category id, the category name as currently displayed, the
     * problem text and imageBase64, which may be null. Only success is handled here: the caller
     * receives RESULT_OK with an empty intent, and this screen finishes.
     */
    private void callAPI() {
        new RunApi(this)
                .post(new UserFunction().addCourseDoubt(new AppManager(this).getUserId(),
                        selectedCategoryId,
                        categoryNameTextView.getText().toString(),
                        problemEditText.getText().toString(),
                        imageBase64), new ApiCallback() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        showToast("Successfully submitted your doubt.");
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
    }

    void imageChooser() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_PICTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, so any earlier attachment stays in
        // place.
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_PICTURE) {
                Uri imageUri = data.getData();
                if (null != imageUri) {
                    try {
                        Bitmap selectedImageBitmap;
                        selectedImageBitmap = ImageUtil.getBitmapFromUri(context, imageUri);

                        // The bitmap is scaled by 0.4 and compressed with 80 before encoding, and
                        // the preview shows the same scaled bitmap. Base64.DEFAULT inserts line
                        // breaks into its output.
                        selectedImageBitmap = ImageUtil.scaleBitmap(selectedImageBitmap, 0.4);
                        byte[] bytes = ImageUtil.compressBitmap(selectedImageBitmap, 80);
                        imageBase64 = Base64.encodeToString(bytes, Base64.DEFAULT);

                        imageView.setImageBitmap(selectedImageBitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A read failure also clears any earlier attachment and its preview, so a
                        // previous image is not sent with the doubt.
                        imageBase64 = null;
                        imageView.setImageDrawable(null);
                        showToast("Could not read the selected image.");
                    }
                }
            }
        }
    }
}
