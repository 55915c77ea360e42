/*
 * Gives typed access to the fragment_tomorrow_matches layout: a ConstraintLayout root holding a
 * notice CardView, a "no matches" TextView and a RecyclerView. The inflate overloads only create
 * the view tree. Every lookup and every failure happens in bind, which either returns a binding
 * whose three fields are all non-null or throws. notice_card is searched for only inside the given
 * root, so the same id used in other layouts does not clash here.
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

public final class FragmentTomorrowMatchesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView noticeCard;

  @NonNull
  public final TextView textViewTomorrowNoMatches;

  @NonNull
  public final RecyclerView tomorrowMatchesRecycleView;

  private FragmentTomorrowMatchesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView noticeCard, @NonNull TextView textViewTomorrowNoMatches,
      @NonNull RecyclerView tomorrowMatchesRecycleView) {
    this.rootView = rootView;
    this.noticeCard = noticeCard;
    this.textViewTomorrowNoMatches = textViewTomorrowNoMatches;
    this.tomorrowMatchesRecycleView = tomorrowMatchesRecycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTomorrowMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and no attach request. The root is returned detached and
    // without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTomorrowMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards separates two things: picking up layout
    // parameters from the parent, and adding the root to it.
    View root = inflater.inflate(R.layout.fragment_tomorrow_matches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTomorrowMatchesBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps to the end of this block with id left at the view that was missing.
    // The code after the block can then report that view without any extra bookkeeping.
    missingId: {
      id = R.id.notice_card;
      CardView noticeCard = ViewBindings.findChildViewById(rootView, id);
      if (noticeCard == null) {
        break missingId;
      }

      id = R.id.text_view_tomorrow_no_matches;
      TextView textViewTomorrowNoMatches = ViewBindings.findChildViewById(rootView, id);
      if (textViewTomorrowNoMatches == null) {
        break missingId;
      }

      // The RecyclerView is resolved last, so it is looked up only after both the card and the
      // TextView have been found.
      id = R.id.tomorrow_matches_recycle_view;
      RecyclerView tomorrowMatchesRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowMatchesRecycleView == null) {
        break missingId;
      }

      return new FragmentTomorrowMatchesBinding((ConstraintLayout) rootView, noticeCard,
          textViewTomorrowNoMatches, tomorrowMatchesRecycleView);
    }
    // The id is resolved to its full resource name for the error text. For example, if the
    // TextView is absent, the message names text_view_tomorrow_no_matches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
