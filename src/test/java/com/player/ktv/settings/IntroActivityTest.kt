/*
 * Checks the intro slides started from the launcher intent: there are four pages, paging with next
 * to the last one reveals done, and both done and skip open the main screen and finish the intro.
 * A second start in the same test must go straight to the main screen. Started activities are read
 * from the application's shadow queue.
 */
package com.player.ktv.settings

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.player.ktv.R
import com.player.ktv.ui.view.main.IntroActivity
import com.player.ktv.ui.view.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IntroActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Starts the manifest's launcher activity with the launcher's intent. */
    private fun start(): IntroActivity {
        // The !! fails when the manifest declares no launcher; the intro is then built with the
        // intent the package manager returns.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val intro = Robolectric.buildActivity(IntroActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return intro
    }

    private fun assertOpensMain(intro: IntroActivity) {
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(intro.isFinishing)
    }

    @Test
    fun firstStartShowsSlidesDoneOpensMainSecondStartSkipsThem() {
        val intro = start()
        val pager = intro.findViewById<ViewPager>(R.id.appintro_pager)
        // Four slides, so three next clicks reach the last index, 3.
        assertEquals(4, pager.adapter!!.count)
        val firstTitle = intro.getString(R.string.activity_intro_title_one)
        assertTrue(pager.findViewWithText(firstTitle) is TextView)
        val next = intro.findViewById<View>(R.id.appintro_next)
        val done = intro.findViewById<View>(R.id.appintro_done)
        assertEquals(View.GONE, done.visibility)
        repeat(3) { next.performClick() }
        assertEquals(3, pager.currentItem)
        assertEquals(View.VISIBLE, done.visibility)
        assertEquals(View.GONE, next.visibility)
        // Nothing may start before done is pressed.
        assertEquals(null, shadowOf(app).peekNextStartedActivity())
        done.performClick()
        assertOpensMain(intro)

        // The second start must open main at once, with no slide shown.
        assertOpensMain(start())
    }

    @Test
    fun skipOpensMain() {
        val intro = start()
        intro.findViewById<View>(R.id.appintro_skip).performClick()
        assertOpensMain(intro)
    }

    private fun View.findViewWithText(text: String): View? {
        val found = ArrayList<View>()
        // FIND_VIEWS_WITH_TEXT matches text ignoring case and as a substring, and the first match
        // or null is returned.
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.firstOrNull()
    }
}
