/*
 * Binds the series item layout, a CardView containing background and foreground images plus label
 * and title texts. Inflating and binding both end in bind, which checks the four children in a
 * fixed order and either returns a holder with all of them or throws. A caller can keep the holder
 * with its item view and reach the children through the public fields without searching again.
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

public final class SeriesItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView seriesItemBackground;

  @NonNull
  public final ImageView seriesItemImage;

  @NonNull
  public final TextView seriesItemLabel;

  @NonNull
  public final TextView seriesItemTitle;

  private SeriesItemBinding(@NonNull CardView rootView, @NonNull ImageView seriesItemBackground,
      @NonNull ImageView seriesItemImage, @NonNull TextView seriesItemLabel,
      @NonNull TextView seriesItemTitle) {
    this.rootView = rootView;
    this.seriesItemBackground = seriesItemBackground;
    this.seriesItemImage = seriesItemImage;
    this.seriesItemLabel = seriesItemLabel;
    this.seriesItemTitle = seriesItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SeriesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeriesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent only for layout params; it is added afterwards when
    // attachToParent is set, and a null parent with true would fail at addView.
    View root = inflater.inflate(R.layout.series_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeriesItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run background, image, label, title; only the first absent one is reported, because
    // the break leaves the remaining checks unrun.
    missingId: {
      id = R.id.series_item_background;
      ImageView seriesItemBackground = ViewBindings.findChildViewById(rootView, id);
      if (seriesItemBackground == null) {
        break missingId;
      }

      id = R.id.series_item_image;
      ImageView seriesItemImage = ViewBindings.findChildViewById(rootView, id);
      if (seriesItemImage == null) {
        break missingId;
      }

      id = R.id.series_item_label;
      TextView seriesItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (seriesItemLabel == null) {
        break missingId;
      }

      id = R.id.series_item_title;
      TextView seriesItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (seriesItemTitle == null) {
        break missingId;
      }

      // The root is cast to CardView here, so binding a view whose root is another type throws
      // ClassCastException even when all four children are present.
      return new SeriesItemBinding((CardView) rootView, seriesItemBackground, seriesItemImage,
          seriesItemLabel, seriesItemTitle);
    }
    // getResourceName turns the numeric ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
