/*
 * Gives typed access to the match_item layout: eleven child views under a CardView root, namely
 * team names and logos, time, status, channel, commenter, a champion label, a details LinearLayout
 * and a separator. inflate builds the tree and passes its root to bind. bind resolves the children
 * one after another in alphabetical field order and stops at the first that is absent. A returned
 * binding therefore has every field filled, and a failure names exactly one missing view.
 */
package com.player.ktv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.player.ktv.R;

public final class MatchItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView matchChampion;

  @NonNull
  public final TextView matchChannel;

  @NonNull
  public final TextView matchCommenter;

  @NonNull
  public final LinearLayout matchExtraDetailsLayout;

  /**
   * Typed as a plain View, so any kind of view with this id is accepted; the other fields require
   * their exact widget type.
   */
  @NonNull
  public final View matchSeparatorView;

  @NonNull
  public final TextView matchStatues;

  @NonNull
  public final TextView matchTime;

  @NonNull
  public final ImageView teamOneLogo;

  @NonNull
  public final TextView teamOneName;

  @NonNull
  public final ImageView teamTwoLogo;

  @NonNull
  public final TextView teamTwoName;

  /**
   * The parameters follow the same order as the lookups in bind, and each argument is stored
   * unchanged in its final field.
   */
  private MatchItemBinding(@NonNull CardView rootView, @NonNull TextView matchChampion,
      @NonNull TextView matchChannel, @NonNull TextView matchCommenter,
      @NonNull LinearLayout matchExtraDetailsLayout, @NonNull View matchSeparatorView,
      @NonNull TextView matchStatues, @NonNull TextView matchTime, @NonNull ImageView teamOneLogo,
      @NonNull TextView teamOneName, @NonNull ImageView teamTwoLogo,
      @NonNull TextView teamTwoName) {
    this.rootView = rootView;
    this.matchChampion = matchChampion;
    this.matchChannel = matchChannel;
    this.matchCommenter = matchCommenter;
    this.matchExtraDetailsLayout = matchExtraDetailsLayout;
    this.matchSeparatorView = matchSeparatorView;
    this.matchStatues = matchStatues;
    this.matchTime = matchTime;
    this.teamOneLogo = teamOneLogo;
    this.teamOneName = teamOneName;
    this.teamTwoLogo = teamTwoLogo;
    this.teamTwoName = teamTwoName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the CardView root is inflated detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater. The addView below adds the root to parent only on
    // request and needs parent to be non-null then.
    View root = inflater.inflate(R.layout.match_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchItemBinding bind(@NonNull View rootView) {
    int id;
    // With eleven lookups, the first null wins. For example, if match_time and team_two_logo are
    // both missing, the search stops at match_time, and team_two_logo is never checked.
    missingId: {
      id = R.id.match_champion;
      TextView matchChampion = ViewBindings.findChildViewById(rootView, id);
      if (matchChampion == null) {
        break missingId;
      }

      id = R.id.match_channel;
      TextView matchChannel = ViewBindings.findChildViewById(rootView, id);
      if (matchChannel == null) {
        break missingId;
      }

      id = R.id.match_commenter;
      TextView matchCommenter = ViewBindings.findChildViewById(rootView, id);
      if (matchCommenter == null) {
        break missingId;
      }

      id = R.id.match_extra_details_layout;
      // findChildViewById takes its type from the assignment, so a view with this id that is not a
      // LinearLayout raises a ClassCastException instead of reaching the missing-view path.
      LinearLayout matchExtraDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchExtraDetailsLayout == null) {
        break missingId;
      }

      id = R.id.match_separator_view;
      // Because the target type is View, this lookup can fail only when the id is absent, not
      // because of a type mismatch.
      View matchSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (matchSeparatorView == null) {
        break missingId;
      }

      id = R.id.match_statues;
      TextView matchStatues = ViewBindings.findChildViewById(rootView, id);
      if (matchStatues == null) {
        break missingId;
      }

      id = R.id.match_time;
      TextView matchTime = ViewBindings.findChildViewById(rootView, id);
      if (matchTime == null) {
        break missingId;
      }

      id = R.id.team_one_logo;
      ImageView teamOneLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamOneLogo == null) {
        break missingId;
      }

      id = R.id.team_one_name;
      TextView teamOneName = ViewBindings.findChildViewById(rootView, id);
      if (teamOneName == null) {
        break missingId;
      }

      id = R.id.team_two_logo;
      ImageView teamTwoLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamTwoLogo == null) {
        break missingId;
      }

      id = R.id.team_two_name;
      TextView teamTwoName = ViewBindings.findChildViewById(rootView, id);
      if (teamTwoName == null) {
        break missingId;
      }

      // The root is cast to CardView only after all eleven children have been found; a different
      // root type fails here.
      return new MatchItemBinding((CardView) rootView, matchChampion, matchChannel, matchCommenter,
          matchExtraDetailsLayout, matchSeparatorView, matchStatues, matchTime, teamOneLogo,
          teamOneName, teamTwoLogo, teamTwoName);
    }
    // Only one id is reported. Other views that are also missing show up only after this one is
    // added to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
