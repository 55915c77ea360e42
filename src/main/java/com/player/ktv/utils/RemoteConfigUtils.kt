/*
 * Wraps Firebase Remote Config as a process-wide holder of ad switches, ad unit IDs, a version
 * code, an app size and links. init builds the one client: it sets a zero fetch interval,
 * registers the in-code defaults and starts a fetch-and-activate without waiting for it. Every
 * getter reads the shared remoteConfig field by key, so init must run before any getter. Until the
 * fetch activates, getters return the registered defaults or values activated earlier.
 */
package com.player.ktv.utils

import android.util.Log
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

object RemoteConfigUtils {
    private const val TAG = "RemoteConfigUtils"
    private const val START_ADS_STATUS = "startStatus"
    private const val ADMOB_ADS_STATUS = "admobStatus"
    private const val FACEBOOK_ADS_STATUS = "facebookStatus"
    private const val APP_NEXT_ADS_STATUS = "appNextStatus"
    private const val ON_PLAYER_OPEN = "openPlayerAdStatus"
    private const val ADMOB_APP_ID = "admobAppId"
    private const val ADMOB_BANNER_ID = "admobBannerId"
    private const val ADMOB_INTERSTITIAL_ID = "admobInterstitialId"
    private const val FACEBOOK_BANNER_ID = "facebookBannerAdId"
    private const val FACEBOOK_INTERSTITIAL_ID = "facebookInterstitialAdId"
    private const val START_APP_ID = "startAppApplicationId"
    private const val APP_NEXT_BANNER_ID = "appNextBannerId"
    private const val APP_NEXT_INTERSTITIAL_ID = "appNextInterstitialId"
    private const val CURRENT_VERSION_CODE = "newUpdate"
    private const val THREE_VERSION_CODE = "threeUpdate"
    private const val TEST_APP_SIZE = "testSize"
    private const val THREE_APP_SIZE = "threeSize"
    private const val CURRENT_APP_SIZE = "currentAppSize"
    private const val UPDATE_APP_LINK = "updateLink"
    private const val WEBSITE_LINK = "mainWebsite"
    private const val IPTV_LINK = "iptvLink"
    private const val CCCAM_LINK = "cccamLink"
    private const val PLAYER_LINK = "playerLink"

    /**
     * Set only by init; because it is lateinit, any getter called before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var remoteConfig: FirebaseRemoteConfig

    /**
     * Fallback values registered with Remote Config. A key with no entry here and no fetched value
     * returns the library's static default: false, 0 or an empty string. CURRENT_VERSION_CODE,
     * TEST_APP_SIZE, THREE_APP_SIZE and CURRENT_APP_SIZE have no entry.
     */
    private val DEFAULTS: HashMap<String, Any> = hashMapOf(

        THREE_VERSION_CODE to 2,
        PLAYER_LINK to "https://play.google.com/store/apps/details?id=com.way.player",
        UPDATE_APP_LINK to "http://main-site.example/",
        START_ADS_STATUS to false,
        ADMOB_ADS_STATUS to true,
        FACEBOOK_ADS_STATUS to false,
        APP_NEXT_ADS_STATUS to false,
        ADMOB_APP_ID to "YOUR_ADMOB_APP_ID",
        ADMOB_BANNER_ID to "YOUR_ADMOB_BANNER_ID",
        ADMOB_INTERSTITIAL_ID to "YOUR_ADMOB_INTERSTITIAL_ID",
        FACEBOOK_BANNER_ID to "YOUR_FACEBOOK_BANNER_ID",
        FACEBOOK_INTERSTITIAL_ID to "YOUR_FACEBOOK_INTERSTITIAL_ID",
        START_APP_ID to "YOUR_STARTAPP_APP_ID",
        APP_NEXT_BANNER_ID to "YOUR_APPNEXT_PLACEMENT_ID",
        APP_NEXT_INTERSTITIAL_ID to "YOUR_APPNEXT_PLACEMENT_ID",
        WEBSITE_LINK to "http://main-site.example/",
        CCCAM_LINK to "http://cccam-site.example/",
        IPTV_LINK to "http://iptv-site.example/",
        ON_PLAYER_OPEN to true,
    )

