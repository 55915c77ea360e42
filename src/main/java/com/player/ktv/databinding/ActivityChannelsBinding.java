/*
 * Binds the channels screen layout: inflate loads the layout and hands it to bind, which looks up
 * the title text, toolbar, app bar and recycler view under the root, keeps them in final fields,
 * and exposes the ConstraintLayout root through getRoot. Callers either inflate or call bind on a
 * view already inflated from the same layout, and both paths throw if a required view is absent.
 */
package com.player.ktv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.player.ktv.R;

public final class ActivityChannelsBinding implements ViewBinding {
  /**
   * Root of the layout, reachable only through getRoot; bind casts the given view to
   * ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activityChannelsTitle;

  @NonNull
  public final Toolbar activityChannelsToolbar;

  @NonNull
  public final AppBarLayout channelsAppBarLayout;

  @NonNull
  public final RecyclerView channelsRecyclerView;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityChannelsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityChannelsTitle, @NonNull Toolbar activityChannelsToolbar,
      @NonNull AppBarLayout channelsAppBarLayout, @NonNull RecyclerView channelsRecyclerView) {
    this.rootView = rootView;
    this.activityChannelsTitle = activityChannelsTitle;
    this.activityChannelsToolbar = activityChannelsToolbar;
    this.channelsAppBarLayout = channelsAppBarLayout;
    this.channelsRecyclerView = channelsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is created without parent layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_channels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChannelsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.activity_channels_title;
      TextView activityChannelsTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityChannelsTitle == null) {
        break missingId;
      }

      id = R.id.activity_channels_toolbar;
      Toolbar activityChannelsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityChannelsToolbar == null) {
        break missingId;
      }

      id = R.id.channelsAppBarLayout;
      AppBarLayout channelsAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (channelsAppBarLayout == null) {
        break missingId;
      }

      id = R.id.channels_recycler_view;
      RecyclerView channelsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (channelsRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityChannelsBinding((ConstraintLayout) rootView, activityChannelsTitle,
          activityChannelsToolbar, channelsAppBarLayout, channelsRecyclerView);
    }
    // Turns the numeric id of the first missing view into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
