/*
 * Binds the shimmer_match_item layout, a CardView showing a match time and a logo and name for
 * each of two teams, and exposes those five children as final fields. Both inflate overloads route
 * through bind, which checks the five ids in field order and stops at the first absent one. The
 * private constructor sets every field once, so a binding exists only when every child was found.
 */
package com.player.ktv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.player.ktv.R;

public final class ShimmerMatchItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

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

  private ShimmerMatchItemBinding(@NonNull CardView rootView, @NonNull TextView matchTime,
      @NonNull ImageView teamOneLogo, @NonNull TextView teamOneName,
      @NonNull ImageView teamTwoLogo, @NonNull TextView teamTwoName) {
    this.rootView = rootView;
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
  public static ShimmerMatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerMatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true it must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.shimmer_match_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerMatchItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, leaving id set to the view that was missing;
    // later ids are not checked.
    missingId: {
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

      // Reached only when all five lookups succeeded; a root that is not a CardView makes the cast
      // throw.
      return new ShimmerMatchItemBinding((CardView) rootView, matchTime, teamOneLogo, teamOneName,
          teamTwoLogo, teamTwoName);
    }
    // For example, if match_time and team_one_logo exist but team_one_name does not, id holds
    // team_one_name and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
