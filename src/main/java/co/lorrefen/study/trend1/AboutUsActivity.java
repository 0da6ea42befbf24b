package co.lorrefen.study.trend1;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import co.lorrefen.study.trend1.details.ConfigurationDetail;
import co.lorrefen.study.trend1.util.AppManager;

/**
 * Shows the "about_us" configuration value, which may hold HTML, as stored by the last
 * configuration call.
 */
public class AboutUsActivity extends MenuActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFrameView(R.layout.activity_about_us);
        setTitle("About Us");
        showBackButton();

        TextView aboutUsTextView = findViewById(R.id.aboutUsTextView);
        // Links in the text open in the browser.
        aboutUsTextView.setMovementMethod(LinkMovementMethod.getInstance());

        ConfigurationDetail aboutUs = AppManager.getInstance(context).getConfiguration("about_us");
        if (ConfigurationDetail.isNotEmpty(aboutUs)) {
            aboutUsTextView.setText(Html.fromHtml(aboutUs.getValue()));
        } else {
            aboutUsTextView.setText("About us is not available right now.");
        }
    }
}
