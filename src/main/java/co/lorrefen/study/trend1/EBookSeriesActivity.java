package co.lorrefen.study.trend1;

import android.content.Intent;
import android.os.Bundle;

import co.lorrefen.study.trend1.databinding.ActivityEbookSeriesBinding;

/**
 * E-book hub: the user's e-books, all e-books (both in EBookListActivity, chosen by "fetchType"),
 * or the free PDFs.
 */
public class EBookSeriesActivity extends MenuActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated against the content frame so the root keeps its match_parent size there.
        ActivityEbookSeriesBinding binding = ActivityEbookSeriesBinding.inflate(getLayoutInflater(), mainLayout, false);
        setFrameView(binding.getRoot());
        setTitle("E-Books");
        showBackButton();

        binding.myEBookSeriesButton.setOnClickListener(v -> openEBookList("myEBook", "My E-Books"));

        binding.allEBookSeriesButton.setOnClickListener(v -> openEBookList("allEBook", "All E-Books"));

        binding.freeEBookSeriesButton.setOnClickListener(v -> startActivity(new Intent(context, FreePdfActivity.class)));
    }

    private void openEBookList(String fetchType, String label) {
        Intent intent = new Intent(context, EBookListActivity.class);
        intent.putExtra("fetchType", fetchType);
        intent.putExtra("label", label);
        startActivity(intent);
    }
}
