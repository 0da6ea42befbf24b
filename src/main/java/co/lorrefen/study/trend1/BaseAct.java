package co.lorrefen.study.trend1;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plain base for screens that use the support action bar instead of the app header (PDF_View).
 * It keeps the activity as "context" and shows the bar's home button, which the subclass handles
 * as a close.
 */
public class BaseAct extends AppCompatActivity {

    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }
}
