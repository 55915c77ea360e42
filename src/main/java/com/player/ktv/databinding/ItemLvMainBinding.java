/*
 * Gives typed access to the item_lv_main layout: an ImageView and a TextView under a
 * RelativeLayout root. Both inflate overloads create the view tree and pass it to bind, which
 * checks that both children exist before building the binding. getRoot returns the RelativeLayout
 * itself, so callers get its layout type without casting.
 */
package com.player.ktv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.player.ktv.R;

public final class ItemLvMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDeviceItem;

  @NonNull
  public final TextView tvNameItem;

  private ItemLvMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDeviceItem,
      @NonNull TextView tvNameItem) {
    this.rootView = rootView;
    this.ivDeviceItem = ivDeviceItem;
    this.tvNameItem = tvNameItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLvMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLvMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then optionally calling addView means the root is
    // added at most once. That call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_lv_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLvMainBinding bind(@NonNull View rootView) {
    int id;
    // Each missing child breaks out of the block with id still set to it. The image is checked
    // first, so it is reported even if both views are absent.
    missingId: {
      id = R.id.iv_device_item;
      ImageView ivDeviceItem = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceItem == null) {
        break missingId;
      }

      id = R.id.tv_name_item;
      TextView tvNameItem = ViewBindings.findChildViewById(rootView, id);
      if (tvNameItem == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type causes a ClassCastException here.
      return new ItemLvMainBinding((RelativeLayout) rootView, ivDeviceItem, tvNameItem);
    }
    // The integer id is converted to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
