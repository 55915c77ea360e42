/*
 * Picks one ad network from remote-config flags, trying AppNext, then AdMob, then Facebook, and
 * only the first enabled one is used. For example, with AppNext off and AdMob and Facebook both
 * on, only AdMob loads and shows. Showing also checks Start ads last, a branch that loading does
 * not have.
 */
package com.player.ktv.utils

import android.content.Context

object AdsUtils {
  fun loadAdWithCurrentStatus(context: Context) {
    if (RemoteConfigUtils.getAppNextAdsStatus()) AppNextUtils.loadAd(context)
    else if (RemoteConfigUtils.getAdmobAdsStatus()) AdMobUtils.loadAd(context)
    else if (RemoteConfigUtils.getFacebookAdsStatus()) FacebookAdsUtils.loadAd(context)
  }

  fun showAdWithCurrentStatus(context: Context) {
    if (RemoteConfigUtils.getAppNextAdsStatus()) AppNextUtils.showAd(context)
    else if (RemoteConfigUtils.getAdmobAdsStatus()) AdMobUtils.showAd(context)
    else if (RemoteConfigUtils.getFacebookAdsStatus()) FacebookAdsUtils.showAd()
    else if (RemoteConfigUtils.getStartAdsStatus()) StartAdsUtils.showAd(context)
  }
}
