/*
 * Binds the main screen layout: a RelativeLayout root holding a title text view, toolbar, app bar,
 * bottom navigation bar and a fragment container. inflate loads the layout and passes it to bind,
 * which finds the five children by id and builds the binding only when all are present, otherwise
 * throwing a NullPointerException naming the first absent id.
 */
package com.player.ktv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.player.ktv.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root view exposed through getRoot; typed RelativeLayout because bind casts the layout root to
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView activityMainTitle;

  @NonNull
  public final Toolbar activityMainToolbar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BottomNavigationView bottomBar;

  /**
   * The fragment container is bound here only as a view; this class creates and attaches no
   * fragment.
   */
  @NonNull
  public final FragmentContainerView navHostFragment;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView activityMainTitle, @NonNull Toolbar activityMainToolbar,
      @NonNull AppBarLayout appBarLayout, @NonNull BottomNavigationView bottomBar,
      @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.activityMainTitle = activityMainTitle;
    this.activityMainToolbar = activityMainToolbar;
    this.appBarLayout = appBarLayout;
    this.bottomBar = bottomBar;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent, so the root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching; the optional attach below needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.activity_main_title;
      TextView activityMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityMainTitle == null) {
        break missingId;
      }

      id = R.id.activity_main_toolbar;
      Toolbar activityMainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityMainToolbar == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      BottomNavigationView bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // Last lookup: a missing nav_host_fragment is reported only after the four earlier views
      // have all been found.
      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, activityMainTitle,
          activityMainToolbar, appBarLayout, bottomBar, navHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
