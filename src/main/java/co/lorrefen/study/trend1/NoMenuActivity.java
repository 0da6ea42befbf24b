/*
 * Hosts a screen inside a shared header layout with its menu area hidden. Subclasses place their
 * content into the content frame through setFrameView. onCreate must run before setFrameView,
 * setTitle or setHeaderBackground, because it sets the layout and assigns mainLayout and the
 * header views they use. A window-insets listener pads the main container by the status bar height
 * at the top and the navigation bar height at the bottom.
 */
package co.lorrefen.study.trend1;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import co.lorrefen.study.trend1.util.SystemUIHelper;

import com.google.android.material.appbar.AppBarLayout;

public class NoMenuActivity extends BaseActivity {

    RelativeLayout headerLogoImageView;
    TextView headerTitleTextView;
    TextView headerSuperStreamTextView;
    FrameLayout mainLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_menu);

        SystemUIHelper.setupSystemUI(this);

        mainLayout = (FrameLayout) findViewById(R.id.content_frame);

        RelativeLayout menuRelativeLayout = (RelativeLayout) findViewById(R.id.menuRelativeLayout);
        // The menu area is hidden on every screen built on this class.
        menuRelativeLayout.setVisibility(View.GONE);

        headerTitleTextView = (TextView) findViewById(R.id.headerTitleTextView);

        headerLogoImageView = (RelativeLayout) findViewById(R.id.headerLogoImageView);

        headerSuperStreamTextView = (TextView) findViewById(R.id.headerSuperStreamTextView);
        headerSuperStreamTextView.setVisibility(View.GONE);

        // The listener runs each time insets are dispatched, so the padding follows changes such
        // as rotation. Left and right padding are left as they are.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), (v, windowInsets) -> {
            int statusBarHeight = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
            int navigationBarHeight = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
            RelativeLayout mainContainer = (RelativeLayout) findViewById(R.id.mainContainer);

            // If the layout has no mainContainer, no padding is applied.
            if (mainContainer != null) {
                mainContainer.setPadding(
                        mainContainer.getPaddingLeft(),
                        statusBarHeight,
                        mainContainer.getPaddingRight(),
                        navigationBarHeight
                );
            }

            // Return CONSUMED if you don't want the window insets to keep being
            // passed down to descendant views.
            return windowInsets;
        });

    }

    /**
     * Clears the frame first, so it only ever holds the view passed last.
     */
    public void setFrameView(View view){
        mainLayout.removeAllViews();
        mainLayout.addView(view);
    }

    public void setFrameView(int layoutResID){
        // Passing mainLayout gives the inflated root the frame's layout params. attachToRoot false
        // lets the old children be removed before the view is added.
        View frameView = getLayoutInflater().inflate(layoutResID, mainLayout, false);

        mainLayout.removeAllViews();
        mainLayout.addView(frameView);
    }

    public void setTitle(String title){

        // A null or empty title leaves the header unchanged, with the logo still showing.
        if(title!=null && !title.isEmpty()){
            // INVISIBLE rather than GONE keeps the logo's space, so the title does not shift the
            // header.
            headerLogoImageView.setVisibility(View.INVISIBLE);
            headerTitleTextView.setVisibility(View.VISIBLE);
            headerTitleTextView.setText(title);
        }
    }

    public void setHeaderBackground(int resourceId){
        final LinearLayout headerView = (LinearLayout) findViewById(R.id.headerView);
        final AppBarLayout appBarLayout = findViewById(R.id.appbar);

        // The same resource goes on both the header row and the app bar so they match.
        headerView.setBackgroundResource(resourceId);
        appBarLayout.setBackgroundResource(resourceId);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu, menu);

        // Returning true makes the inflated menu show.
        return true;
    }
}
