/*
 * Base activity that does app-wide setup for every screen extending it. On create it subscribes to
 * a messaging topic, stops StartApp's splash and automatic interstitials, starts remote config,
 * takes an analytics instance and applies the saved language. On start it applies the saved
 * night-mode flag and initializes at most one ad network, chosen by remote-config flags in a fixed
 * priority order. On resume it reapplies the language. RemoteConfigUtils.init is called in
 * onCreate, so it runs before the ad flags are read in onStart.
 */
package com.player.ktv.ui.view.main.base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.appnext.base.Appnext
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.player.ktv.data.datastore.PrefManager
import com.player.ktv.utils.AdMobUtils
import com.player.ktv.utils.DarkMode
import com.player.ktv.utils.FacebookAdsUtils
import com.player.ktv.utils.RemoteConfigUtils
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import java.util.Locale

/**
 * Declared open so screens can inherit it; a subclass gets this setup only if its lifecycle
 * overrides call super.
 */
open class BaseActivity : AppCompatActivity() {
    private lateinit var analytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /* Subscribe to firebase topic */
        FirebaseMessaging.getInstance().subscribeToTopic("/topics/main")
        /* disable StartApp Splash */
        StartAppAd.disableSplash()
        /* load remote config data */
        RemoteConfigUtils.init()
        // With automatic interstitials off, StartApp does not show interstitials on its own.
        StartAppAd.disableAutoInterstitial()
        /*Firebase analytics instance*/
        analytics = Firebase.analytics
        /*Set App locale language*/
        val curLangCode = PrefManager.getStringData(this, "com.player.ktv.prefs_manager", "lang").toString()
        // The language is applied during create, so resources loaded after this point resolve in
        // the saved language.
        setAppLocale(curLangCode)
    }

    /*Changing Language text*/
    private fun setAppLocale(language: String) {
        PrefManager.getStringData(this, "com.player.ktv.prefs_manager", "lang")
        val locale = Locale(language)
        // Setting the default locale affects locale-sensitive formatting across the process, not
        // only this activity.
        Locale.setDefault(locale)
        val config = resources.configuration
        config.setLocale(locale)
        createConfigurationContext(config)
        // Updating the activity's own resources makes its getString and layout text use the chosen
        // locale.
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    override fun onResume() {
        super.onResume()
        /*Set App locale language*/
        val curLangCode = PrefManager.getStringData(this, "com.player.ktv.prefs_manager", "lang").toString()
        // Reapplying here picks up a language changed on another screen while this one was paused.
        setAppLocale(curLangCode)
    }

    override fun onStart() {
        super.onStart()
        /* apply the saved night-mode setting on start*/
        val isNightModeOn = PrefManager.getBooleanData(applicationContext,"com.player.ktv.prefs_manager", "nightMode")
        // The saved flag is applied on every start, so the theme follows a setting changed
        // elsewhere.
        if (isNightModeOn) {
            DarkMode.enableDarkMode()
        } else {
            DarkMode.disableDarkMode()
        }
        /* check if the appnext status is active */
        if (RemoteConfigUtils.getAppNextAdsStatus()){
            Appnext.init(applicationContext)
        }else{
            /* check if the admob status is active*/
            if (RemoteConfigUtils.getAdmobAdsStatus()) {
                AdMobUtils.init(applicationContext)
            } else {/* check if the fb audience status is active*/
                if (RemoteConfigUtils.getFacebookAdsStatus()) {
                    FacebookAdsUtils.initialize(applicationContext)
                } else {
                    /* check if the startapp status is active */
                    if (RemoteConfigUtils.getStartAdsStatus()) {
                        // The StartApp app id comes from remote config rather than being fixed in
                        // the app.
                        StartAppSDK.init(this, RemoteConfigUtils.getStartAppId(), false)
                    }
                }
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
    }

}
