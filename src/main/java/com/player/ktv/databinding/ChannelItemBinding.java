/*
 * Binds one channel list item, a CardView root holding an image and a title text, to typed fields.
 * inflate creates the channel_item tree and delegates to bind, which finds both children in order
 * and either returns the holder or throws naming the first id it could not find.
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

public final class ChannelItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView channelItemImage;

  @NonNull
  public final TextView channelItemTitle;

  private ChannelItemBinding(@NonNull CardView rootView, @NonNull ImageView channelItemImage,
      @NonNull TextView channelItemTitle) {
    this.rootView = rootView;
    this.channelItemImage = channelItemImage;
    this.channelItemTitle = channelItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, since attach is false; attachment is done below
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.channel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With the image found but channel_item_title absent, the break leaves id at
    // R.id.channel_item_title and the message names it.
    missingId: {
      id = R.id.channel_item_image;
      ImageView channelItemImage = ViewBindings.findChildViewById(rootView, id);
      if (channelItemImage == null) {
        break missingId;
      }

      id = R.id.channel_item_title;
      TextView channelItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (channelItemTitle == null) {
        break missingId;
      }

      return new ChannelItemBinding((CardView) rootView, channelItemImage, channelItemTitle);
    }
    // getResourceName gives the package:type/entry name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
