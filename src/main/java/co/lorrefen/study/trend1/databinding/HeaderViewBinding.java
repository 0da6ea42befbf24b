/*
 * Binds the header_view layout, a LinearLayout root holding fifteen required views, among them an
 * AppBarLayout, image buttons, an EditText, two TextViews and a SimpleSearchView. Both inflate
 * overloads build the root and delegate to bind. bind looks up every child in a fixed sequence and
 * calls the private constructor only when all fifteen are found. The first absent id ends the
 * lookup and is reported in a NullPointerException, so a layout lacking any one of these views
 * cannot be bound here. The resulting object exposes the views as final fields that never change.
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

public final class HeaderViewBinding implements ViewBinding {
  /**
   * Root of the header tree, kept private and returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Typed as ImageButton, as is headerSearchButton, so a view with this id that is only an
   * ImageView would fail the assignment in bind.
   */
  @NonNull
  public final ImageButton clearTextButton;

  @NonNull
  public final ImageView headerBackButton;

  /**
   * Bound as a RelativeLayout, so the view with this id must be a RelativeLayout or a subclass,
   * not an ImageView.
   */
  @NonNull
  public final RelativeLayout headerLogoImageView;

  @NonNull
  public final ImageView headerMenuButton;

  @NonNull
  public final ImageButton headerSearchButton;

  /**
   * An EditText, so callers can read and change its text and cursor through this field.
   */
  @NonNull
  public final EditText headerSearchEditText;

  @NonNull
  public final TextView headerSuperStreamTextView;

  @NonNull
  public final TextView headerTitleTextView;

  @NonNull
  public final RelativeLayout menuRelativeLayout;

  @NonNull
  public final ImageView notificationBellButton;

  @NonNull
  public final RelativeLayout searchBarRelativeLayout;

  /**
   * SimpleSearchView comes from an external search-view library; the layout must use that class or
   * a subclass under this id.
   */
  @NonNull
  public final SimpleSearchView searchView;

  @NonNull
  public final FrameLayout toolbarContainer;

  @NonNull
  public final ImageView whatsappchannelButton;

  /**
   * Private, so instances exist only through bind, which passes views it has already verified to
   * be non-null.
   */
  private HeaderViewBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageButton clearTextButton, @NonNull ImageView headerBackButton,
      @NonNull RelativeLayout headerLogoImageView, @NonNull ImageView headerMenuButton,
      @NonNull ImageButton headerSearchButton, @NonNull EditText headerSearchEditText,
      @NonNull TextView headerSuperStreamTextView, @NonNull TextView headerTitleTextView,
      @NonNull RelativeLayout menuRelativeLayout, @NonNull ImageView notificationBellButton,
      @NonNull RelativeLayout searchBarRelativeLayout, @NonNull SimpleSearchView searchView,
      @NonNull FrameLayout toolbarContainer, @NonNull ImageView whatsappchannelButton) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.clearTextButton = clearTextButton;
    this.headerBackButton = headerBackButton;
    this.headerLogoImageView = headerLogoImageView;
    this.headerMenuButton = headerMenuButton;
    this.headerSearchButton = headerSearchButton;
    this.headerSearchEditText = headerSearchEditText;
    this.headerSuperStreamTextView = headerSuperStreamTextView;
    this.headerTitleTextView = headerTitleTextView;
    this.menuRelativeLayout = menuRelativeLayout;
    this.notificationBellButton = notificationBellButton;
    this.searchBarRelativeLayout = searchBarRelativeLayout;
    this.searchView = searchView;
    this.toolbarContainer = toolbarContainer;
    this.whatsappchannelButton = whatsappchannelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent, when given, only supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.header_view, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderViewBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // The fifteen lookups run in a fixed order; with headerSearchEditText and searchView both
    // missing, id holds R.id.headerSearchEditText when the block is left.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.clearTextButton;
      ImageButton clearTextButton = ViewBindings.findChildViewById(rootView, id);
      if (clearTextButton == null) {
        break missingId;
      }

      id = R.id.headerBackButton;
      ImageView headerBackButton = ViewBindings.findChildViewById(rootView, id);
      if (headerBackButton == null) {
        break missingId;
      }

      id = R.id.headerLogoImageView;
      RelativeLayout headerLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (headerLogoImageView == null) {
        break missingId;
      }

      id = R.id.headerMenuButton;
      ImageView headerMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (headerMenuButton == null) {
        break missingId;
      }

      id = R.id.headerSearchButton;
      ImageButton headerSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (headerSearchButton == null) {
        break missingId;
      }

      id = R.id.headerSearchEditText;
      EditText headerSearchEditText = ViewBindings.findChildViewById(rootView, id);
      if (headerSearchEditText == null) {
        break missingId;
      }

      id = R.id.headerSuperStreamTextView;
      TextView headerSuperStreamTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerSuperStreamTextView == null) {
        break missingId;
      }

      id = R.id.headerTitleTextView;
      TextView headerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleTextView == null) {
        break missingId;
      }

      id = R.id.menuRelativeLayout;
      RelativeLayout menuRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuRelativeLayout == null) {
        break missingId;
      }

      id = R.id.notificationBellButton;
      ImageView notificationBellButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationBellButton == null) {
        break missingId;
      }

      id = R.id.searchBarRelativeLayout;
      RelativeLayout searchBarRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBarRelativeLayout == null) {
        break missingId;
      }

      // The generic lookup is assigned to SimpleSearchView, so a view of another type under this
      // id throws ClassCastException here instead of reaching the missing-view path.
      id = R.id.searchView;
      SimpleSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.whatsappchannelButton;
      ImageView whatsappchannelButton = ViewBindings.findChildViewById(rootView, id);
      if (whatsappchannelButton == null) {
        break missingId;
      }

      // The cast of the root happens only after all fifteen lookups succeed, so missing children
      // are always reported before a wrong root type.
      return new HeaderViewBinding((LinearLayout) rootView, appbar, clearTextButton, headerBackButton,
          headerLogoImageView, headerMenuButton, headerSearchButton, headerSearchEditText,
          headerSuperStreamTextView, headerTitleTextView, menuRelativeLayout, notificationBellButton,
          searchBarRelativeLayout, searchView, toolbarContainer, whatsappchannelButton);
    }
    // Runs only after a break; getResourceName maps the last assigned id to its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
