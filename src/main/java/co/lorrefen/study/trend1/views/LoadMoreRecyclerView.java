package co.lorrefen.study.trend1.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * RecyclerView for paged lists. When the user scrolls down to the last rows it calls the
 * load-more listener once; it calls it again only after canLoadMore() has been called, which the
 * screen does when a page has arrived.
 */
public class LoadMoreRecyclerView extends RecyclerView {

    /**
     * How many rows before the end the next page is asked for.
     */
    private static final int THRESHOLD = 2;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnLoadMoreListener onLoadMoreListener;
    private boolean canLoadMore = false;

    public LoadMoreRecyclerView(@NonNull Context context) {
        super(context);
        init();
    }

    public LoadMoreRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadMoreRecyclerView(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy <= 0 || !canLoadMore || onLoadMoreListener == null) {
                    return;
                }
                if (!(getLayoutManager() instanceof LinearLayoutManager) || getAdapter() == null) {
                    return;
                }
                int lastVisible = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
                if (lastVisible >= getAdapter().getItemCount() - 1 - THRESHOLD) {
                    canLoadMore = false;
                    onLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Allows the next load-more call (after a page has been added).
     */
    public void canLoadMore() {
        canLoadMore = true;
    }

    /**
     * A new array holding the items of first followed by the items of second.
     */
    public static JSONArray concatArray(JSONArray first, JSONArray second) {
        JSONArray result = new JSONArray();
        try {
            for (int i = 0; i < first.length(); i++) {
                result.put(first.get(i));
            }
            for (int i = 0; i < second.length(); i++) {
                result.put(second.get(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
}
