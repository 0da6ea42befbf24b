/*
 * A help screen with contact actions. One button opens a WhatsApp chat link through a view intent.
 * Two buttons each copy the text of their matching number label to the clipboard and show a
 * "Copied" toast. All wiring happens in onCreate, and nothing is kept between clicks.
 */
package co.lorrefen.study.trend1;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import co.lorrefen.study.trend1.util.Util;

public class HelpActivity extends MenuActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setFrameView(R.layout.activity_help);

        setTitle("Help");

        TextView mobileNumberTextView = findViewById(R.id.helpMobileNumberTextView);
        TextView mobileNumberTextView2 = findViewById(R.id.helpMobileNumberTextView2);

        findViewById(R.id.whatsappButton).setOnClickListener(view -> {

            String url = "https://wa.me/+15550100000";
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            // The intent is started only when Util.isInternetConnected reports a connection.
            // Otherwise the tap does nothing and shows no message.
            if(Util.isInternetConnected(context))
            startActivity(intent);
        });

        findViewById(R.id.copyButton).setOnClickListener(view -> {

            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Reads the label's text at click time, so it copies whatever the TextView shows then.
            // "label" is only the clip's description.
            ClipData clip = ClipData.newPlainText("label", mobileNumberTextView.getText().toString());
            // If the clipboard service is unavailable, nothing is copied and no toast is shown.
            if (clipboard != null && clip != null) {
                clipboard.setPrimaryClip(clip);
                showToast("Copied");
            }
        });

        findViewById(R.id.copyButton2).setOnClickListener(view -> {

            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Same as the first copy button, but for the second number label.
            ClipData clip = ClipData.newPlainText("label", mobileNumberTextView2.getText().toString());
            if (clipboard != null && clip != null) {
                clipboard.setPrimaryClip(clip);
                showToast("Copied");
            }
        });

    }
}
