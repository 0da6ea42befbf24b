/*
 * Gives typed, direct references to the views of the login screen so callers don't look each one
 * up by id. inflate builds the view tree from R.layout.activity_login and passes its root to bind.
 * bind finds each required child, stops at the first one that is absent, and otherwise builds the
 * holder. The root must be a ScrollView, because bind casts it to that type.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorrefen.study.trend1.R;

import com.github.leandroborgesferreira.loadingbutton.customViews.CircularProgressButton;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button forgotButton;

  /**
   * This is a library button type rather than a plain Button, so the id in the layout has to point
   * at that widget class for the lookup in bind to succeed.
   */
  @NonNull
  public final CircularProgressButton loginButton;

  @NonNull
  public final EditText mobileNumberEditText;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final ImageView passwordShowHideImageView;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final LinearLayout registerLayout;

  @NonNull
  public final ImageView topImageView;

  private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull Button forgotButton,
      @NonNull CircularProgressButton loginButton, @NonNull EditText mobileNumberEditText,
      @NonNull EditText passwordEditText, @NonNull ImageView passwordShowHideImageView,
      @NonNull Button registerButton, @NonNull LinearLayout registerLayout,
      @NonNull ImageView topImageView) {
    this.rootView = rootView;
    this.forgotButton = forgotButton;
    this.loginButton = loginButton;
    this.mobileNumberEditText = mobileNumberEditText;
    this.passwordEditText = passwordEditText;
    this.passwordShowHideImageView = passwordShowHideImageView;
    this.registerButton = registerButton;
    this.registerLayout = registerLayout;
    this.topImageView = topImageView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater take layout params from the parent while
    // still returning the layout's own root, not the parent. The view is attached only by the
    // explicit addView below, so bind always receives the new root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that after a break it still holds the id of the
    // lookup that failed, and the error message can name it.
    int id;
    missingId: {
      // The lookups run in this fixed order, so when several views are missing only the first one
      // in this order is reported.
      id = R.id.forgotButton;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id. The assignment also casts the result, so a view of another type under this id throws
      // ClassCastException.
      Button forgotButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotButton == null) {
        break missingId;
      }

      id = R.id.loginButton;
      CircularProgressButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.mobileNumberEditText;
      EditText mobileNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberEditText == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordShowHideImageView;
      ImageView passwordShowHideImageView = ViewBindings.findChildViewById(rootView, id);
      if (passwordShowHideImageView == null) {
        break missingId;
      }

      id = R.id.registerButton;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.registerLayout;
      LinearLayout registerLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerLayout == null) {
        break missingId;
      }

      id = R.id.topImageView;
      ImageView topImageView = ViewBindings.findChildViewById(rootView, id);
      if (topImageView == null) {
        break missingId;
      }

      // This is reached only when all eight lookups are non-null.
      return new ActivityLoginBinding((ScrollView) rootView, forgotButton, loginButton,
          mobileNumberEditText, passwordEditText, passwordShowHideImageView, registerButton,
          registerLayout, topImageView);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
