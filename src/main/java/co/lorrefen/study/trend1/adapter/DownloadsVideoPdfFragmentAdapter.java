/*
 * Supplies the two tabs of the downloads screen: position 0 is the video list fragment and 1 the
 * PDF list fragment, both built up front from the same course parameters. The tab count comes from
 * the caller, and getItem returns null for any position past 1. instantiateItem replaces the
 * stored references with the instances the FragmentManager returns, which can be restored
 * fragments rather than the ones built in the constructor, so search text reaches the fragment
 * actually on screen.
 */
package co.lorrefen.study.trend1.adapter;

import android.content.Context;
import android.view.ViewGroup;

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
                                            String courseId, String courseName, String activityName, String tutorialName, String subCategory) {
        super(fm);
        this.context = context;
        this.totalTabs = totalTabs;

        videoFragmentTabView = DownloadsVideoFragmentTabView.newInstance(courseId, courseName, activityName, tutorialName, subCategory);


        pdfFragmentTabView
                = DownloadsPdfFragmentTabView.
                newInstance(courseId, courseName, activityName, tutorialName, subCategory);

    }

    @Override
    public Fragment getItem(int position) {
        // Returning the current tabs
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

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may return a fragment the FragmentManager already holds, for example
        // after recreation, instead of calling getItem.
        Object item = super.instantiateItem(container, position);
        if (position == 0) {
            videoFragmentTabView = (DownloadsVideoFragmentTabView) item;
        } else if (position == 1) {
            pdfFragmentTabView = (DownloadsPdfFragmentTabView) item;
        }
        return item;
    }


    //Method to set searched text on particular fragment
    public void onTextChanged(int position, String query) {
        // Search text for any position other than 0 or 1 is ignored.
        switch (position) {
            case 0:
                videoFragmentTabView.onTextChanged(query);
                break;
            case 1:
                pdfFragmentTabView.onTextChanged(query);
                break;
        }
    }


}
