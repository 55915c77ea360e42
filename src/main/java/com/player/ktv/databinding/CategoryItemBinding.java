/*
 * Binds one category list item, a CardView root with an image and a title text, to typed fields.
 * inflate builds the category_item tree and bind checks the two children in order, returning the
 * holder or throwing with the first missing id.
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

public final class CategoryItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView categoryItemImage;

  @NonNull
  public final TextView categoryItemTitle;

  private CategoryItemBinding(@NonNull CardView rootView, @NonNull ImageView categoryItemImage,
      @NonNull TextView categoryItemTitle) {
    this.rootView = rootView;
    this.categoryItemImage = categoryItemImage;
    this.categoryItemTitle = categoryItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the item get layout params suited to that container
    // without being added to it; addView runs only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If the image is missing the title is not checked; id stays R.id.category_item_image and the
    // exception names it.
    missingId: {
      id = R.id.category_item_image;
      ImageView categoryItemImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryItemImage == null) {
        break missingId;
      }

      id = R.id.category_item_title;
      TextView categoryItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryItemTitle == null) {
        break missingId;
      }

      // The root must be a CardView or this cast throws ClassCastException.
      return new CategoryItemBinding((CardView) rootView, categoryItemImage, categoryItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
