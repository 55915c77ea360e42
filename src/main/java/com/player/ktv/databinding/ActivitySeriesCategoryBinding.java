/*
 * Binds the series category screen's layout to typed fields: a ConstraintLayout root with a title
 * text, a toolbar, an AppBarLayout and a RecyclerView. inflate builds the activity_series_category
 * tree and delegates to bind, which looks up each view in a fixed order; the holder is created
 * only when all four are found, otherwise a NullPointerException names the first missing id. Its
 * fields are final, so one holder belongs to one view tree.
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

public final class ActivitySeriesCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activitySeriesTitle;

  @NonNull
  public final Toolbar activitySeriesToolbar;

  @NonNull
  public final AppBarLayout seriesAppBarLayout;

  @NonNull
  public final RecyclerView seriesCategoryRecyclerView;

  private ActivitySeriesCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activitySeriesTitle, @NonNull Toolbar activitySeriesToolbar,
      @NonNull AppBarLayout seriesAppBarLayout,
      @NonNull RecyclerView seriesCategoryRecyclerView) {
    this.rootView = rootView;
    this.activitySeriesTitle = activitySeriesTitle;
    this.activitySeriesToolbar = activitySeriesToolbar;
    this.seriesAppBarLayout = seriesAppBarLayout;
    this.seriesCategoryRecyclerView = seriesCategoryRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeriesCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent the root gets no container layout params and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeriesCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the inflater returns the layout root itself; attaching
    // happens by hand afterward, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_series_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeriesCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out with id still set to it; for example, with the title and
    // toolbar present but seriesAppBarLayout absent, the message names seriesAppBarLayout and the
    // recycler view is never checked.
    missingId: {
      id = R.id.activity_series_title;
      TextView activitySeriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (activitySeriesTitle == null) {
        break missingId;
      }

      id = R.id.activity_series_toolbar;
      Toolbar activitySeriesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activitySeriesToolbar == null) {
        break missingId;
      }

      id = R.id.seriesAppBarLayout;
      AppBarLayout seriesAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (seriesAppBarLayout == null) {
        break missingId;
      }

      id = R.id.series_category_recycler_view;
      RecyclerView seriesCategoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (seriesCategoryRecyclerView == null) {
        break missingId;
      }

      // The cast fixes ConstraintLayout as the required root type; a different root would throw
      // ClassCastException here.
      return new ActivitySeriesCategoryBinding((ConstraintLayout) rootView, activitySeriesTitle,
          activitySeriesToolbar, seriesAppBarLayout, seriesCategoryRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
