/*
 * Gives typed access to the movie_item layout: a background ImageView, a second ImageView and a
 * title TextView inside a CardView root. The inflate overloads create the tree and delegate to
 * bind, which looks up background, image and title in that order. bind returns a binding only when
 * all three exist, and otherwise throws with the first missing name. The fields are final, so each
 * binding stays tied to one inflated item view.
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

public final class MovieItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView movieItemBackground;

  @NonNull
  public final ImageView movieItemImage;

  @NonNull
  public final TextView movieItemTitle;

  private MovieItemBinding(@NonNull CardView rootView, @NonNull ImageView movieItemBackground,
      @NonNull ImageView movieItemImage, @NonNull TextView movieItemTitle) {
    this.rootView = rootView;
    this.movieItemBackground = movieItemBackground;
    this.movieItemImage = movieItemImage;
    this.movieItemTitle = movieItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Calling without a parent produces a detached root that has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate. The root is added below only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.movie_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieItemBinding bind(@NonNull View rootView) {
    int id;
    // Both image fields are ImageView, so their ids alone tell them apart. A null on either one
    // breaks out with that id kept.
    missingId: {
      id = R.id.movie_item_background;
      ImageView movieItemBackground = ViewBindings.findChildViewById(rootView, id);
      if (movieItemBackground == null) {
        break missingId;
      }

      id = R.id.movie_item_image;
      ImageView movieItemImage = ViewBindings.findChildViewById(rootView, id);
      if (movieItemImage == null) {
        break missingId;
      }

      // The title is checked last, so it is reported only when both images were found.
      id = R.id.movie_item_title;
      TextView movieItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (movieItemTitle == null) {
        break missingId;
      }

      // The CardView cast runs after every child is found; a layout with another root type throws
      // a ClassCastException here.
      return new MovieItemBinding((CardView) rootView, movieItemBackground, movieItemImage,
          movieItemTitle);
    }
    // The resource name, such as movie_item_title, takes the place of the integer id in the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
