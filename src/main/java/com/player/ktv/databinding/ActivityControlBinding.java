/*
 * Binds the control screen layout, holding seventeen child views beside the RelativeLayout root:
 * two frame layouts, eight image views, an inner relative layout, two seek bars and four text
 * views. inflate loads the layout and hands it to bind, which finds each child by id in a fixed
 * order and only then builds the object through the private constructor. A layout lacking any of
 * these ids cannot be bound, because bind throws instead of returning a partly filled binding.
 */
package com.player.ktv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.player.ktv.R;

public final class ActivityControlBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind requires it to be a RelativeLayout and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flPlay;

  @NonNull
  public final FrameLayout flVolume;

  @NonNull
  public final ImageView ivBackFast;

  @NonNull
  public final ImageView ivGoFast;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final ImageView ivVolume;

  /**
   * Found by id like the other children, separately from the root RelativeLayout held in rootView.
   */
  @NonNull
  public final RelativeLayout rlBoot;

  /**
   * No range or listener is set on the seek bars here; bind only stores the views it found.
   */
  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final SeekBar sbVoice;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvSeparate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  /**
   * Takes every view already checked non-null by bind, in the same order as the fields are
   * declared.
   */
  private ActivityControlBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flPlay,
      @NonNull FrameLayout flVolume, @NonNull ImageView ivBackFast, @NonNull ImageView ivGoFast,
      @NonNull ImageView ivMute, @NonNull ImageView ivNext, @NonNull ImageView ivPause,
      @NonNull ImageView ivPlay, @NonNull ImageView ivPre, @NonNull ImageView ivVolume,
      @NonNull RelativeLayout rlBoot, @NonNull SeekBar sbProgress, @NonNull SeekBar sbVoice,
      @NonNull TextView tvCurrent, @NonNull TextView tvSeparate, @NonNull TextView tvTitle,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.flPlay = flPlay;
    this.flVolume = flVolume;
    this.ivBackFast = ivBackFast;
    this.ivGoFast = ivGoFast;
    this.ivMute = ivMute;
    this.ivNext = ivNext;
    this.ivPause = ivPause;
    this.ivPlay = ivPlay;
    this.ivPre = ivPre;
    this.ivVolume = ivVolume;
    this.rlBoot = rlBoot;
    this.sbProgress = sbProgress;
    this.sbVoice = sbVoice;
    this.tvCurrent = tvCurrent;
    this.tvSeparate = tvSeparate;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with a null parent and no attaching, so the root gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the inflated root; attaching is done separately
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityControlBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported by id.
    int id;
    // Lookup order decides which id is reported: if both iv_mute and tv_total are missing, the
    // break happens at iv_mute, the fifth lookup, and tv_total is never checked.
    missingId: {
      id = R.id.fl_play;
      FrameLayout flPlay = ViewBindings.findChildViewById(rootView, id);
      if (flPlay == null) {
        break missingId;
      }

      id = R.id.fl_volume;
      FrameLayout flVolume = ViewBindings.findChildViewById(rootView, id);
      if (flVolume == null) {
        break missingId;
      }

      id = R.id.iv_back_fast;
      ImageView ivBackFast = ViewBindings.findChildViewById(rootView, id);
      if (ivBackFast == null) {
        break missingId;
      }

      id = R.id.iv_go_fast;
      ImageView ivGoFast = ViewBindings.findChildViewById(rootView, id);
      if (ivGoFast == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_pre;
      ImageView ivPre = ViewBindings.findChildViewById(rootView, id);
      if (ivPre == null) {
        break missingId;
      }

      id = R.id.iv_volume;
      ImageView ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      id = R.id.rl_boot;
      RelativeLayout rlBoot = ViewBindings.findChildViewById(rootView, id);
      if (rlBoot == null) {
        break missingId;
      }

      id = R.id.sb_progress;
      SeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.sb_voice;
      SeekBar sbVoice = ViewBindings.findChildViewById(rootView, id);
      if (sbVoice == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_separate;
      TextView tvSeparate = ViewBindings.findChildViewById(rootView, id);
      if (tvSeparate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new ActivityControlBinding((RelativeLayout) rootView, flPlay, flVolume, ivBackFast,
          ivGoFast, ivMute, ivNext, ivPause, ivPlay, ivPre, ivVolume, rlBoot, sbProgress, sbVoice,
          tvCurrent, tvSeparate, tvTitle, tvTotal);
    }
    // id still holds the value set just before the failed lookup, so the message names that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
