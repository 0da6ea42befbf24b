/*
 * Lets the user file a support ticket. It fetches the ticket categories and fills a spinner with
 * them behind a placeholder entry, can attach a picked image as Base64, and posts the form. The
 * spinner array data and ticketCategoryList come from the same response and stay offset by one,
 * which both the submit checks and callAPI rely on. A hidden text box holds the chosen category
 * name, or the user's own text for the Others entry. A successful post returns RESULT_OK to the
 * caller and closes the screen.
 */
package co.lorrefen.study.trend1;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import co.lorrefen.study.trend1.details.TicketCategoryDetail;
import co.lorrefen.study.trend1.framework.ApiCallback;
import co.lorrefen.study.trend1.framework.RunApi;
import co.lorrefen.study.trend1.service.UserFunction;
import co.lorrefen.study.trend1.util.AnimationUtil;
import co.lorrefen.study.trend1.util.AppManager;
import co.lorrefen.study.trend1.util.ImageUtil;
import co.lorrefen.study.trend1.views.AspectRatioImageView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TicketAddActivity extends MenuActivity {
    /**
     * Request code used when this screen is started for a result; TicketListActivity compares it
     * on return to decide whether to reload.
     */
    public static int OPEN_ACTIVITY = 5;

    private EditText ticketCategoryEditText, problemEditText;
    private Spinner ticketCategorySpinner;
    private ImageView imageSelectionButton;
    private AspectRatioImageView imageView;
    private Button submitButton;
    /**
     * Spinner labels: index 0 is the placeholder and index i+1 is the name of ticketCategoryList
     * entry i. Null until the categories arrive.
     */
    String[] data;
    List<TicketCategoryDetail> ticketCategoryList;

    private int SELECT_PICTURE = 17;
    /**
     * Stays null when no image was picked or reading it failed, and is passed to addTicket either
     * way.
     */
    private String imageBase64 ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFrameView(R.layout.activity_ticket_add);
        setTitle("Add Ticket");
        showBackButton();

        ticketCategorySpinner = findViewById(R.id.ticketCategorySpinner);
        ticketCategoryEditText = findViewById(R.id.ticketCategoryEditText);
        problemEditText = findViewById(R.id.problemEditText);
        imageSelectionButton = findViewById(R.id.imageSelectionButton);
        imageView = findViewById(R.id.imageView);
        submitButton = findViewById(R.id.submitButton);

        // Hidden unless the Others entry is picked. While hidden, the selection listener copies
        // the chosen name into it, so the emptiness check on submit passes for ordinary
        // categories.
        ticketCategoryEditText.setVisibility(View.GONE);

        imageSelectionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without file permission the tap only asks for it and returns, so the user must
                // tap again after granting it to open the chooser.
                if (!PermissionActivity.hasFilePermission(context)){
                    requestFilePermission();
                    return;
                }
                imageChooser();
            }
        });


        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Categories may not have loaded yet
                if (data == null || data[ticketCategorySpinner.getSelectedItemPosition()].equals("-- Choose Problem --")){
                    showSnackBarToast(view,"Please choose your problem");
                    AnimationUtil.shakeView(context,ticketCategorySpinner);
                }else if (ticketCategoryEditText.getText().toString().isEmpty()){
                    showSnackBarToast(view,"Please enter your problem category");
                    AnimationUtil.shakeView(context,ticketCategoryEditText);
                }else if (problemEditText.getText().toString().isEmpty()){
                    showSnackBarToast(view,"Please describe your problem");
                    AnimationUtil.shakeView(context,problemEditText);
                }else {
                    callAPI();
                }
            }
        });


        // Called after the listeners are set. Until the response arrives, data is null and submit
        // reports that no problem is chosen.
        getTicketCategory();
    }

    private void getTicketCategory() {
        new RunApi(this).post(new UserFunction().getTicketCategory(), new ApiCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    Gson gson = new Gson();
                    // TypeToken keeps the generic List element type, so Gson builds
                    // TicketCategoryDetail objects from the ticketCategory array.
                    ticketCategoryList = gson.fromJson(result.getJSONArray("ticketCategory")
                            .toString(), new TypeToken<List<TicketCategoryDetail>>(){}.getType());

                    // One slot larger than the list to hold the placeholder; for three categories,
                    // data has four entries.
                    data = new String[ticketCategoryList.size()+1];
                    data[0] = "-- Choose Problem --";

                    for (int i=0; i<ticketCategoryList.size(); i++){
                        data[i+1] = ticketCategoryList.get(i).getCategoryName();
                    }

                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(TicketAddActivity.this,
                            android.R.layout.simple_list_item_1,data);
                    ticketCategorySpinner.setAdapter(adapter);

                    ticketCategorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                           // Matches on the displayed name, so only a category literally named
                           // Others opens the free-text box, cleared for new input.
                           if (data[i].equals("Others")){
                                ticketCategoryEditText.setVisibility(View.VISIBLE);
                                ticketCategoryEditText.setText("");
                            }else {
                                ticketCategoryEditText.setVisibility(View.GONE);
                               // Copies every other name, including the placeholder, so the box is
                               // never empty for a non-Others entry.
                               ticketCategoryEditText.setText(data[i]);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                } catch (JSONException e) {
                    // A missing ticketCategory key is only logged, which leaves the spinner empty
                    // and data null.
                    e.printStackTrace();
                }
            }
        });
    }

    private void callAPI() {
        // The spinner position minus one maps back into ticketCategoryList because data[0] is the
        // placeholder: position 3 sends the id of list entry 2. The submit checks keep position 0
        // from reaching here.
        new RunApi(this).post(new UserFunction().addTicket(new AppManager(this).getUserId(),
                ticketCategoryList.get(ticketCategorySpinner.getSelectedItemPosition()-1).getId(),
                ticketCategoryEditText.getText().toString(),
                problemEditText.getText().toString(),
                imageBase64
        ), new ApiCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                showToast("Successfully submitted your ticket.");
                Intent output = new Intent();
                setResult(RESULT_OK, output);
                finish();
            }
        });
    }

    void imageChooser() {
        Intent i = new Intent();
        i.setType("image/*");
        i.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(i, "Select Picture"), SELECT_PICTURE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_PICTURE) {
                Uri selectedImageUri = data.getData();
                if (selectedImageUri != null) {
                    try {
                        // The decoded bitmap goes through scaleBitmap with 0.4 and then
                        // compressBitmap with 80, and those bytes are Base64-encoded. The preview
                        // shows the scaled bitmap.
                        Bitmap bitmap = ImageUtil.scaleBitmap(ImageUtil.getBitmapFromUri(context,selectedImageUri),0.4);
                        imageBase64 = Base64.encodeToString(ImageUtil.compressBitmap(bitmap,80), Base64.DEFAULT);
                        imageView.setImageBitmap(bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Drops any earlier pick, so a failed read does not submit the old image.
                        imageBase64 = null;
                        imageView.setImageDrawable(null);
                        showToast("Could not read the selected image.");
                    }

                }
            }
        }
    }
}
