/*
 * Holds typed references to the twenty-two named child views of the fragment_movies layout: eleven
 * LinearLayouts named layout_..., ten RecyclerViews, and one CarouselRecyclerview for the popular
 * list. inflate creates the tree and calls bind. bind resolves every id in a fixed order, then
 * either builds the holder through the private constructor or throws naming the first absent id.
 * The holder is read-only after construction and keeps no state beyond these references.
 */
package com.player.ktv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jackandphantom.carouselrecyclerview.CarouselRecyclerview;
import com.player.ktv.R;

public final class FragmentMoviesBinding implements ViewBinding {
  /**
   * Root of the tree; exposed only through getRoot as its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields, constructor parameters and lookups all follow alphabetical order of field name. That
   * is why the seven lists from action to horror come before the layouts, and the new, popular,
   * romance and war lists come after them.
   */
  @NonNull
  public final RecyclerView actionMoviesRecyclerView;

  @NonNull
  public final RecyclerView arabicMoviesRecyclerView;

  @NonNull
  public final RecyclerView documentaryMoviesRecyclerView;

  @NonNull
  public final RecyclerView dramaMoviesRecyclerView;

  @NonNull
  public final RecyclerView englishMoviesRecyclerView;

  @NonNull
  public final RecyclerView fictionMoviesRecyclerView;

  @NonNull
  public final RecyclerView horrorMoviesRecyclerView;

  /**
   * There are eleven LinearLayouts, one per category including new and popular. The seven genre
   * names match those of the seven lists above.
   */
  @NonNull
  public final LinearLayout layoutAction;

  @NonNull
  public final LinearLayout layoutArabic;

  @NonNull
  public final LinearLayout layoutDocumentary;

  @NonNull
  public final LinearLayout layoutDrama;

  @NonNull
  public final LinearLayout layoutEnglish;

  @NonNull
  public final LinearLayout layoutFiction;

  @NonNull
  public final LinearLayout layoutHorror;

  @NonNull
  public final LinearLayout layoutNew;

  @NonNull
  public final LinearLayout layoutPopular;

  @NonNull
  public final LinearLayout layoutRomance;

  @NonNull
  public final LinearLayout layoutWar;

  @NonNull
  public final RecyclerView newMoviesRecyclerView;

  /**
   * The only field typed as the library's CarouselRecyclerview instead of a plain RecyclerView.
   * Code that needs carousel-specific calls must use this type, and the lookup in bind requires
   * the view with this id to be one.
   */
  @NonNull
  public final CarouselRecyclerview popularMoviesRecyclerView;

  @NonNull
  public final RecyclerView romanceMoviesRecyclerView;

  @NonNull
  public final RecyclerView warMoviesRecyclerView;

