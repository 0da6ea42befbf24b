/*
 * Binds the include_yt_player_bottom_download_controls layout to typed fields. inflate builds the
 * tree and passes the root to bind, which treats the root itself as bottomControllerLayout and
 * finds five children by id: a text view, two card views and two linear layouts. The first child
 * not found ends bind with a NullPointerException naming its id. On success, the root is stored
 * both as rootView and as bottomControllerLayout.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorrefen.study.trend1.R;

public final class IncludeYtPlayerBottomDownloadControlsBinding implements ViewBinding {
    /**
     * Same object as the root returned by getRoot; it is set without any lookup.
     */
    @NonNull
    public final LinearLayout bottomControllerLayout;
    @NonNull
    public final TextView downloadButton;
    @NonNull
    public final LinearLayout downloadButtonContainer;
    /**
     * Both PDF controls are typed as CardView; the casts in bind throw ClassCastException if their
     * ids belong to views of another class.
     */
    @NonNull
    public final CardView downloadPDFButton;
    @NonNull
    public final LinearLayout titleLayout;
    @NonNull
    public final CardView viewPDFButton;
    @NonNull
    private final LinearLayout rootView;

    private IncludeYtPlayerBottomDownloadControlsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomControllerLayout, @NonNull TextView downloadButton, @NonNull LinearLayout downloadButtonContainer, @NonNull CardView downloadPDFButton, @NonNull LinearLayout titleLayout, @NonNull CardView viewPDFButton) {
        this.rootView = rootView;
        this.bottomControllerLayout = bottomControllerLayout;
        this.downloadButton = downloadButton;
        this.downloadButtonContainer = downloadButtonContainer;
        this.downloadPDFButton = downloadPDFButton;
        this.titleLayout = titleLayout;
        this.viewPDFButton = viewPDFButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static IncludeYtPlayerBottomDownloadControlsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeYtPlayerBottomDownloadControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the root's layout parameters; any attaching happens below through
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.include_yt_player_bottom_download_controls, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run downloadButton, downloadButtonContainer, downloadPDFButton, title_layout,
     * viewPDFButton, and each runs only if the one before succeeded.
     */
    @NonNull
    public static IncludeYtPlayerBottomDownloadControlsBinding bind(@NonNull View rootView) {
        View view = rootView;
        // The root is cast, not searched, because findChildViewById only looks beneath the root.
        // The cast happens before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException even when all children are present.
        LinearLayout bottomControllerLayout = (LinearLayout) view;
        TextView downloadButton = (TextView) ViewBindings.findChildViewById(view, R.id.downloadButton);
        if (downloadButton != null) {
            LinearLayout downloadButtonContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.downloadButtonContainer);
            if (downloadButtonContainer != null) {
                CardView downloadPDFButton = (CardView) ViewBindings.findChildViewById(view, R.id.downloadPDFButton);
                if (downloadPDFButton != null) {
                    // The layout id is title_layout; the field uses its camel-case form,
                    // titleLayout.
                    LinearLayout titleLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.title_layout);
                    if (titleLayout != null) {
                        CardView viewPDFButton = (CardView) ViewBindings.findChildViewById(view, R.id.viewPDFButton);
                        if (viewPDFButton != null) {
                            // bottomControllerLayout fills both the rootView and the
                            // bottomControllerLayout parameters.
                            return new IncludeYtPlayerBottomDownloadControlsBinding(bottomControllerLayout, bottomControllerLayout, downloadButton, downloadButtonContainer, downloadPDFButton, titleLayout, viewPDFButton);
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.viewPDFButton)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.title_layout)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.downloadPDFButton)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.downloadButtonContainer)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.downloadButton)));
    }
}
