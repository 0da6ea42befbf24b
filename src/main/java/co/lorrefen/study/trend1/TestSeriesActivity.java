package co.lorrefen.study.trend1;

import android.content.Intent;
import android.os.Bundle;

import co.lorrefen.study.trend1.databinding.ActivityTestSeriesBinding;

/**
 * Test series hub: the user's own series, all series, or the free tests. The two series lists
 * share TestSeriesListActivity and differ by "fetchType"; the free tests go straight to
 * TestDetailListActivity, which needs no course for them.
 */
public class TestSeriesActivity extends MenuActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated against the content frame so the root keeps its match_parent size there.
        ActivityTestSeriesBinding binding = ActivityTestSeriesBinding.inflate(getLayoutInflater(), mainLayout, false);
        setFrameView(binding.getRoot());
        setTitle("Test Series");
        showBackButton();

        binding.myTestSeriesButton.setOnClickListener(v -> openTestSeriesList("myTest", "My Test Series"));

        binding.allTestSeriesButton.setOnClickListener(v -> openTestSeriesList("allTest", "All Test Series"));

        binding.freeTestSeriesButton.setOnClickListener(v -> {
            Intent intent = new Intent(context, TestDetailListActivity.class);
            intent.putExtra("fetchType", "freeTest");
            intent.putExtra("label", "Free Tests");
            startActivity(intent);
        });
    }

    private void openTestSeriesList(String fetchType, String label) {
        Intent intent = new Intent(context, TestSeriesListActivity.class);
        intent.putExtra("fetchType", fetchType);
        intent.putExtra("label", label);
        startActivity(intent);
    }
}
