/*
 * Shows one ticket read-only, using the launching intent's extras for the title, category, problem
 * text, an optional ticket image and an optional solution image and text. Each image extra holds a
 * name that is appended to UserFunction.TICKET_IMAGE_HOST and loaded with Picasso. An image area
 * is hidden when its extra is absent.
 */
package co.lorrefen.study.trend1;

import co.lorrefen.study.trend1.service.UserFunction;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.lorrefen.study.trend1.util.ObjectUtil;

import com.squareup.picasso.Picasso;

public class TicketViewActivity extends MenuActivity {

    private EditText ticketCategoryEditText, problemEditText;
    private RelativeLayout imageSelectionButton;
    private ImageView imageView, solutionImageView;
    TextView solutionTextView;
    private RelativeLayout solutionImageContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFrameView(R.layout.activity_ticket_view);
        setTitle(getIntent().getStringExtra("titleName"));
        showBackButton();

        ticketCategoryEditText = findViewById(R.id.ticketCategoryEditText);
        problemEditText = findViewById(R.id.problemEditText);
        imageSelectionButton = findViewById(R.id.imageSelectionButton);
        imageView = findViewById(R.id.imageView);

        solutionTextView = findViewById(R.id.solutionTextView);
        solutionImageContainer = findViewById(R.id.solutionImageContainer);
        solutionImageView = findViewById(R.id.solutionImageView);



        ticketCategoryEditText.setText(getIntent().getStringExtra("categoryName"));
        problemEditText.setText(getIntent().getStringExtra("problem"));

        // With no ticket image, the whole image area is hidden instead of showing a placeholder.
        if (ObjectUtil.notNull(getIntent().getStringExtra("ticketImage"))) {
            String ticketImage = getIntent().getStringExtra("ticketImage");

            // Picasso loads in the background and shows ic_list_placeholder until the download
            // completes, so onCreate does not wait on the network.
            Picasso.get()
                    .load(UserFunction.TICKET_IMAGE_HOST + ticketImage)
                    .placeholder(R.drawable.ic_list_placeholder)
                    .into(imageView);
        }else{
            imageSelectionButton.setVisibility(View.GONE);
        }

        // Checking containsKey first sends an intent that has no solutionImage extra straight to
        // the hide branch.
        if (getIntent().getExtras().containsKey("solutionImage") && ObjectUtil.notNull(getIntent().getStringExtra("solutionImage"))) {
            String solutionImage = getIntent().getStringExtra("solutionImage");

            Picasso.get()
                    .load(UserFunction.TICKET_IMAGE_HOST + solutionImage)
                    .placeholder(R.drawable.ic_list_placeholder)
                    .into(solutionImageView);
        }else{
            solutionImageContainer.setVisibility(View.GONE);
        }

        // The text is set only when the extra passes both notNull and jsonStringNotNull; otherwise
        // solutionTextView keeps its text from the layout.
        if (ObjectUtil.notNull(getIntent().getStringExtra("solution")) && ObjectUtil.jsonStringNotNull(getIntent().getStringExtra("solution"))) {
            solutionTextView.setText(getIntent().getStringExtra("solution"));
        }
    }
}
