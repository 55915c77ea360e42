/*
 * Drives the ad helpers through Robolectric activities and checks which interstitial each Remote
 * Config setup shows, by reading log entries whose message starts with "Interstitial" and contains
 * "shown". Each test first calls serve, which writes the values to a temporary JSON file, names it
 * in the "remoteconfig.data" property, re-runs RemoteConfigUtils.init and drains the main looper.
 * The property is cleared after every test, so one test's values do not carry into the next. The
 * player test checks timing on the paused main looper, the flags test builds one activity per
 * configuration, and the failure test feeds a load error before showing.
 */
package com.player.ktv.ads

import android.content.Intent
import android.os.Looper
import com.google.android.gms.ads.LoadAdError
import com.player.ktv.ui.view.main.base.BaseActivity
import com.player.ktv.ui.view.player.PlayerActivity
import com.player.ktv.utils.AdMobInterstitialLoadCallback
import com.player.ktv.utils.AdsUtils
import com.player.ktv.utils.RemoteConfigUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun clear() {
        System.clearProperty("remoteconfig.data")
    }

    /** Serves these Remote Config values ("{}" keeps the defaults) and activates them. */
    private fun serve(json: String) {
        // Each call writes a new file, so every case in a loop gets its own values. The property
        // is set before init so that init sees the new path.
        System.setProperty("remoteconfig.data", tmp.newFile().apply { writeText(json) }.path)
        RemoteConfigUtils.init()
        // idle(0) runs the tasks already posted to the main looper without moving the clock, so
        // activation finishes before any activity is built.
        idle(0)
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Entries are rendered as "tag: message", so the assertions also check which network logged
     * the show.
     */
    private fun shown() = ShadowLog.getLogs().filter { it.msg.startsWith("Interstitial") && it.msg.contains("shown") }
        .map { "${it.tag}: ${it.msg}" }

    @Test
    fun playerShowsAdMobInterstitialThreeSecondsAfterOpening() {
        serve("{}")
        val intent = Intent("com.player.ktv.alkaicer.Player").setType("text/plain")
        for (n in listOf("one", "two", "three", "four", "five")) {
            intent.putExtra("com.player.ktv.server_${n}_title", "Server $n")
                .putExtra("com.player.ktv.server_${n}_url", "http://127.0.0.1/$n.m3u8")
                .putExtra("com.player.ktv.server_${n}_agent", "agent")
        }
        Robolectric.buildActivity(PlayerActivity::class.java, intent).setup()
        // At 2900 ms nothing has been shown yet. The next 100 ms reach the 3000 ms mark, where
        // exactly one AdMob show is expected.
        idle(2900)
        assertEquals(listOf<String>(), shown())
        idle(100)
        assertEquals(listOf("Ads: Interstitial YOUR_ADMOB_INTERSTITIAL_ID shown on PlayerActivity"), shown())
    }

    @Test
    fun flagsChooseAppNextThenAdMobThenFacebookThenStartApp() {
        // Each pair is the served flags and the expected line, or null for no show. The second
        // case sets no admobStatus and still expects AdMob, although Facebook and StartApp are on.
        // The last case turns AdMob off with nothing else on and expects no show.
        val cases = listOf(
            """{"appNextStatus":true,"appNextInterstitialId":"an1","startStatus":true}""" to "Appnext: Interstitial an1 shown",
            """{"admobInterstitialId":"am1","facebookStatus":true,"startStatus":true}""" to "Ads: Interstitial am1 shown on BaseActivity",
            """{"admobStatus":false,"facebookStatus":true,"facebookInterstitialAdId":"fb1","startStatus":true}""" to
                "AudienceNetworkAds: Interstitial fb1 shown",
            """{"admobStatus":false,"startStatus":true,"startAppApplicationId":"sa1"}""" to "StartApp: Interstitial shown for app sa1",
            """{"admobStatus":false}""" to null,
        )
        for ((flags, expected) in cases) {
            // Clearing the log keeps earlier cases' lines out of this case's check.
            ShadowLog.clear()
            serve(flags)
            // Its onStart initialises the network the flags choose.
            val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
            AdsUtils.loadAdWithCurrentStatus(activity)
            AdsUtils.showAdWithCurrentStatus(activity)
            // The flags string is the assertion message, so a failure names its case.
            assertEquals(flags, listOfNotNull(expected), shown())
        }
    }

    @Test
    fun failedLoadLeavesNoAdToShow() {
        serve("{}")
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        AdsUtils.loadAdWithCurrentStatus(activity)
        // A separately built callback receives the failure. The empty result means a failed load
        // leaves nothing for showAdWithCurrentStatus to display.
        AdMobInterstitialLoadCallback().onAdFailedToLoad(LoadAdError(3, "No fill."))
        AdsUtils.showAdWithCurrentStatus(activity)
        assertEquals(listOf<String>(), shown())
    }
}
