/*
 * Gives typed access to the two RecyclerViews of the fragment_home layout,
 * fragment_home_recycle_view_best_channels and fragment_home_recycle_view_commons_channels.
 * inflate creates the view tree and passes it to bind. bind finds both lists by id in that order
 * and wraps them with the ConstraintLayout root in an immutable holder. If either list is absent,
 * bind throws instead of returning a partial binding.
 */
package com.player.ktv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.player.ktv.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fragmentHomeRecycleViewBestChannels;

  @NonNull
  public final RecyclerView fragmentHomeRecycleViewCommonsChannels;

  /**
   * Both list parameters have the same type. Swapping them in the call from bind would still
   * compile and would bind each field to the other list.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fragmentHomeRecycleViewBestChannels,
      @NonNull RecyclerView fragmentHomeRecycleViewCommonsChannels) {
    this.rootView = rootView;
    this.fragmentHomeRecycleViewBestChannels = fragmentHomeRecycleViewBestChannels;
    this.fragmentHomeRecycleViewCommonsChannels = fragmentHomeRecycleViewCommonsChannels;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's own layout attributes are not turned into params and the view
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The best-channels list is checked first, so when both ids are absent the message names
    // fragment_home_recycle_view_best_channels.
    missingId: {
      id = R.id.fragment_home_recycle_view_best_channels;
      RecyclerView fragmentHomeRecycleViewBestChannels = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeRecycleViewBestChannels == null) {
        break missingId;
      }

      id = R.id.fragment_home_recycle_view_commons_channels;
      RecyclerView fragmentHomeRecycleViewCommonsChannels = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeRecycleViewCommonsChannels == null) {
        break missingId;
      }

      return new FragmentHomeBinding((ConstraintLayout) rootView,
          fragmentHomeRecycleViewBestChannels, fragmentHomeRecycleViewCommonsChannels);
    }
    // id still holds the last value assigned, which is the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
