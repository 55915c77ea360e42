/*
 * Binds the search screen's layout to typed fields: a ConstraintLayout root with a RecyclerView, a
 * toolbar and an AppBarLayout. inflate creates the activity_search tree and passes it to bind;
 * bind checks each view in turn and either returns a holder whose fields are fixed for its
 * lifetime or throws a NullPointerException naming the first id not found.
 */
package com.player.ktv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.player.ktv.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView activitySearchRecycleView;

  @NonNull
  public final Toolbar activitySearchToolbar;

  @NonNull
  public final AppBarLayout searchAppBarActivity;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView activitySearchRecycleView, @NonNull Toolbar activitySearchToolbar,
      @NonNull AppBarLayout searchAppBarActivity) {
    this.rootView = rootView;
    this.activitySearchRecycleView = activitySearchRecycleView;
    this.activitySearchToolbar = activitySearchToolbar;
    this.searchAppBarActivity = searchAppBarActivity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; with attachToParent true it must be non-null
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Views are checked recycler view, toolbar, app bar; if the toolbar is missing, the recycler
    // view has already been found, id holds R.id.activity_search_toolbar at the break, and the app
    // bar is never looked up.
    missingId: {
      id = R.id.activity_search_recycle_view;
      RecyclerView activitySearchRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchRecycleView == null) {
        break missingId;
      }

      id = R.id.activity_search_toolbar;
      Toolbar activitySearchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchToolbar == null) {
        break missingId;
      }

      id = R.id.searchAppBarActivity;
      AppBarLayout searchAppBarActivity = ViewBindings.findChildViewById(rootView, id);
      if (searchAppBarActivity == null) {
        break missingId;
      }

      return new ActivitySearchBinding((ConstraintLayout) rootView, activitySearchRecycleView,
          activitySearchToolbar, searchAppBarActivity);
    }
    // getResourceName turns the failed integer id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
