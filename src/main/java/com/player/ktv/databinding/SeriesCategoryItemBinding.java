/*
 * Holds typed references to the views of the series category item layout: a CardView root holding
 * a background image, a foreground image and a title. Both inflate overloads and direct calls
 * funnel into bind, which looks up every required child and only then builds the holder. The
 * fields are final, so the references stay tied to the one view tree they were bound from.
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

public final class SeriesCategoryItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView seriesCategoryItemBackground;

  @NonNull
  public final ImageView seriesCategoryItemImage;

  @NonNull
  public final TextView seriesCategoryItemTitle;

  private SeriesCategoryItemBinding(@NonNull CardView rootView,
      @NonNull ImageView seriesCategoryItemBackground, @NonNull ImageView seriesCategoryItemImage,
      @NonNull TextView seriesCategoryItemTitle) {
    this.rootView = rootView;
    this.seriesCategoryItemBackground = seriesCategoryItemBackground;
    this.seriesCategoryItemImage = seriesCategoryItemImage;
    this.seriesCategoryItemTitle = seriesCategoryItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SeriesCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeriesCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root from it, while false
    // keeps the root detached and makes inflate return the root rather than the parent; attaching
    // is then done by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.series_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeriesCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first absent
    // view; for example, with the background found but the image absent, the exception names
    // series_category_item_image.
    missingId: {
      id = R.id.series_category_item_background;
      ImageView seriesCategoryItemBackground = ViewBindings.findChildViewById(rootView, id);
      if (seriesCategoryItemBackground == null) {
        break missingId;
      }

      id = R.id.series_category_item_image;
      ImageView seriesCategoryItemImage = ViewBindings.findChildViewById(rootView, id);
      if (seriesCategoryItemImage == null) {
        break missingId;
      }

      id = R.id.series_category_item_title;
      TextView seriesCategoryItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (seriesCategoryItemTitle == null) {
        break missingId;
      }

      return new SeriesCategoryItemBinding((CardView) rootView, seriesCategoryItemBackground,
          seriesCategoryItemImage, seriesCategoryItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
