/*
 * Holds typed references to the views of the custom_exo_player_control_view layout, so callers use
 * fields instead of looking views up by id. An instance comes from inflate, which builds the
 * layout and then calls bind, or from bind directly on a view tree that already exists. bind finds
 * all seventeen child views by id in a fixed order. It then either passes every one of them to the
 * private constructor or throws on the first one that is absent. Every field is final and set
 * once, and the object keeps no other state.
 */
package com.player.ktv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.player.ktv.R;

public final class CustomExoPlayerControlViewBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is kept private and exposed only through getRoot, which returns it
   * as its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout barLayout;

  @NonNull
  public final ImageView exoDlna;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageButton exoFfwd;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final TextView exoPosition;

  /**
   * Declared as a plain View, so a view of any type with this id satisfies the lookup in bind.
   */
  @NonNull
  public final View exoProgressPlaceholder;

  @NonNull
  public final ImageButton exoRew;

  @NonNull
  public final ImageView exoSound;

  @NonNull
  public final ImageView exoTrackSelectionView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The five server text views are declared, passed and looked up in alphabetical order of name
   * (Five, Four, One, Three, Two), not in numeric order.
   */
  @NonNull
  public final TextView serverFive;

  @NonNull
  public final TextView serverFour;

  @NonNull
  public final TextView serverOne;

  @NonNull
  public final TextView serverThree;

  @NonNull
  public final TextView serverTwo;

  /**
   * Private, so an instance only comes from bind after every lookup has succeeded, which is what
   * lets every field be marked NonNull. Several parameters share a type: seven TextViews, four
   * ImageButtons and three ImageViews. Swapping two of them in the call from bind would still
   * compile and would bind the wrong views.
   */
  private CustomExoPlayerControlViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout barLayout, @NonNull ImageView exoDlna, @NonNull TextView exoDuration,
      @NonNull ImageButton exoFfwd, @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay,
      @NonNull TextView exoPosition, @NonNull View exoProgressPlaceholder,
      @NonNull ImageButton exoRew, @NonNull ImageView exoSound,
      @NonNull ImageView exoTrackSelectionView, @NonNull LinearLayout linearLayout,
      @NonNull TextView serverFive, @NonNull TextView serverFour, @NonNull TextView serverOne,
      @NonNull TextView serverThree, @NonNull TextView serverTwo) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.exoDlna = exoDlna;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgressPlaceholder = exoProgressPlaceholder;
    this.exoRew = exoRew;
    this.exoSound = exoSound;
    this.exoTrackSelectionView = exoTrackSelectionView;
    this.linearLayout = linearLayout;
    this.serverFive = serverFive;
    this.serverFour = serverFour;
    this.serverOne = serverOne;
    this.serverThree = serverThree;
    this.serverTwo = serverTwo;
  }

  /**
   * Satisfies ViewBinding by returning the same view that was passed to bind, typed as
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root's own layout attributes then get no
   * params from a parent, and the caller must add the view to a hierarchy itself.
   */
  @NonNull
  public static CustomExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is used only so the inflater can build layout
    // params for the root, and attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.custom_exo_player_control_view, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, because addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if bind throws, the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required ids. The root itself must be a
   * ConstraintLayout, or the cast at the end throws ClassCastException after all the lookups pass.
   */
  @NonNull
  public static CustomExoPlayerControlViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labeled block lets every null check jump straight to the error path below with one
    // break, skipping the constructor call. Lookups run in this order, so the reported id is the
    // first absent one: with bar_layout present and exo_dlna absent, the message names exo_dlna.
    missingId: {
      id = R.id.bar_layout;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view of another type with this id throws ClassCastException instead of being
      // treated as missing.
      LinearLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.exo_dlna;
      ImageView exoDlna = ViewBindings.findChildViewById(rootView, id);
      if (exoDlna == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_ffwd;
      ImageButton exoFfwd = ViewBindings.findChildViewById(rootView, id);
      if (exoFfwd == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress_placeholder;
      View exoProgressPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (exoProgressPlaceholder == null) {
        break missingId;
      }

      id = R.id.exo_rew;
      ImageButton exoRew = ViewBindings.findChildViewById(rootView, id);
      if (exoRew == null) {
        break missingId;
      }

      id = R.id.exo_sound;
      ImageView exoSound = ViewBindings.findChildViewById(rootView, id);
      if (exoSound == null) {
        break missingId;
      }

      id = R.id.exo_track_selection_view;
      ImageView exoTrackSelectionView = ViewBindings.findChildViewById(rootView, id);
      if (exoTrackSelectionView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.serverFive;
      TextView serverFive = ViewBindings.findChildViewById(rootView, id);
      if (serverFive == null) {
        break missingId;
      }

      id = R.id.serverFour;
      TextView serverFour = ViewBindings.findChildViewById(rootView, id);
      if (serverFour == null) {
        break missingId;
      }

      id = R.id.serverOne;
      TextView serverOne = ViewBindings.findChildViewById(rootView, id);
      if (serverOne == null) {
        break missingId;
      }

      id = R.id.serverThree;
      TextView serverThree = ViewBindings.findChildViewById(rootView, id);
      if (serverThree == null) {
        break missingId;
      }

      id = R.id.serverTwo;
      TextView serverTwo = ViewBindings.findChildViewById(rootView, id);
      if (serverTwo == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null.
      return new CustomExoPlayerControlViewBinding((ConstraintLayout) rootView, barLayout, exoDlna,
          exoDuration, exoFfwd, exoPause, exoPlay, exoPosition, exoProgressPlaceholder, exoRew,
          exoSound, exoTrackSelectionView, linearLayout, serverFive, serverFour, serverOne,
          serverThree, serverTwo);
    }
    // Turns the recorded numeric id into its full resource name for the message. id still holds
    // the value set just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so code that wants to handle a missing view must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
