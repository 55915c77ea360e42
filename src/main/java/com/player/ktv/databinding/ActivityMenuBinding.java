/*
 * Binds the menu screen's inflated layout to typed fields: a LinearLayout root holding a toolbar,
 * six cards, a night title and subtitle text, and two switches. Callers either use inflate, which
 * builds the activity_menu tree and hands it to bind, or call bind directly on a tree they already
 * have. bind looks up each required view in a fixed order and either builds the holder or throws
 * naming the first id it could not find. The fields are final, so a holder stays tied to the one
 * view tree it was built from.
 */
package com.player.ktv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.player.ktv.R;

public final class ActivityMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar activityMenuToolbar;

  @NonNull
  public final CardView cardCccam;

  @NonNull
  public final CardView cardContact;

  @NonNull
  public final CardView cardIptv;

  @NonNull
  public final CardView cardLanguage;

  @NonNull
  public final TextView cardNightSubtitle;

  @NonNull
  public final TextView cardNightTitle;

  @NonNull
  public final CardView cardShareApp;

  @NonNull
  public final CardView cardWebsite;

  @NonNull
  public final SwitchMaterial switchMuteNotifications;

  @NonNull
  public final SwitchMaterial switchNightMode;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against the layout.
   */
  private ActivityMenuBinding(@NonNull LinearLayout rootView, @NonNull Toolbar activityMenuToolbar,
      @NonNull CardView cardCccam, @NonNull CardView cardContact, @NonNull CardView cardIptv,
      @NonNull CardView cardLanguage, @NonNull TextView cardNightSubtitle,
      @NonNull TextView cardNightTitle, @NonNull CardView cardShareApp,
      @NonNull CardView cardWebsite, @NonNull SwitchMaterial switchMuteNotifications,
      @NonNull SwitchMaterial switchNightMode) {
    this.rootView = rootView;
    this.activityMenuToolbar = activityMenuToolbar;
    this.cardCccam = cardCccam;
    this.cardContact = cardContact;
    this.cardIptv = cardIptv;
    this.cardLanguage = cardLanguage;
    this.cardNightSubtitle = cardNightSubtitle;
    this.cardNightTitle = cardNightTitle;
    this.cardShareApp = cardShareApp;
    this.cardWebsite = cardWebsite;
    this.switchMuteNotifications = switchMuteNotifications;
    this.switchNightMode = switchNightMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params for that container, but attach is always
    // false so the inflater returns the layout root itself rather than the parent; attaching, if
    // wanted, is done by hand below.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    // With attachToParent true the parent must be non-null, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.activity_menu_toolbar;
      Toolbar activityMenuToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityMenuToolbar == null) {
        break missingId;
      }

      id = R.id.card_cccam;
      CardView cardCccam = ViewBindings.findChildViewById(rootView, id);
      if (cardCccam == null) {
        break missingId;
      }

      id = R.id.card_contact;
      CardView cardContact = ViewBindings.findChildViewById(rootView, id);
      if (cardContact == null) {
        break missingId;
      }

      id = R.id.card_iptv;
      CardView cardIptv = ViewBindings.findChildViewById(rootView, id);
      if (cardIptv == null) {
        break missingId;
      }

      id = R.id.card_language;
      CardView cardLanguage = ViewBindings.findChildViewById(rootView, id);
      if (cardLanguage == null) {
        break missingId;
      }

      id = R.id.card_night_subtitle;
      TextView cardNightSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (cardNightSubtitle == null) {
        break missingId;
      }

      id = R.id.card_night_title;
      TextView cardNightTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardNightTitle == null) {
        break missingId;
      }

      id = R.id.card_share_app;
      CardView cardShareApp = ViewBindings.findChildViewById(rootView, id);
      if (cardShareApp == null) {
        break missingId;
      }

      id = R.id.card_website;
      CardView cardWebsite = ViewBindings.findChildViewById(rootView, id);
      if (cardWebsite == null) {
        break missingId;
      }

      id = R.id.switch_mute_notifications;
      SwitchMaterial switchMuteNotifications = ViewBindings.findChildViewById(rootView, id);
      if (switchMuteNotifications == null) {
        break missingId;
      }

      id = R.id.switch_night_mode;
      SwitchMaterial switchNightMode = ViewBindings.findChildViewById(rootView, id);
      if (switchNightMode == null) {
        break missingId;
      }

      // The cast makes LinearLayout the required root type; any other root fails here with a
      // ClassCastException rather than the missing-view error below.
      return new ActivityMenuBinding((LinearLayout) rootView, activityMenuToolbar, cardCccam,
          cardContact, cardIptv, cardLanguage, cardNightSubtitle, cardNightTitle, cardShareApp,
          cardWebsite, switchMuteNotifications, switchNightMode);
    }
    // Reached only by a break, with id still holding the lookup that failed; for example, if the
    // toolbar and the cccam, contact and iptv cards are found but card_language is not, id is
    // R.id.card_language and the message names it. Views later in the order are never checked, so
    // only the first gap is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the id in package:type/entry form, which reads better in the message
    // than the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
