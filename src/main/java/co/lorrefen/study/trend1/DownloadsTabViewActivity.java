package co.lorrefen.study.trend1;

import android.os.Bundle;

import co.lorrefen.study.trend1.adapter.DownloadsVideoPdfFragmentAdapter;
import co.lorrefen.study.trend1.databinding.ActivityDownloadsTabViewBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * Downloads screen: a video tab and a PDF tab. A download request arrives as the extras
 * "videoTitle", "videoId", "videoImg", "videoStreamURL" and "downloadType" ("VIDEO" or "PDF"),
 * which both tabs get; the tab of that type starts the download. "selectedTab" (1 = PDF) picks
 * the tab shown first. Opened without extras it only lists what is stored.
 */
public class DownloadsTabViewActivity extends MenuActivity {

    DownloadsVideoPdfFragmentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated against the content frame so the root keeps its match_parent size there.
        ActivityDownloadsTabViewBinding binding = ActivityDownloadsTabViewBinding.inflate(getLayoutInflater(), mainLayout, false);
        setFrameView(binding.getRoot());
        setTitle("Downloads");
        showBackButton();

        TabLayout tabLayout = binding.tabLayout;
        tabLayout.addTab(tabLayout.newTab().setText("Videos"));
        tabLayout.addTab(tabLayout.newTab().setText("PDFs"));

        // The adapter's five parameters are handed to both fragments' newInstance in this order.
        adapter = new DownloadsVideoPdfFragmentAdapter(getSupportFragmentManager(), context, tabLayout.getTabCount(),
                getIntent().getStringExtra("videoTitle"),
                getIntent().getStringExtra("videoId"),
                getIntent().getStringExtra("videoImg"),
                getIntent().getStringExtra("videoStreamURL"),
                getIntent().getStringExtra("downloadType"));
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager));

        binding.viewPager.setCurrentItem(getIntent().getIntExtra("selectedTab", 0));

        // The search text goes to the tab on screen at the time of typing.
        enableSearchView(text -> adapter.onTextChanged(binding.viewPager.getCurrentItem(), text));
    }
}
