/*
 * Binds the player screen's layout, a ConstraintLayout root holding an error text, a loading
 * progress bar and an ExoPlayer PlayerView, to typed fields. inflate builds the activity_player
 * tree and passes it to bind, which looks the three views up in order and either returns the
 * holder or throws naming the first missing id.
 */
package com.player.ktv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.player.ktv.R;

public final class ActivityPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView exoError;

  @NonNull
  public final ProgressBar exoLoadingProgress;

  @NonNull
  public final PlayerView videoView;

  private ActivityPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView exoError,
      @NonNull ProgressBar exoLoadingProgress, @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.exoError = exoError;
    this.exoLoadingProgress = exoLoadingProgress;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done afterward by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters only for the error: if exo_error and exo_loading_progress are present but
    // video_view is absent, the break leaves id at R.id.video_view and the exception names that
    // view.
    missingId: {
      id = R.id.exo_error;
      TextView exoError = ViewBindings.findChildViewById(rootView, id);
      if (exoError == null) {
        break missingId;
      }

      id = R.id.exo_loading_progress;
      ProgressBar exoLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoLoadingProgress == null) {
        break missingId;
      }

      id = R.id.video_view;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout makes that the required root type of the layout.
      return new ActivityPlayerBinding((ConstraintLayout) rootView, exoError, exoLoadingProgress,
          videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
