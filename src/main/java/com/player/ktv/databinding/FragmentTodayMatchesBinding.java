/*
 * Gives typed access to the fragment_today_matches layout: a notice CardView, a "no matches"
 * TextView and a RecyclerView inside a ConstraintLayout root. inflate creates the tree and
 * forwards its root to bind. bind looks up the three children in a fixed order and builds the
 * binding only when all three are present. The fields are final, so a binding keeps pointing at
 * the views of the one tree it was bound to.
 */
package com.player.ktv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.player.ktv.R;

public final class FragmentTodayMatchesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView noticeCard;

  @NonNull
  public final TextView textViewTodayNoMatches;

  @NonNull
  public final RecyclerView todayMatchesRecycleView;

  private FragmentTodayMatchesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView noticeCard, @NonNull TextView textViewTodayNoMatches,
      @NonNull RecyclerView todayMatchesRecycleView) {
    this.rootView = rootView;
    this.noticeCard = noticeCard;
    this.textViewTodayNoMatches = textViewTodayNoMatches;
    this.todayMatchesRecycleView = todayMatchesRecycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTodayMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodayMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater itself. When attachToParent is true, addView does
    // it, and a null parent then fails there.
    View root = inflater.inflate(R.layout.fragment_today_matches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodayMatchesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id set to that view. For
    // example, if notice_card is found but text_view_today_no_matches is not, id is that
    // TextView's id when the exception is built, and today_matches_recycle_view is never searched.
    missingId: {
      id = R.id.notice_card;
      CardView noticeCard = ViewBindings.findChildViewById(rootView, id);
      if (noticeCard == null) {
        break missingId;
      }

      id = R.id.text_view_today_no_matches;
      TextView textViewTodayNoMatches = ViewBindings.findChildViewById(rootView, id);
      if (textViewTodayNoMatches == null) {
        break missingId;
      }

      id = R.id.today_matches_recycle_view;
      RecyclerView todayMatchesRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (todayMatchesRecycleView == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentTodayMatchesBinding((ConstraintLayout) rootView, noticeCard,
          textViewTodayNoMatches, todayMatchesRecycleView);
    }
    // The message carries the resource name rather than the raw integer, which tells which of the
    // three views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
