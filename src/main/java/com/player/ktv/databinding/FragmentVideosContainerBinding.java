/*
 * Gives typed access to the fragment_videos_container layout: a TabLayout and a ViewPager2 under a
 * ConstraintLayout root. inflate builds the hierarchy and defers to bind. bind finds the tab strip
 * first and then the pager, and returns a binding only if both exist, so callers can use either
 * field without a null check.
 */
package com.player.ktv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.player.ktv.R;

public final class FragmentVideosContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout fragmentVideosTabLayout;

  @NonNull
  public final ViewPager2 fragmentVideosViewPager;

  private FragmentVideosContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout fragmentVideosTabLayout, @NonNull ViewPager2 fragmentVideosViewPager) {
    this.rootView = rootView;
    this.fragmentVideosTabLayout = fragmentVideosTabLayout;
    this.fragmentVideosViewPager = fragmentVideosViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideosContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no container, so the root has no parent layout parameters until
    // something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideosContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. With attachToParent true the root is added to parent
    // below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_videos_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideosContainerBinding bind(@NonNull View rootView) {
    int id;
    // If the TabLayout is missing, the code breaks out before the pager is searched, and the error
    // reports fragment_videos_tab_layout.
    missingId: {
      id = R.id.fragment_videos_tab_layout;
      TabLayout fragmentVideosTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVideosTabLayout == null) {
        break missingId;
      }

      id = R.id.fragment_videos_view_pager;
      // findChildViewById is generic, so the type comes from the assignment. A view with this id
      // that is not a ViewPager2 causes a ClassCastException instead of a null.
      ViewPager2 fragmentVideosViewPager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVideosViewPager == null) {
        break missingId;
      }

      return new FragmentVideosContainerBinding((ConstraintLayout) rootView,
          fragmentVideosTabLayout, fragmentVideosViewPager);
    }
    // This point is reached only through a break, so id always holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
