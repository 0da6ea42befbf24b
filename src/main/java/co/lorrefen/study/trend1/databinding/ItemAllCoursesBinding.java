/*
 * Binds the item_all_courses layout to typed fields. inflate builds the tree and hands its root to
 * bind, which searches for eight children by id in turn and uses the root itself as
 * mainLinearLayout. Lookups stop at the first absent id, whose resource name goes into a
 * NullPointerException. Otherwise the private constructor receives the root twice, as rootView and
 * as mainLinearLayout.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorrefen.study.trend1.R;
import co.lorrefen.study.trend1.views.AspectRatioImageView;

public final class ItemAllCoursesBinding implements ViewBinding {
    @NonNull
    public final Button buyButton;
    @NonNull
    public final CardView cardview;
    @NonNull
    public final TextView courseAmount;
    @NonNull
    public final TextView courseName;
    @NonNull
    public final Button groupButton;
    /**
     * Typed as the app's own AspectRatioImageView; the cast in bind throws ClassCastException for
     * any other class under R.id.imageView.
     */
    @NonNull
    public final AspectRatioImageView imageView;
    /**
     * Same object as rootView and as the result of getRoot.
     */
    @NonNull
    public final LinearLayout mainLinearLayout;
    @NonNull
    public final Button playListButton;
    @NonNull
    public final TextView strikeoutPriceTextView;
    @NonNull
    private final LinearLayout rootView;

    private ItemAllCoursesBinding(@NonNull LinearLayout rootView, @NonNull Button buyButton, @NonNull CardView cardview, @NonNull TextView courseAmount, @NonNull TextView courseName, @NonNull Button groupButton, @NonNull AspectRatioImageView imageView, @NonNull LinearLayout mainLinearLayout, @NonNull Button playListButton, @NonNull TextView strikeoutPriceTextView) {
        this.rootView = rootView;
        this.buyButton = buyButton;
        this.cardview = cardview;
        this.courseAmount = courseAmount;
        this.courseName = courseName;
        this.groupButton = groupButton;
        this.imageView = imageView;
        this.mainLinearLayout = mainLinearLayout;
        this.playListButton = playListButton;
        this.strikeoutPriceTextView = strikeoutPriceTextView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemAllCoursesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAllCoursesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the root's layout parameters; attaching, if asked, happens below, and
        // then parent must be non-null.
        View root = inflater.inflate(R.layout.item_all_courses, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAllCoursesBinding bind(@NonNull View rootView) {
        // Set in exactly one else branch before the shared throw; for example, buyButton present
        // but cardview absent gives R.id.cardview and ends the search there.
        int id;
        View view = rootView;
        Button buyButton = (Button) ViewBindings.findChildViewById(view, R.id.buyButton);
        if (buyButton != null) {
            CardView cardview = (CardView) ViewBindings.findChildViewById(view, R.id.cardview);
            if (cardview != null) {
                TextView courseAmount = (TextView) ViewBindings.findChildViewById(view, R.id.courseAmount);
                if (courseAmount != null) {
                    TextView courseName = (TextView) ViewBindings.findChildViewById(view, R.id.courseName);
                    if (courseName != null) {
                        Button groupButton = (Button) ViewBindings.findChildViewById(view, R.id.groupButton);
                        if (groupButton != null) {
                            AspectRatioImageView imageView = (AspectRatioImageView) ViewBindings.findChildViewById(view, R.id.imageView);
                            if (imageView != null) {
                                // Cast from the root rather than searched, because
                                // findChildViewById looks only below the root. It sits mid-chain,
                                // so it runs only after imageView was found and has no failure
                                // branch of its own.
                                LinearLayout mainLinearLayout = (LinearLayout) view;
                                Button playListButton = (Button) ViewBindings.findChildViewById(view, R.id.playListButton);
                                if (playListButton != null) {
                                    TextView strikeoutPriceTextView = (TextView) ViewBindings.findChildViewById(view, R.id.strikeoutPriceTextView);
                                    if (strikeoutPriceTextView != null) {
                                        // The root is cast again for the rootView argument; both
                                        // casts yield the same object.
                                        return new ItemAllCoursesBinding((LinearLayout) view, buyButton, cardview, courseAmount, courseName, groupButton, imageView, mainLinearLayout, playListButton, strikeoutPriceTextView);
                                    }
                                    id = R.id.strikeoutPriceTextView;
                                } else {
                                    id = R.id.playListButton;
                                }
                            } else {
                                id = R.id.imageView;
                            }
                        } else {
                            id = R.id.groupButton;
                        }
                    } else {
                        id = R.id.courseName;
                    }
                } else {
                    id = R.id.courseAmount;
                }
            } else {
                id = R.id.cardview;
            }
        } else {
            id = R.id.buyButton;
        }
        // With the chain stopped at, say, playListButton, the message ends in id/playListButton.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
