/*
 * Wraps the fragment_matches layout, exposing its material TabLayout and its ViewPager2 as typed
 * fields alongside the ConstraintLayout root. Callers either inflate the layout here, which then
 * binds it, or bind a tree that already exists. bind looks up the tab layout and then the pager,
 * and throws naming the first one that is absent.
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

public final class FragmentMatchesBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout fragmentMatchesTabLayout;

  @NonNull
  public final ViewPager2 fragmentMatchesViewPager;

  private FragmentMatchesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout fragmentMatchesTabLayout, @NonNull ViewPager2 fragmentMatchesViewPager) {
    this.rootView = rootView;
    this.fragmentMatchesTabLayout = fragmentMatchesTabLayout;
    this.fragmentMatchesViewPager = fragmentMatchesViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and parent only shapes the layout params. Attaching happens
    // below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_matches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.fragment_matches_tab_layout;
      // A view with this id that is not a TabLayout fails with ClassCastException at this
      // assignment instead of counting as missing.
      TabLayout fragmentMatchesTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMatchesTabLayout == null) {
        break missingId;
      }

      id = R.id.fragment_matches_view_pager;
      // The same holds here: a view with this id must be a ViewPager2. When both ids are absent,
      // the tab layout's id is the one reported, because it is checked first.
      ViewPager2 fragmentMatchesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMatchesViewPager == null) {
        break missingId;
      }

      return new FragmentMatchesBinding((ConstraintLayout) rootView, fragmentMatchesTabLayout,
          fragmentMatchesViewPager);
    }
    // Builds the message from the resource name of the id recorded just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
