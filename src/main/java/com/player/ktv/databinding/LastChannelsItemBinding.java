/*
 * Gives typed access to the last_channels_item layout: an ImageView and a TextView named
 * bestChannelsItemImage and bestChannelsItemTitle, whose root is a CardView. inflate builds the
 * tree and hands its root to bind. bind resolves the image and then the title, and throws with the
 * name of the first one that is absent. A returned binding always holds both views, and getRoot
 * gives back the CardView itself.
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

public final class LastChannelsItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView bestChannelsItemImage;

  @NonNull
  public final TextView bestChannelsItemTitle;

  private LastChannelsItemBinding(@NonNull CardView rootView,
      @NonNull ImageView bestChannelsItemImage, @NonNull TextView bestChannelsItemTitle) {
    this.rootView = rootView;
    this.bestChannelsItemImage = bestChannelsItemImage;
    this.bestChannelsItemTitle = bestChannelsItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LastChannelsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Calling without a parent produces a detached CardView with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LastChannelsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. addView handles attachment afterwards, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.last_channels_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LastChannelsItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as an early exit. A null lookup skips the constructor call and
    // leaves id pointing at the failed view.
    missingId: {
      id = R.id.best_channels_item_image;
      ImageView bestChannelsItemImage = ViewBindings.findChildViewById(rootView, id);
      if (bestChannelsItemImage == null) {
        break missingId;
      }

      // The title is searched for only after the image was found, so with both missing the message
      // names best_channels_item_image.
      id = R.id.best_channels_item_title;
      TextView bestChannelsItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (bestChannelsItemTitle == null) {
        break missingId;
      }

      // The cast fixes the root type to CardView, matching the return type of getRoot; any other
      // root type raises a ClassCastException.
      return new LastChannelsItemBinding((CardView) rootView, bestChannelsItemImage,
          bestChannelsItemTitle);
    }
    // After a break, id holds the missing view, and its resource name goes into the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
