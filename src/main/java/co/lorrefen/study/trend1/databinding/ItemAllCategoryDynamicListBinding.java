/*
 * Binds the item_all_category_dynamic_list layout. inflate builds the tree, and bind finds an
 * arrow image, a category name label and a nested RecyclerView below the LinearLayout root. A
 * missing child stops bind with a NullPointerException naming the first absent id, in that order.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorrefen.study.trend1.R;

public final class ItemAllCategoryDynamicListBinding implements ViewBinding {
    @NonNull
    public final ImageView arrowImageView;
    @NonNull
    public final TextView categoryName;
    /**
     * bind only looks this RecyclerView up; it sets neither an adapter nor a layout manager on it.
     */
    @NonNull
    public final RecyclerView childrenRecyclerView;
    @NonNull
    private final LinearLayout rootView;

    private ItemAllCategoryDynamicListBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowImageView, @NonNull TextView categoryName, @NonNull RecyclerView childrenRecyclerView) {
        this.rootView = rootView;
        this.arrowImageView = arrowImageView;
        this.categoryName = categoryName;
        this.childrenRecyclerView = childrenRecyclerView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemAllCategoryDynamicListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAllCategoryDynamicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters; attaching, if requested, is done by addView
        // below.
        View root = inflater.inflate(R.layout.item_all_category_dynamic_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAllCategoryDynamicListBinding bind(@NonNull View rootView) {
        // Records which lookup failed so one throw statement can report it; for example, with
        // categoryName absent, id becomes R.id.categoryName and childrenRecyclerView is never
        // searched.
        int id;
        View view = rootView;
        ImageView arrowImageView = (ImageView) ViewBindings.findChildViewById(view, R.id.arrowImageView);
        if (arrowImageView != null) {
            TextView categoryName = (TextView) ViewBindings.findChildViewById(view, R.id.categoryName);
            if (categoryName != null) {
                RecyclerView childrenRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.childrenRecyclerView);
                if (childrenRecyclerView != null) {
                    // The root is cast to LinearLayout only here, after all three children were
                    // found.
                    return new ItemAllCategoryDynamicListBinding((LinearLayout) view, arrowImageView, categoryName, childrenRecyclerView);
                }
                id = R.id.childrenRecyclerView;
            } else {
                id = R.id.categoryName;
            }
        } else {
            id = R.id.arrowImageView;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
