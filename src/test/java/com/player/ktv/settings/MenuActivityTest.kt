/*
 * Exercises the settings menu: switches that store night mode and notification muting in shared
 * preferences and apply them, cards that start outside links, and a language picker that stores a
 * code and redraws the screen in that language. Tests keep the ActivityController so they can
 * pause, resume and read the current instance. A third test, built on SearchActivity with a
 * one-channel data file, checks the dialog shown when the player cannot be resolved.
 */
package com.player.ktv.settings

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessaging
import com.player.ktv.R
import com.player.ktv.ui.view.main.MenuActivity
import com.player.ktv.ui.view.main.SearchActivity
import com.player.ktv.ui.view.player.PlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MenuActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The preferences file the menu writes to, read here to check what each switch stored.
     */
    private val prefs = app.getSharedPreferences("com.player.ktv.prefs_manager", Context.MODE_PRIVATE)

    /**
     * Returns the controller rather than the activity, so a test can drive lifecycle steps and
     * read whichever instance is current.
     */
    private fun launchMenu() =
        Robolectric.buildActivity(MenuActivity::class.java, Intent(app, MenuActivity::class.java)).setup()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun nightTitle(controller: org.robolectric.android.controller.ActivityController<MenuActivity>) =
        controller.get().findViewById<TextView>(R.id.card_night_title).text.toString()

    @Test
    fun switchesStoreAndApplyLanguageRecreatesAndCardsOpenLinks() {
        val controller = launchMenu()
        // Each click is followed by an idle, so posted work such as redrawing finishes before the
        // checks.
        fun click(id: Int) = controller.get().findViewById<View>(id).performClick().also { idle() }

        click(R.id.switch_night_mode)
        assertTrue(prefs.getBoolean("nightMode", false))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        click(R.id.switch_night_mode)
        // A default of true means a missing key fails as well, so only a stored false passes.
        assertFalse(prefs.getBoolean("nightMode", true))
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())

        click(R.id.switch_mute_notifications)
        assertTrue(prefs.getBoolean("muteNotifications", false))
        // Muting must drop the main topic, and unmuting must add it back.
        assertFalse("/topics/main" in FirebaseMessaging.getInstance().topics)
        click(R.id.switch_mute_notifications)
        assertFalse(prefs.getBoolean("muteNotifications", true))
        assertTrue("/topics/main" in FirebaseMessaging.getInstance().topics)

        click(R.id.card_cccam)
        val link = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("http://cccam-site.example/", link.dataString)
        click(R.id.card_share_app)
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(
            app.getString(R.string.share_app_text) + "http://site.example/",
            chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
        )

        click(R.id.card_language)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Position 2 of the language list must store "fr", and the night card title is then read
        // from the redrawn screen.
        dialog.listView.performItemClick(null, 2, 2L)
        idle()
        assertEquals("fr", prefs.getString("lang", null))
        assertEquals("Mode nuit", nightTitle(controller))
    }

    @Test
    fun storedLanguageAppliesAtCreateAndResumeAndUnknownFallsBackToDefault() {
        // commit writes at once, so the value is there before the activity reads it.
        prefs.edit().putString("lang", "ar").commit()
        val controller = launchMenu()
        // The stored "ar" code must already apply when the activity is created.
        assertEquals("الوضع الليلي", nightTitle(controller))
        prefs.edit().putString("lang", "fr").commit()
        // A code changed while the activity is alive must be applied on resume, and shows as the
        // configuration's first locale.
        controller.pause().resume()
        assertEquals("fr", controller.get().resources.configuration.locales[0].language)

        // An unknown code must fall back to the default strings.
        prefs.edit().putString("lang", "xx").commit()
        assertEquals("Night mode", nightTitle(launchMenu()))
    }

    @Test
    fun listTapWithoutPlayerShowsDialogYesOpensStoreNoHides() {
        // A one-channel file with only server one set, which is enough for the search list to show
        // a row.
        val data = File.createTempFile("channels", ".json")
        data.writeText("""{"kChannels": {"c1": {"channelName": "One", "channelNumber": 1,
            "serverOneTitle": "HD", "serverOneUrl": "http://127.0.0.1/one.m3u8"}}}""")
        // Cleared in finally together with the file, so other tests do not read this data.
        System.setProperty(FirebaseFirestore.DATA_PROPERTY, data.path)
        try {
            // The player and its intent filter leave the package manager, as if it were not installed.
            shadowOf(app.packageManager).removeActivity(ComponentName(app, PlayerActivity::class.java))
            // With checking on, starting an activity that nothing resolves throws, as on a device
            // without the player.
            shadowOf(app).checkActivities(true)
            val search = Robolectric.buildActivity(SearchActivity::class.java, Intent(app, SearchActivity::class.java)).setup()
            idle()
            val list = search.get().findViewById<RecyclerView>(R.id.activity_search_recycle_view)
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            // Turned off again, so the store intent is recorded even though no activity in the
            // test handles it.
            shadowOf(app).checkActivities(false)
            dialog.findViewById<View>(R.id.button_yes).performClick()
            val store = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, store.action)
            assertEquals("https://play.google.com/store/apps/details?id=com.way.player", store.dataString)
            dialog.findViewById<View>(R.id.button_no).performClick()
            // No must only hide the dialog.
            assertFalse(dialog.isShowing)
        } finally {
            System.clearProperty(FirebaseFirestore.DATA_PROPERTY)
            data.delete()
        }
    }
}
