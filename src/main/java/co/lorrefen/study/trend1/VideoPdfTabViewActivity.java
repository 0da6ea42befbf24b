package co.lorrefen.study.trend1;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import co.lorrefen.study.trend1.fragment.PdfFragmentTabView;
import co.lorrefen.study.trend1.fragment.TestFragmentTabView;
import co.lorrefen.study.trend1.fragment.VideoFragmentTabView;

import com.google.android.material.tabs.TabLayout;

/**
 * Content of one leaf category: video, PDF and test tabs. The extras "activityName", "courseId"
 * and "categoryId" go to each tab; "subjectName" is the title. Locked items in the tabs open the
 * purchase dialog of this activity, which is why it is a payment screen.
 */
public class VideoPdfTabViewActivity extends MenuActivity {

    VideoFragmentTabView videoFragmentTabView;
    PdfFragmentTabView pdfFragmentTabView;
    TestFragmentTabView testFragmentTabView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFrameView(R.layout.activity_video_pdf_tab_view);
        setTitle(getIntent().getStringExtra("subjectName"));
        showBackButton();

        String activityName = getIntent().getStringExtra("activityName");
        String courseId = getIntent().getStringExtra("courseId");
        String categoryId = getIntent().getStringExtra("categoryId");
        videoFragmentTabView = VideoFragmentTabView.newInstance(activityName, courseId, categoryId);
        pdfFragmentTabView = PdfFragmentTabView.newInstance(activityName, courseId, categoryId);
        testFragmentTabView = TestFragmentTabView.newInstance(activityName, courseId, categoryId);

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        ViewPager viewPager = findViewById(R.id.viewPager);
        tabLayout.addTab(tabLayout.newTab().setText("Videos"));
        tabLayout.addTab(tabLayout.newTab().setText("PDFs"));
        tabLayout.addTab(tabLayout.newTab().setText("Tests"));

        viewPager.setAdapter(new TabAdapter(getSupportFragmentManager()));
        // All three tabs stay alive, so switching back does not reload a tab.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

        // The search text goes to the tab on screen at the time of typing.
        enableSearchView(text -> {
            switch (viewPager.getCurrentItem()) {
                case 0:
                    videoFragmentTabView.onTextChanged(text);
                    break;
                case 1:
                    pdfFragmentTabView.onTextChanged(text);
                    break;
                case 2:
                    testFragmentTabView.onTextChanged(text);
                    break;
            }
        });
    }

    /**
     * Hands out the three tab fragments built in onCreate, in tab order.
     */
    private class TabAdapter extends FragmentPagerAdapter {

        TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return videoFragmentTabView;
                case 1:
                    return pdfFragmentTabView;
                default:
                    return testFragmentTabView;
            }
        }

        @Override
        public int getCount() {
            return 3;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            switch (position) {
                case 0:
                    videoFragmentTabView = (VideoFragmentTabView) fragment;
                    break;
                case 1:
                    pdfFragmentTabView = (PdfFragmentTabView) fragment;
                    break;
                default:
                    testFragmentTabView = (TestFragmentTabView) fragment;
                    break;
            }
            return fragment;
        }
    }
}
