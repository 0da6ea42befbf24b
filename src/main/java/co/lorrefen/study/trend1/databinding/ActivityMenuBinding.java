/*
 * Binds R.layout.activity_menu, whose root is a DrawerLayout holding a content frame and a
 * NavigationView with header, menu and logout containers. inflate builds the tree, and bind
 * resolves the named children, throwing with the resource name of the first id it can't find.
 * rootView and drawerLayout refer to the same root object.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorrefen.study.trend1.R;

import com.google.android.material.navigation.NavigationView;

public final class ActivityMenuBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * This is the same object as rootView, exposed again under the drawer's own name.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final LinearLayout logoutView;

  @NonNull
  public final LinearLayout menusLinearLayout;

  @NonNull
  public final NavigationView navView;

  private ActivityMenuBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout contentFrame,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout headerView,
      @NonNull LinearLayout logoutView, @NonNull LinearLayout menusLinearLayout,
      @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.drawerLayout = drawerLayout;
    this.headerView = headerView;
    this.logoutView = logoutView;
    this.menusLinearLayout = menusLinearLayout;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching returns the layout's root, which bind needs.
    // Attaching, when asked, happens only afterwards through addView.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    int id;
    // When a required child is missing, the breaks leave this block with id set to that child's
    // id.
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The drawer is the root itself, so it is cast rather than searched for, since
      // findChildViewById only looks among the root's descendants. A root that isn't a
      // DrawerLayout throws ClassCastException here, before the remaining lookups run.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.headerView;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.logoutView;
      LinearLayout logoutView = ViewBindings.findChildViewById(rootView, id);
      if (logoutView == null) {
        break missingId;
      }

      id = R.id.menusLinearLayout;
      LinearLayout menusLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (menusLinearLayout == null) {
        break missingId;
      }

      id = R.id.nav_view;
      // nav_view is the last lookup, so it is reported only when every earlier view exists.
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityMenuBinding((DrawerLayout) rootView, contentFrame, drawerLayout,
          headerView, logoutView, menusLinearLayout, navView);
    }
    // The message carries the full resource name of the id that stopped the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
