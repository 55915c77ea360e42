/*
 * Binds the splash screen's layout to typed fields: a ConstraintLayout root with a progress bar, a
 * logo image and title and description texts. inflate builds the activity_splash tree and passes
 * it to bind, which checks each child in order and throws naming the first missing id. The root is
 * exposed twice, through getRoot and through splashRootLayout, and both refer to the same view
 * object.
 */
package com.player.ktv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.player.ktv.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView splashIvLogo;

  @NonNull
  public final ConstraintLayout splashRootLayout;

  @NonNull
  public final TextView splashTvDescription;

  @NonNull
  public final TextView splashTvTitle;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progress, @NonNull ImageView splashIvLogo,
      @NonNull ConstraintLayout splashRootLayout, @NonNull TextView splashTvDescription,
      @NonNull TextView splashTvTitle) {
    this.rootView = rootView;
    this.progress = progress;
    this.splashIvLogo = splashIvLogo;
    this.splashRootLayout = splashRootLayout;
    this.splashTvDescription = splashTvDescription;
    this.splashTvTitle = splashTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call so the layout root is returned; addView then does the
    // attaching, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Four lookups can fail here; with progress and logo found but splash_tv_description missing,
    // id holds R.id.splash_tv_description when the block is left and splash_tv_title is not
    // checked.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.splash_iv_logo;
      ImageView splashIvLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashIvLogo == null) {
        break missingId;
      }

      // Not looked up like the others: this field is the root view itself, and
      // ViewBindings.findChildViewById searches only beneath the root, so the root is taken by
      // cast and needs no null check.
      ConstraintLayout splashRootLayout = (ConstraintLayout) rootView;

      id = R.id.splash_tv_description;
      TextView splashTvDescription = ViewBindings.findChildViewById(rootView, id);
      if (splashTvDescription == null) {
        break missingId;
      }

      id = R.id.splash_tv_title;
      TextView splashTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (splashTvTitle == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, progress, splashIvLogo,
          splashRootLayout, splashTvDescription, splashTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
