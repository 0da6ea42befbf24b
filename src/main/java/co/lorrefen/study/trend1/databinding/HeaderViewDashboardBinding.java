/*
 * Binds the header_view_dashboard layout to typed fields. inflate builds the view tree from that
 * layout, optionally adds it to a parent, and passes the root to bind. bind looks up twenty child
 * views by resource id in a fixed order and hands them, with the root, to the private constructor.
 * The first id that is not found stops the chain, and its resource name is reported in a
 * NullPointerException. The object keeps no other state: each field refers to a view inside the
 * tree whose root getRoot returns.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorrefen.study.trend1.R;

import com.ferfalk.simplesearchview.SimpleSearchView;
import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every public field is final and non-null once an instance exists, because bind is the only
 * caller of the private constructor and it passes only views it has found; callers can use the
 * fields without null checks.
 */
public final class HeaderViewDashboardBinding implements ViewBinding {
    /**
     * The AppBarLayout from the Material library; it is the first lookup in bind, so if it is
     * absent it is reported before any other missing view.
     */
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final ImageButton clearTextButton;
    @NonNull
    public final ImageView headerBackButton;
    @NonNull
    public final RelativeLayout headerLogoImageView;
    @NonNull
    public final ImageView headerMenuButton;
    @NonNull
    public final ImageButton headerSearchButton;
    @NonNull
    public final EditText headerSearchEditText;
    @NonNull
    public final TextView headerStreamTextView;
    @NonNull
    public final TextView headerSuperStreamTextView;
    @NonNull
    public final TextView headerTitleTextView;
    @NonNull
    public final RelativeLayout menuRelativeLayout;
    @NonNull
    public final LinearLayout navRow1;
    @NonNull
    public final ImageView notificationBellButton;
    @NonNull
    public final RelativeLayout searchBarRelativeLayout;
    /**
     * Typed as the SimpleSearchView widget from its library; the cast in bind throws
     * ClassCastException if the view under R.id.searchView is of another class.
     */
    @NonNull
    public final SimpleSearchView searchView;
    @NonNull
    public final RelativeLayout streamContainerView;
    /**
     * streamImage is typed CircleImageView while streamImage1 is a plain ImageView; bind casts
     * each found view to its declared type, so swapping the two classes in the layout fails with
     * ClassCastException rather than a missing-view error.
     */
    @NonNull
    public final CircleImageView streamImage;
    @NonNull
    public final ImageView streamImage1;
    @NonNull
    public final FrameLayout toolbarContainer;
    @NonNull
    public final ImageView whatsappchannelButton;
    /**
     * Private and exposed only through getRoot; it is the view passed to bind, cast to
     * LinearLayout, so the layout's top-level element must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Only stores references and does no checks of its own; it relies on bind having found every
     * argument.
     */
    private HeaderViewDashboardBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar, @NonNull ImageButton clearTextButton, @NonNull ImageView headerBackButton, @NonNull RelativeLayout headerLogoImageView, @NonNull ImageView headerMenuButton, @NonNull ImageButton headerSearchButton, @NonNull EditText headerSearchEditText, @NonNull TextView headerStreamTextView, @NonNull TextView headerSuperStreamTextView, @NonNull TextView headerTitleTextView, @NonNull RelativeLayout menuRelativeLayout, @NonNull LinearLayout navRow1, @NonNull ImageView notificationBellButton, @NonNull RelativeLayout searchBarRelativeLayout, @NonNull SimpleSearchView searchView, @NonNull RelativeLayout streamContainerView, @NonNull CircleImageView streamImage, @NonNull ImageView streamImage1, @NonNull FrameLayout toolbarContainer, @NonNull ImageView whatsappchannelButton) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.clearTextButton = clearTextButton;
        this.headerBackButton = headerBackButton;
        this.headerLogoImageView = headerLogoImageView;
        this.headerMenuButton = headerMenuButton;
        this.headerSearchButton = headerSearchButton;
        this.headerSearchEditText = headerSearchEditText;
        this.headerStreamTextView = headerStreamTextView;
        this.headerSuperStreamTextView = headerSuperStreamTextView;
        this.headerTitleTextView = headerTitleTextView;
        this.menuRelativeLayout = menuRelativeLayout;
        this.navRow1 = navRow1;
        this.notificationBellButton = notificationBellButton;
        this.searchBarRelativeLayout = searchBarRelativeLayout;
        this.searchView = searchView;
        this.streamContainerView = streamContainerView;
        this.streamImage = streamImage;
        this.streamImage1 = streamImage1;
        this.toolbarContainer = toolbarContainer;
        this.whatsappchannelButton = whatsappchannelButton;
    }

    /**
     * Returns the LinearLayout given to bind, narrowing the View type of the ViewBinding interface
     * so callers need no cast.
     */
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the inflater has no container to derive the root's layout parameters from,
     * and nothing is attached.
     */
    @NonNull
    public static HeaderViewDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets LayoutInflater build layout parameters suited to that container for the
     * root. The false flag keeps the root unattached, so inflate returns the layout's own root
     * rather than parent, and that root is what bind needs.
     */
    @NonNull
    public static HeaderViewDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.header_view_dashboard, parent, false);
        // Attaching by hand after inflation keeps root as the inflated view; when attachToParent
        // is true, parent must be non-null because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already inflated view, not only one from inflate. Each lookup uses
     * ViewBindings.findChildViewById, which searches the descendants of rootView but not rootView
     * itself.
     */
    @NonNull
    public static HeaderViewDashboardBinding bind(@NonNull View rootView) {
        // Holds the resource id of the first view found missing; each else branch sets it and
        // control falls through to the single throw at the end, so only one name is reported.
        int id;
        View view = rootView;
        // Lookups run in field order, and each runs only if all earlier ones succeeded. Example:
        // if both headerMenuButton and searchView are absent, the chain stops at headerMenuButton,
        // id becomes R.id.headerMenuButton, and searchView is never searched.
        AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.appbar);
        if (appbar != null) {
            ImageButton clearTextButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.clearTextButton);
            if (clearTextButton != null) {
                ImageView headerBackButton = (ImageView) ViewBindings.findChildViewById(view, R.id.headerBackButton);
                if (headerBackButton != null) {
                    RelativeLayout headerLogoImageView = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.headerLogoImageView);
                    if (headerLogoImageView != null) {
                        ImageView headerMenuButton = (ImageView) ViewBindings.findChildViewById(view, R.id.headerMenuButton);
                        if (headerMenuButton != null) {
                            ImageButton headerSearchButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.headerSearchButton);
                            if (headerSearchButton != null) {
                                EditText headerSearchEditText = (EditText) ViewBindings.findChildViewById(view, R.id.headerSearchEditText);
                                if (headerSearchEditText != null) {
                                    TextView headerStreamTextView = (TextView) ViewBindings.findChildViewById(view, R.id.headerStreamTextView);
                                    if (headerStreamTextView != null) {
                                        TextView headerSuperStreamTextView = (TextView) ViewBindings.findChildViewById(view, R.id.headerSuperStreamTextView);
                                        if (headerSuperStreamTextView != null) {
                                            TextView headerTitleTextView = (TextView) ViewBindings.findChildViewById(view, R.id.headerTitleTextView);
                                            if (headerTitleTextView != null) {
                                                RelativeLayout menuRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.menuRelativeLayout);
                                                if (menuRelativeLayout != null) {
                                                    // Field names are camel-case forms of the layout
                                                    // ids, so nav_row1 becomes navRow1 and
                                                    // toolbar_container becomes toolbarContainer; the
                                                    // lookup itself always uses the underscore id.
                                                    LinearLayout navRow1 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.nav_row1);
                                                    if (navRow1 != null) {
                                                        ImageView notificationBellButton = (ImageView) ViewBindings.findChildViewById(view, R.id.notificationBellButton);
                                                        if (notificationBellButton != null) {
                                                            RelativeLayout searchBarRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.searchBarRelativeLayout);
                                                            if (searchBarRelativeLayout != null) {
                                                                SimpleSearchView searchView = (SimpleSearchView) ViewBindings.findChildViewById(view, R.id.searchView);
                                                                if (searchView != null) {
                                                                    RelativeLayout streamContainerView = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.streamContainerView);
                                                                    if (streamContainerView != null) {
                                                                        CircleImageView streamImage = (CircleImageView) ViewBindings.findChildViewById(view, R.id.streamImage);
                                                                        if (streamImage != null) {
                                                                            ImageView streamImage1 = (ImageView) ViewBindings.findChildViewById(view, R.id.streamImage1);
                                                                            if (streamImage1 != null) {
                                                                                FrameLayout toolbarContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.toolbar_container);
                                                                                if (toolbarContainer != null) {
                                                                                    ImageView whatsappchannelButton = (ImageView) ViewBindings.findChildViewById(view, R.id.whatsappchannelButton);
                                                                                    if (whatsappchannelButton != null) {
                                                                                        // Reached only when all twenty lookups succeeded;
                                                                                        // the root is cast to LinearLayout here, so a root
                                                                                        // of another class throws ClassCastException even
                                                                                        // though every child exists.
                                                                                        return new HeaderViewDashboardBinding((LinearLayout) view, appbar, clearTextButton, headerBackButton, headerLogoImageView, headerMenuButton, headerSearchButton, headerSearchEditText, headerStreamTextView, headerSuperStreamTextView, headerTitleTextView, menuRelativeLayout, navRow1, notificationBellButton, searchBarRelativeLayout, searchView, streamContainerView, streamImage, streamImage1, toolbarContainer, whatsappchannelButton);
                                                                                    }
                                                                                    // The else branches set id in the reverse order of
                                                                                    // the lookups, because each one closes the nested if
                                                                                    // of a single lookup; this one pairs with the
                                                                                    // innermost check.
                                                                                    id = R.id.whatsappchannelButton;
                                                                                } else {
                                                                                    id = R.id.toolbar_container;
                                                                                }
                                                                            } else {
                                                                                id = R.id.streamImage1;
                                                                            }
                                                                        } else {
                                                                            id = R.id.streamImage;
                                                                        }
                                                                    } else {
                                                                        id = R.id.streamContainerView;
                                                                    }
                                                                } else {
                                                                    id = R.id.searchView;
                                                                }
                                                            } else {
                                                                id = R.id.searchBarRelativeLayout;
                                                            }
                                                        } else {
                                                            id = R.id.notificationBellButton;
                                                        }
                                                    } else {
                                                        id = R.id.nav_row1;
                                                    }
                                                } else {
                                                    id = R.id.menuRelativeLayout;
                                                }
                                            } else {
                                                id = R.id.headerTitleTextView;
                                            }
                                        } else {
                                            id = R.id.headerSuperStreamTextView;
                                        }
                                    } else {
                                        id = R.id.headerStreamTextView;
                                    }
                                } else {
                                    id = R.id.headerSearchEditText;
                                }
                            } else {
                                id = R.id.headerSearchButton;
                            }
                        } else {
                            id = R.id.headerMenuButton;
                        }
                    } else {
                        id = R.id.headerLogoImageView;
                    }
                } else {
                    id = R.id.headerBackButton;
                }
            } else {
                id = R.id.clearTextButton;
            }
        } else {
            // Pairs with the outermost check: when appbar is missing, no other lookup has run.
            id = R.id.appbar;
        }
        // getResourceName gives the full resource name, so a missing appbar yields a message
        // ending in id/appbar.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
