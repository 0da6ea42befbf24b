/*
 * Binds the include_exo_player_media3_live_waiting_for_live layout. inflate creates the tree and
 * passes its root to bind, which finds four child views by id and then builds the binding with the
 * root in two roles. A missing child ends bind with a NullPointerException naming that id.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorrefen.study.trend1.R;

public final class IncludeExoPlayerMedia3LiveWaitingForLiveBinding implements ViewBinding {
    @NonNull
    public final ImageView clockIcon;
    @NonNull
    public final TextView countdownTimer;
    @NonNull
    public final TextView subText;
    @NonNull
    public final TextView titleText;
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Holds the same object as rootView, because bind passes the root for both; no separate lookup
     * runs for it, and it equals what getRoot returns.
     */
    @NonNull
    public final RelativeLayout waitingWindowLayout;

    private IncludeExoPlayerMedia3LiveWaitingForLiveBinding(@NonNull RelativeLayout rootView, @NonNull ImageView clockIcon, @NonNull TextView countdownTimer, @NonNull TextView subText, @NonNull TextView titleText, @NonNull RelativeLayout waitingWindowLayout) {
        this.rootView = rootView;
        this.clockIcon = clockIcon;
        this.countdownTimer = countdownTimer;
        this.subText = subText;
        this.titleText = titleText;
        this.waitingWindowLayout = waitingWindowLayout;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static IncludeExoPlayerMedia3LiveWaitingForLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeExoPlayerMedia3LiveWaitingForLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here; attaching happens below so that root stays
        // the inflated layout's own root.
        View root = inflater.inflate(R.layout.include_exo_player_media3_live_waiting_for_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Unlike the other bindings here, each missing view throws in its own branch instead of
     * through a shared id variable. Lookups go clockIcon, countdownTimer, subText, titleText, so
     * the first absent one in that order is named.
     */
    @NonNull
    public static IncludeExoPlayerMedia3LiveWaitingForLiveBinding bind(@NonNull View rootView) {
        View view = rootView;
        ImageView clockIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.clockIcon);
        if (clockIcon != null) {
            TextView countdownTimer = (TextView) ViewBindings.findChildViewById(view, R.id.countdownTimer);
            if (countdownTimer != null) {
                TextView subText = (TextView) ViewBindings.findChildViewById(view, R.id.subText);
                if (subText != null) {
                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.titleText);
                    if (titleText != null) {
                        // Both the root argument and waitingWindowLayout come from the same cast,
                        // so a root that is not a RelativeLayout throws ClassCastException only
                        // after all four children were found.
                        return new IncludeExoPlayerMedia3LiveWaitingForLiveBinding((RelativeLayout) view, clockIcon, countdownTimer, subText, titleText, (RelativeLayout) view);
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.titleText)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.subText)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.countdownTimer)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.clockIcon)));
    }
}