  /**
   * Private, so every instance has passed all twenty-two null checks. Parameter order follows
   * field order. With eleven LinearLayouts and ten RecyclerViews among the parameters, a swapped
   * pair of the same type in the call from bind still compiles and binds the wrong view.
   */
  private FragmentMoviesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView actionMoviesRecyclerView,
      @NonNull RecyclerView arabicMoviesRecyclerView,
      @NonNull RecyclerView documentaryMoviesRecyclerView,
      @NonNull RecyclerView dramaMoviesRecyclerView,
      @NonNull RecyclerView englishMoviesRecyclerView,
      @NonNull RecyclerView fictionMoviesRecyclerView,
      @NonNull RecyclerView horrorMoviesRecyclerView, @NonNull LinearLayout layoutAction,
      @NonNull LinearLayout layoutArabic, @NonNull LinearLayout layoutDocumentary,
      @NonNull LinearLayout layoutDrama, @NonNull LinearLayout layoutEnglish,
      @NonNull LinearLayout layoutFiction, @NonNull LinearLayout layoutHorror,
      @NonNull LinearLayout layoutNew, @NonNull LinearLayout layoutPopular,
      @NonNull LinearLayout layoutRomance, @NonNull LinearLayout layoutWar,
      @NonNull RecyclerView newMoviesRecyclerView,
      @NonNull CarouselRecyclerview popularMoviesRecyclerView,
      @NonNull RecyclerView romanceMoviesRecyclerView,
      @NonNull RecyclerView warMoviesRecyclerView) {
    this.rootView = rootView;
    this.actionMoviesRecyclerView = actionMoviesRecyclerView;
    this.arabicMoviesRecyclerView = arabicMoviesRecyclerView;
    this.documentaryMoviesRecyclerView = documentaryMoviesRecyclerView;
    this.dramaMoviesRecyclerView = dramaMoviesRecyclerView;
    this.englishMoviesRecyclerView = englishMoviesRecyclerView;
    this.fictionMoviesRecyclerView = fictionMoviesRecyclerView;
    this.horrorMoviesRecyclerView = horrorMoviesRecyclerView;
    this.layoutAction = layoutAction;
    this.layoutArabic = layoutArabic;
    this.layoutDocumentary = layoutDocumentary;
    this.layoutDrama = layoutDrama;
    this.layoutEnglish = layoutEnglish;
    this.layoutFiction = layoutFiction;
    this.layoutHorror = layoutHorror;
    this.layoutNew = layoutNew;
    this.layoutPopular = layoutPopular;
    this.layoutRomance = layoutRomance;
    this.layoutWar = layoutWar;
    this.newMoviesRecyclerView = newMoviesRecyclerView;
    this.popularMoviesRecyclerView = popularMoviesRecyclerView;
    this.romanceMoviesRecyclerView = romanceMoviesRecyclerView;
    this.warMoviesRecyclerView = warMoviesRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received.
    return rootView;
  }

  @NonNull
  public static FragmentMoviesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must add the returned root to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and the parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_movies, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all twenty-two ids. The root must also be a
   * ConstraintLayout, or the cast before the return throws ClassCastException after every lookup
   * has passed.
   */
  @NonNull
  public static FragmentMoviesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed check breaks out of this block to the error path below, skipping the
    // constructor. The reported id is the first absent one in lookup order. For example, if
    // layout_drama is missing but every earlier id exists, the message names layout_drama, and the
    // views after it are not looked up at all.
    missingId: {
      id = R.id.actionMoviesRecyclerView;
      // The generic lookup is cast to RecyclerView at this assignment. A view of another type with
      // this id throws ClassCastException instead of reaching the missing-id message.
      RecyclerView actionMoviesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (actionMoviesRecyclerView == null) {
        break missingId;
      }

      id = R.id.arabicMoviesRecyclerView;
      RecyclerView arabicMoviesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (arabicMoviesRecyclerView == null) {
        break missingId;
      }

      id = R.id.documentaryMoviesRecyclerView;
      RecyclerView documentaryMoviesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (documentaryMoviesRecyclerView == null) {
        break missingId;
      }

      id = R.id.dramaMoviesRecyclerView;
      RecyclerView dramaMoviesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dramaMoviesRecyclerView == null) {
        break missingId;
      }

      id = R.id.englishMoviesRecyclerView;
      RecyclerView englishMoviesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (englishMoviesRecyclerView == null) {
        break missingId;
      }

      id = R.id.fictionMoviesRecyclerView;
      RecyclerView fictionMoviesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fictionMoviesRecyclerView == null) {
        break missingId;
      }

      id = R.id.horrorMoviesRecyclerView;
      RecyclerView horrorMoviesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (horrorMoviesRecyclerView == null) {
        break missingId;
      }

      id = R.id.layout_action;
      LinearLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.layout_arabic;
      LinearLayout layoutArabic = ViewBindings.findChildViewById(rootView, id);
      if (layoutArabic == null) {
        break missingId;
      }

      id = R.id.layout_documentary;
      LinearLayout layoutDocumentary = ViewBindings.findChildViewById(rootView, id);
      if (layoutDocumentary == null) {
        break missingId;
      }

      id = R.id.layout_drama;
      LinearLayout layoutDrama = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrama == null) {
        break missingId;
      }

      id = R.id.layout_english;
      LinearLayout layoutEnglish = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnglish == null) {
        break missingId;
      }

      id = R.id.layout_fiction;
      LinearLayout layoutFiction = ViewBindings.findChildViewById(rootView, id);
      if (layoutFiction == null) {
        break missingId;
      }

      id = R.id.layout_horror;
      LinearLayout layoutHorror = ViewBindings.findChildViewById(rootView, id);
      if (layoutHorror == null) {
        break missingId;
      }

      id = R.id.layout_new;
      LinearLayout layoutNew = ViewBindings.findChildViewById(rootView, id);
      if (layoutNew == null) {
        break missingId;
      }

      id = R.id.layout_popular;
      LinearLayout layoutPopular = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopular == null) {
        break missingId;
      }

      id = R.id.layout_romance;
      LinearLayout layoutRomance = ViewBindings.findChildViewById(rootView, id);
      if (layoutRomance == null) {
        break missingId;
      }

      id = R.id.layout_war;
      LinearLayout layoutWar = ViewBindings.findChildViewById(rootView, id);
      if (layoutWar == null) {
        break missingId;
      }

      id = R.id.newMoviesRecyclerView;
      RecyclerView newMoviesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (newMoviesRecyclerView == null) {
        break missingId;
      }

      id = R.id.popularMoviesRecyclerView;
      // A plain RecyclerView with this id would fail here with ClassCastException instead of
      // falling through to the missing-id message.
      CarouselRecyclerview popularMoviesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (popularMoviesRecyclerView == null) {
        break missingId;
      }

      id = R.id.romanceMoviesRecyclerView;
      RecyclerView romanceMoviesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (romanceMoviesRecyclerView == null) {
        break missingId;
      }

      id = R.id.warMoviesRecyclerView;
      RecyclerView warMoviesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (warMoviesRecyclerView == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups return non-null. The argument order here must
      // match the constructor's parameter order exactly.
      return new FragmentMoviesBinding((ConstraintLayout) rootView, actionMoviesRecyclerView,
          arabicMoviesRecyclerView, documentaryMoviesRecyclerView, dramaMoviesRecyclerView,
          englishMoviesRecyclerView, fictionMoviesRecyclerView, horrorMoviesRecyclerView,
          layoutAction, layoutArabic, layoutDocumentary, layoutDrama, layoutEnglish, layoutFiction,
          layoutHorror, layoutNew, layoutPopular, layoutRomance, layoutWar, newMoviesRecyclerView,
          popularMoviesRecyclerView, romanceMoviesRecyclerView, warMoviesRecyclerView);
    }
    // Converts the numeric id recorded just before the failing lookup into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException, so callers that handle the failure must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
