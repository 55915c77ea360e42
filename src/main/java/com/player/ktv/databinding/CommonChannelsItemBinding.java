/*
 * Binds one common channels list item, a CardView root with an image and a title text, to typed
 * fields. inflate builds the common_channels_item tree and passes it to bind, which looks up both
 * children in order; only if both exist is the holder created, otherwise a NullPointerException
 * names the first missing id.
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

public final class CommonChannelsItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView commonChannelsItemImage;

  @NonNull
  public final TextView commonChannelsItemTitle;

  private CommonChannelsItemBinding(@NonNull CardView rootView,
      @NonNull ImageView commonChannelsItemImage, @NonNull TextView commonChannelsItemTitle) {
    this.rootView = rootView;
    this.commonChannelsItemImage = commonChannelsItemImage;
    this.commonChannelsItemTitle = commonChannelsItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonChannelsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonChannelsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflated root is returned; when attachToParent is true
    // the parent must be non-null, as addView is called on it directly.
    View root = inflater.inflate(R.layout.common_channels_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonChannelsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The image is checked first, so if both views are missing only common_channels_item_image is
    // reported.
    missingId: {
      id = R.id.common_channels_item_image;
      ImageView commonChannelsItemImage = ViewBindings.findChildViewById(rootView, id);
      if (commonChannelsItemImage == null) {
        break missingId;
      }

      id = R.id.common_channels_item_title;
      TextView commonChannelsItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonChannelsItemTitle == null) {
        break missingId;
      }

      // The root must be a CardView or this cast throws ClassCastException.
      return new CommonChannelsItemBinding((CardView) rootView, commonChannelsItemImage,
          commonChannelsItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