    /**
     * Call once before any getter; a later call reassigns the same Firebase.remoteConfig instance
     * and starts another fetch.
     */
    fun init() {
        remoteConfig = getFirebaseRemoteConfig()
    }

    private fun getFirebaseRemoteConfig(): FirebaseRemoteConfig {
        val firebaseRemoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            // Zero makes every fetch go to the server instead of reusing a cached result.
            minimumFetchIntervalInSeconds = 0
        }
        // This Task and the defaults Task are not awaited, so the fetch below can start while they
        // are still being applied.
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        firebaseRemoteConfig.setDefaultsAsync(DEFAULTS)
        // Fetches and, on success, activates server values in the background, after this method
        // has returned. A failed fetch leaves the defaults or earlier activated values in place.
        firebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener {
                // Runs on both success and failure and only logs; it does not check the result.
                Log.d(TAG, "addOnCompleteListener")
            }
        return firebaseRemoteConfig
    }

    fun getCurrentVersionCode(): Int {
        // Reads the "threeUpdate" key. Remote Config stores numbers as long, so the value is
        // narrowed to Int; the default 2 returns 2.
        return remoteConfig.getLong(THREE_VERSION_CODE).toInt()
    }

    fun getUpdateAppLink(): String {
        return remoteConfig.getString(UPDATE_APP_LINK)
    }

    fun getStartAdsStatus(): Boolean {
        // The ad switches read booleans; by default only the AdMob and open-player switches are
        // true.
        return remoteConfig.getBoolean(START_ADS_STATUS)
    }

    fun getAdmobAdsStatus(): Boolean {
        return remoteConfig.getBoolean(ADMOB_ADS_STATUS)
    }

    fun getFacebookAdsStatus(): Boolean {
        return remoteConfig.getBoolean(FACEBOOK_ADS_STATUS)
    }

    fun getAppNextAdsStatus(): Boolean {
        return remoteConfig.getBoolean(APP_NEXT_ADS_STATUS)
    }

    fun getOpenPlayerAdsStatus(): Boolean {
        return remoteConfig.getBoolean(ON_PLAYER_OPEN)
    }

    fun getAdmobAppID(): String {
        return remoteConfig.getString(ADMOB_APP_ID)
    }

    fun getAdmobBannerID(): String {
        return remoteConfig.getString(ADMOB_BANNER_ID)
    }

    fun getAdmobInterstitialID(): String {
        return remoteConfig.getString(ADMOB_INTERSTITIAL_ID)
    }

    fun getFacebookBannerID(): String {
        return remoteConfig.getString(FACEBOOK_BANNER_ID)
    }

    fun getFacebookInterstitialID(): String {
        return remoteConfig.getString(FACEBOOK_INTERSTITIAL_ID)
    }

    fun getAppNextBannerID(): String {
        return remoteConfig.getString(APP_NEXT_BANNER_ID)
    }

    fun getAppNextInterstitialID(): String {
        return remoteConfig.getString(APP_NEXT_INTERSTITIAL_ID)
    }

    fun getCurrentAppSize(): Long {
        // Reads THREE_APP_SIZE, which has no default, so this returns 0 until a fetched value is
        // active.
        return  remoteConfig.getLong(THREE_APP_SIZE)
    }

    fun getStartAppId(): String {
        return remoteConfig.getString(START_APP_ID)
    }

    fun getWebsiteLink(): String {
        return remoteConfig.getString(WEBSITE_LINK)
    }

    fun getIPTVLink(): String {
        return remoteConfig.getString(IPTV_LINK)
    }

    fun getCCCAMLink(): String {
        return remoteConfig.getString(CCCAM_LINK)
    }

    fun getPlayerLink(): String {
        // Tools opens this link from its dialog; the default is a store listing link.
        return remoteConfig.getString(PLAYER_LINK)
    }

}
