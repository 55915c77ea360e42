/*
 * Binds the trending movie item layout: a CardView root with a background image, a poster image
 * and a title. Every path into the class passes through bind, which resolves the three children by
 * ID, fails on the first absent one and otherwise builds a holder whose final fields keep those
 * views for reuse.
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

public final class TrendingMovieItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView trendMovieItemBackground;

  @NonNull
  public final ImageView trendMovieItemImage;

  @NonNull
  public final TextView trendMovieItemTitle;

  private TrendingMovieItemBinding(@NonNull CardView rootView,
      @NonNull ImageView trendMovieItemBackground, @NonNull ImageView trendMovieItemImage,
      @NonNull TextView trendMovieItemTitle) {
    this.rootView = rootView;
    this.trendMovieItemBackground = trendMovieItemBackground;
    this.trendMovieItemImage = trendMovieItemImage;
    this.trendMovieItemTitle = trendMovieItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TrendingMovieItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrendingMovieItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately, and with
    // attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.trending_movie_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrendingMovieItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so after a break id holds the first ID
    // not found: background, then image, then title.
    missingId: {
      id = R.id.trend_movie_item_background;
      ImageView trendMovieItemBackground = ViewBindings.findChildViewById(rootView, id);
      if (trendMovieItemBackground == null) {
        break missingId;
      }

      id = R.id.trend_movie_item_image;
      ImageView trendMovieItemImage = ViewBindings.findChildViewById(rootView, id);
      if (trendMovieItemImage == null) {
        break missingId;
      }

      id = R.id.trend_movie_item_title;
      TextView trendMovieItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (trendMovieItemTitle == null) {
        break missingId;
      }

      // Casts the root to CardView; a root of another type throws ClassCastException.
      return new TrendingMovieItemBinding((CardView) rootView, trendMovieItemBackground,
          trendMovieItemImage, trendMovieItemTitle);
    }
    // Builds the exception text from the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
