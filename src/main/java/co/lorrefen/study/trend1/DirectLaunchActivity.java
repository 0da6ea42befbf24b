/*
 * Shows a fixed screen inside the MenuActivity frame, titled "Course Detail", and loads no data.
 */
package co.lorrefen.study.trend1;

import android.os.Bundle;

public class DirectLaunchActivity extends MenuActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFrameView(R.layout.activity_direct_launch);
        setTitle("Course Detail");
    }

}
