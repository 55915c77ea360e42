/*
 * Gives typed access to the fragment_yesterday_matches layout: a notice CardView, a "no matches"
 * TextView and a RecyclerView inside a ConstraintLayout root. Instances come from inflate, which
 * builds the view tree and passes the root on, or from bind alone on an existing view. bind
 * resolves the children one after another and gives up at the first that is missing, so a binding
 * is never returned partly filled.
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

public final class FragmentYesterdayMatchesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView noticeCard;

  @NonNull
  public final TextView textViewYesterdayNoMatches;

  @NonNull
  public final RecyclerView yesterdayMatchesRecycleView;

  private FragmentYesterdayMatchesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView noticeCard, @NonNull TextView textViewYesterdayNoMatches,
      @NonNull RecyclerView yesterdayMatchesRecycleView) {
    this.rootView = rootView;
    this.noticeCard = noticeCard;
    this.textViewYesterdayNoMatches = textViewYesterdayNoMatches;
    this.yesterdayMatchesRecycleView = yesterdayMatchesRecycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYesterdayMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach request, the caller gets a detached root and must add it to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYesterdayMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call. The addView below does it only on request, and
    // it needs a non-null parent when asked.
    View root = inflater.inflate(R.layout.fragment_yesterday_matches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYesterdayMatchesBinding bind(@NonNull View rootView) {
    int id;
    // The shared id variable is reassigned before each lookup, so after a break it names exactly
    // the view that failed.
    missingId: {
      id = R.id.notice_card;
      CardView noticeCard = ViewBindings.findChildViewById(rootView, id);
      if (noticeCard == null) {
        break missingId;
      }

      // This lookup runs only after notice_card was found. If both views are missing, the error
      // names the card, not this TextView.
      id = R.id.text_view_yesterday_no_matches;
      TextView textViewYesterdayNoMatches = ViewBindings.findChildViewById(rootView, id);
      if (textViewYesterdayNoMatches == null) {
        break missingId;
      }

      id = R.id.yesterday_matches_recycle_view;
      RecyclerView yesterdayMatchesRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (yesterdayMatchesRecycleView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout after all children are found. A layout with another
      // root type fails here even when every child exists.
      return new FragmentYesterdayMatchesBinding((ConstraintLayout) rootView, noticeCard,
          textViewYesterdayNoMatches, yesterdayMatchesRecycleView);
    }
    // The resource name makes the exception message name the missing view, such as
    // yesterday_matches_recycle_view, rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
