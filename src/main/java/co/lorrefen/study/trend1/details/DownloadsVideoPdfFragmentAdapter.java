/*
 * Backs a two-tab pager of downloads, with videos at position 0 and PDFs at position 1. Both
 * fragments are created once in the constructor from the same five ids and kept in fields. This
 * lets onTextChanged forward search text to the tab at a given position. The tab count comes from
 * the caller, but getItem returns null for any position past 1.
 */
package co.lorrefen.study.trend1.details;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import co.lorrefen.study.trend1.fragment.DownloadsPdfFragmentTabView;
import co.lorrefen.study.trend1.fragment.DownloadsVideoFragmentTabView;

public class DownloadsVideoPdfFragmentAdapter extends FragmentPagerAdapter {

    private Context context;
    private int totalTabs;
    DownloadsVideoFragmentTabView videoFragmentTabView;
    DownloadsPdfFragmentTabView pdfFragmentTabView;

    public DownloadsVideoPdfFragmentAdapter(FragmentManager fm, Context context, int totalTabs,
                                            String course_id, String syllabus_id, String subject_id, String chapter_id, String tag_id) {
        super(fm);
        this.context = context;
        this.totalTabs = totalTabs;
        // Keeping these instances lets onTextChanged reach the fragments that getItem hands to the
        // pager.
        videoFragmentTabView = DownloadsVideoFragmentTabView.newInstance(course_id, syllabus_id, subject_id, chapter_id, tag_id);
        pdfFragmentTabView = DownloadsPdfFragmentTabView.newInstance(course_id, syllabus_id, subject_id, chapter_id, tag_id);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return videoFragmentTabView;
            case 1:
                return pdfFragmentTabView;
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return totalTabs;
    }

    /**
     * Positions other than 0 or 1 are ignored, so the text goes nowhere.
     */
    public void onTextChanged(int position, String text) {
        switch (position) {
            case 0: {
                videoFragmentTabView.onTextChanged(text);
                break;
            }
            case 1: {
                pdfFragmentTabView.onTextChanged(text);
                break;
            }
        }
    }
}
