/*
 * Shows a category tree as nested lists: each row carries its own hidden RecyclerView, and tapping
 * a row that has children toggles that list and fills it with a new adapter of this same class
 * over the children. Tapping a row without children reports its id and name to the listener. The
 * listener is handed to every nested adapter, so a selection at any depth reaches the same
 * callback. Each bind shows its row collapsed.
 */
package co.lorrefen.study.trend1.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.lorrefen.study.trend1.R;
import co.lorrefen.study.trend1.details.CategoryDetail;
import co.lorrefen.study.trend1.views.SimpleDividerItemDecoration;

import java.util.List;

public class AllCategoryAdapter extends RecyclerView.Adapter<AllCategoryAdapter.ViewHolder> implements Filterable {
    /**
     * Rows of this level only; getItemCount treats a null list as empty.
     */
    private List<CategoryDetail> categories;
    private AllCategoryAdapter.CourseDoubtCategorySelectedListener courseDoubtCategorySelectedListener;

    /**
     * Callback for a tap on a leaf row, receiving that category's id and name.
     */
    public interface CourseDoubtCategorySelectedListener {
        void onSelection(String doubtCategoryId, String doubtCategoryName);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView categoryName;
        public ImageView arrowImageView;
        public RecyclerView childrenRecyclerView;

        public ViewHolder(View view) {
            super(view);
            categoryName = view.findViewById(R.id.categoryName);
            arrowImageView = view.findViewById(R.id.arrowImageView);
            childrenRecyclerView = view.findViewById(R.id.childrenRecyclerView);
            // The layout manager and divider are set once per holder, because each
            // addItemDecoration call adds another decoration and doing this on every bind would
            // stack dividers.
            childrenRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
            childrenRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(view.getContext()));
        }
    }

    public AllCategoryAdapter(List<CategoryDetail> categories, CourseDoubtCategorySelectedListener courseDoubtCategorySelectedListener) {
        this.categories = categories;
        this.courseDoubtCategorySelectedListener = courseDoubtCategorySelectedListener;
    }

    @Override
    public AllCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_category_dynamic_list, parent, false);
        return new AllCategoryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AllCategoryAdapter.ViewHolder holder, int position) {
        final CategoryDetail category = categories.get(position);
        holder.categoryName.setText(category.getCategoryName());
        // A recycled holder may still show an earlier row's expanded list, so every bind starts
        // collapsed.
        holder.childrenRecyclerView.setVisibility(View.GONE);
        holder.arrowImageView.setVisibility(category.getChildren() != null && category.getHasChild() > 0 ? View.VISIBLE : View.GONE);

        holder.categoryName.setOnClickListener(v -> {
            // A row counts as expandable only when its children list is non-null and hasChild is
            // above zero, the same test that shows the arrow; e.g. hasChild 2 with a null list
            // falls through to the selection branch.
            if (category.getChildren() != null && category.getHasChild() > 0) {
                if (holder.childrenRecyclerView.getVisibility() == View.GONE) {
                    holder.childrenRecyclerView.setVisibility(View.VISIBLE);
                    // A fresh child adapter is built from category.getChildren() on each expand
                    // and shares this adapter's listener.
                    AllCategoryAdapter childrenAdapter = new AllCategoryAdapter(category.getChildren(), courseDoubtCategorySelectedListener);
                    holder.childrenRecyclerView.setAdapter(childrenAdapter);
                } else {
                    holder.childrenRecyclerView.setVisibility(View.GONE);
                }
            } else {
                // With a null listener, leaf taps do nothing.
                if (this.courseDoubtCategorySelectedListener != null) {
                    this.courseDoubtCategorySelectedListener.onSelection(category.getId(), category.getCategoryName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (this.categories != null) {
            return this.categories.size();
        }
        return 0;
    }

    @Override
    public Filter getFilter() {
        return null;
    }
}
