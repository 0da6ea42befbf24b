/*
 * Shows an auto-sliding banner carousel and a button that opens the configured board-result
 * address in a web view. onCreate inflates the layout into the parent frame and runs init, which
 * wires the button and pager and then calls sliding to size the banner area and post a banner
 * request. On success, the callback installs the adapter, a tab indicator and a repeating timer
 * that advances pages. The button stays hidden until configurationUpdated finds a non-empty
 * "board_result_url" entry; otherwise an error text appears. onDestroy cancels the shared timer.
 */
package co.lorrefen.study.trend1;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import co.lorrefen.study.trend1.adapter.SlidingViewPageAdapter;
import co.lorrefen.study.trend1.details.ConfigurationDetail;
import co.lorrefen.study.trend1.framework.ApiCallback;
import co.lorrefen.study.trend1.framework.RunApi;
import co.lorrefen.study.trend1.service.UserFunction;
import co.lorrefen.study.trend1.util.AppManager;
import co.lorrefen.study.trend1.util.Util;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsAndBoardResultActivity  extends MenuActivity {

    ViewPager2 viewPager;
    ShimmerFrameLayout shimmer_sliding_view_container;
    TextView boardResultErrorTextView;
    ProgressBar boardResultProgressBar;

    Button boardResultButton;

    /**
     * Set from the banner array length; the auto-slide runnable wraps currentPage back to 0 when
     * it reaches this value.
     */
    int totalBanners = 0;
    /**
     * Index of the next page the auto-slide moves to; it is incremented after each move, so it
     * runs one ahead of the page just shown.
     */
    int currentPage = 0;
    /**
     * Auto-slide timer, cancelled when the screen is destroyed.
     */
    Timer swipeTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFrameView(R.layout.activity_news_board_result);

        setTitle("News and Board Result");
        showBackButton();

        // init has to run first, because configurationUpdated dereferences the progress bar,
        // button and error text that init assigns.
        init();
        callConfigurationAPI();
    }

    //Initialise UI components
    private void init(){
        boardResultErrorTextView = (TextView) findViewById(R.id.boardResultErrorTextView);
        // Hidden until configurationUpdated finds no board-result entry.
        boardResultErrorTextView.setVisibility(View.GONE);

        {
            boardResultProgressBar = (ProgressBar) findViewById(R.id.boardResultProgressBar);
        }

        boardResultButton = (Button) findViewById(R.id.boardResultButton);
        // Stays hidden until configurationUpdated confirms a non-empty board-result entry.
        boardResultButton.setVisibility(View.GONE);
        boardResultButton.setOnClickListener((v) -> {

            Intent intent = new Intent(context, WebViewActivity.class);
            // The address is read at click time, so the latest configuration is used.
            intent.putExtra("url", AppManager.getInstance(context).getConfiguration("board_result_url").getValue());
            intent.putExtra("label", "Board Result");
            // Without a connection the click does nothing and shows no message.
            if(Util.isInternetConnected(context)) {
                startActivity(intent);
            }
        });

        {
            viewPager = (ViewPager2) findViewById(R.id.viewPager);
            // Keeping three pages on each side attached and unclipped lets neighbouring banners
            // show beside the current one.
            viewPager.setOffscreenPageLimit(3);
            viewPager.setClipToPadding(false);
            viewPager.setClipChildren(false);
            // The first child of a ViewPager2 is its internal RecyclerView; overscroll glow is
            // turned off there.
            viewPager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);

            CompositePageTransformer transformer = new CompositePageTransformer();
            // Adds a 40 px gap between adjacent pages.
            transformer.addTransformer(new MarginPageTransformer(40));
            transformer.addTransformer(new ViewPager2.PageTransformer() {
                @Override
                public void transformPage(View page, float position) {
                    float slidePos = Math.abs(position);
                    final float DEFAULT_SCALE = 0.85f;
                    final float VARIABLE_SCALE = 0.15f;
                    // For the centred page position is 0, so scale is 0.85 + 0.15 = 1.0. One page
                    // away gives 0.85, and halfway gives 0.925. Only height is scaled, so side
                    // pages look shorter but keep their width.
                    float scale = DEFAULT_SCALE + (VARIABLE_SCALE * (1 - slidePos));
                    page.setScaleY(scale);
                }
            });
            viewPager.setPageTransformer(transformer);
        }

        // The banner request therefore starts before callConfigurationAPI runs.
        sliding();

    }

    //Fetch sliding data
    private void sliding(){

        RelativeLayout slidingContainerRelativeLayout = (RelativeLayout)findViewById(R.id.slidingContainerRelativeLayout);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Width is the display width minus 80 dp, and height is 9/16 of that. For example, 1080 px
        // less 220 px leaves 860, which gives 860*9/16 = 483 after integer truncation.
        int width = wm.getDefaultDisplay().getWidth();
        width = (int) (width - Util.convertDpToPx(context,80));
        int height = width * 9 / 16;
        ViewGroup.LayoutParams layoutParams = slidingContainerRelativeLayout.getLayoutParams();
        layoutParams.height = height;
        slidingContainerRelativeLayout.setLayoutParams(layoutParams);

        shimmer_sliding_view_container = (ShimmerFrameLayout)findViewById(R.id.shimmer_sliding_view_container);
        // The shimmer placeholder runs until notify hides it.
        shimmer_sliding_view_container.startShimmer();

        java.util.Map<String, String> param = new UserFunction().banner(new AppManager(this).getUserId(),"200");

        new RunApi(context).post(param, false, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                try {
                    JSONArray jsonArray = json.getJSONArray("banner");
                    // A missing "banner" key throws and is caught below. An empty array leaves the
                    // pager without an adapter and starts no timer.
                    if(jsonArray!=null && jsonArray.length()>0){

                        totalBanners = jsonArray.length();

                        viewPager.setAdapter(new SlidingViewPageAdapter(getContext(),jsonArray));

                        TabLayout tabIndicator = (TabLayout)findViewById(R.id.tabIndicator);
                        // Creates one tab per page, with empty text.
                        new TabLayoutMediator(tabIndicator, viewPager, (tab, position) -> tab.setText("")).attach();

                        // Handler() binds to the looper of the thread running this callback.
                        // Posting through it moves setCurrentItem off the Timer's own thread.
                        final Handler handler = new Handler();
                        final Runnable Update = new Runnable() {
                            public void run() {
                                // With 3 banners, the ticks go to pages 0, 1 and 2. Then
                                // currentPage reaches 3, is reset, and the next tick moves to 0.
                                if (currentPage == totalBanners) {
                                    currentPage = 0;
                                }
                                viewPager.setCurrentItem(currentPage++, true);
                            }
                        };

                        // Cancelling any earlier timer keeps repeated successes from stacking
                        // timers that would slide faster.
                        if (swipeTimer != null) {
                            swipeTimer.cancel();
                        }
                        swipeTimer = new Timer();
                        // The first tick comes after 4 s, then one every 4 s.
                        swipeTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                handler.post(Update);
                            }
                        }, 4000, 4000);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorMessage(Context context, String errorMessage) {
                ((TextView)findViewById(R.id.newsBannerErrorTextView)).setText(errorMessage);
            }

            @Override
            public void notify(Context context, String isCache) {
                // When notify runs, the shimmer is stopped and removed and the pager is shown,
                // whether or not an adapter was set.
                super.notify(context, isCache);
                shimmer_sliding_view_container.stopShimmer();
                shimmer_sliding_view_container.setVisibility(View.GONE);
                viewPager.setVisibility(View.VISIBLE);
            }
        });

    }



    @Override
    protected void onDestroy() {
        // Cancelling stops the timer thread from posting page changes to a destroyed screen.
        if (swipeTimer != null) {
            swipeTimer.cancel();
            swipeTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void configurationUpdated() {
        super.configurationUpdated();

        // The spinner is hidden on either outcome.
        boardResultProgressBar.setVisibility(View.GONE);
        if(ConfigurationDetail.isNotEmpty(AppManager.getInstance(context).getConfiguration("board_result_url"))){
            boardResultButton.setVisibility(View.VISIBLE);
        }
        else{
            // With no board-result entry, the error text replaces the button.
            boardResultErrorTextView.setVisibility(View.VISIBLE);
            boardResultButton.setVisibility(View.GONE);
        }

    }
}
