/*
 * Binds the prepare_media layout, a LinearLayout root holding a download button and a title text
 * view, and exposes both children as final fields. Inflating hands the new root to bind, which
 * looks up each child by id in a fixed order and either builds the binding or throws, naming the
 * first missing id.
 */
package com.player.ktv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.player.ktv.R;

public final class PrepareMediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button prepareButtonDownload;

  @NonNull
  public final TextView updateDialogTitle;

  private PrepareMediaBinding(@NonNull LinearLayout rootView,
      @NonNull Button prepareButtonDownload, @NonNull TextView updateDialogTitle) {
    this.rootView = rootView;
    this.prepareButtonDownload = prepareButtonDownload;
    this.updateDialogTitle = updateDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrepareMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrepareMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.prepare_media, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrepareMediaBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the shared error path, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.prepare_button_download;
      Button prepareButtonDownload = ViewBindings.findChildViewById(rootView, id);
      if (prepareButtonDownload == null) {
        break missingId;
      }

      id = R.id.update_dialog_title;
      TextView updateDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateDialogTitle == null) {
        break missingId;
      }

      return new PrepareMediaBinding((LinearLayout) rootView, prepareButtonDownload,
          updateDialogTitle);
    }
    // getResourceName turns the numeric id into its package:type/name string; for example, if the
    // button is found but the title is not, the message ends in id/update_dialog_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
