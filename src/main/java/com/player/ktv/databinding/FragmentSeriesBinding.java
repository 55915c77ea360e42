/*
 * Gives typed access to the views of the fragment_series layout: a ConstraintLayout root holding
 * one RecyclerView. Both inflate overloads build the view tree and pass its root to bind. bind is
 * the single place where the child lookup and the missing-view check happen, so a binding that is
 * returned always holds a non-null RecyclerView.
 */
package com.player.ktv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.player.ktv.R;

public final class FragmentSeriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView seriesFragmentRecyclerView;

  private FragmentSeriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView seriesFragmentRecyclerView) {
    this.rootView = rootView;
    this.seriesFragmentRecyclerView = seriesFragmentRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout parameters from a container and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters.
    // Attaching is left to addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeriesBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup returns null, the code breaks out of this labeled block and skips the return.
    // id then still names the RecyclerView, and the code after the block reports it.
    missingId: {
      id = R.id.series_fragment_recycler_view;
      RecyclerView seriesFragmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (seriesFragmentRecyclerView == null) {
        break missingId;
      }

      return new FragmentSeriesBinding((ConstraintLayout) rootView, seriesFragmentRecyclerView);
    }
    // The numeric id is turned into its resource name, so the exception message names the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
