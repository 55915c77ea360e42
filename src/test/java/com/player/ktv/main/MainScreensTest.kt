/*
 * Drives the main screens under Robolectric against the JSON data that MainTestData writes before
 * every test, and checks what the user sees and which activity each tap starts. Each test builds
 * its activities with Robolectric and runs the paused main looper so that posted work and data
 * loads land. It then reads rows through MainTestData.titles and taps them through
 * MainTestData.tap. Started activities are read from the shadow's queue, and each
 * nextStartedActivity call takes one intent off it. Tests that rewrite the data file idle the
 * looper for a set time, then check that the open lists follow the new content.
 */
package com.player.ktv.main

import android.app.ActivityClient
import android.app.IActivityClientController
import android.content.Intent
import android.os.Looper
import android.widget.ImageButton
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.player.ktv.R
import com.player.ktv.main.MainTestData.assertPlayerIntent
import com.player.ktv.main.MainTestData.tap
import com.player.ktv.main.MainTestData.titles
import com.player.ktv.ui.view.main.MainActivity
import com.player.ktv.ui.view.main.MenuActivity
import com.player.ktv.ui.view.main.SearchActivity
import com.player.ktv.ui.view.navigation.channels.CategoriesFragment
import com.player.ktv.ui.view.navigation.channels.ChannelsActivity
import com.player.ktv.ui.view.navigation.home.HomeFragment
import com.player.ktv.ui.view.navigation.matches.MatchesFragment
import com.player.ktv.ui.view.navigation.movies.SeriesCategoryActivity
import com.player.ktv.ui.view.navigation.movies.VideosContainerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainScreensTest {
    /**
     * A getter, so each use asks afresh for the shadow of the main looper; Robolectric keeps that
     * looper paused, so nothing posted runs until idle or idleFor is called.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    /**
     * Rewrites the default data and points the data property at it before each test, so edits made
     * by one test never carry into the next.
     */
    @Before
    fun data() = MainTestData.write()

    /**
     * setup runs create, start and resume; the idle afterwards lets the loads and fragment
     * transactions they post finish before the test looks at views.
     */
    private fun startMain(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also { looper.idle() }

    /**
     * The NavHostFragment's child manager holds the current destination as its primary navigation
     * fragment, so this gives whichever screen the bottom bar last chose; a null here makes the
     * callers' !! throw.
     */
    private fun shownFragment(main: MainActivity) =
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    @Test
    fun bottomBarSwitchesFragmentsAndOptionsMenuOpensScreens() {
        val main = startMain()
        assertEquals(HomeFragment::class.java, shownFragment(main)!!.javaClass)
        val bar = main.findViewById<BottomNavigationView>(R.id.bottomBar)
        val screens = mapOf(
            R.id.categoriesFragment to CategoriesFragment::class.java,
            R.id.matchesFragment to MatchesFragment::class.java,
            R.id.moviesFragment to VideosContainerFragment::class.java,
            R.id.homeFragment to HomeFragment::class.java
        )
        // mapOf keeps insertion order, so the loop visits categories, matches and movies, then
        // goes back to home, and each switch is idled before the shown fragment is checked.
        for ((item, fragment) in screens) {
            bar.selectedItemId = item
            looper.idle()
            assertEquals(fragment, shownFragment(main)!!.javaClass)
        }
        val menu = main.findViewById<Toolbar>(R.id.activity_main_toolbar).menu
        // performIdentifierAction runs the item as if it were picked from the toolbar's menu,
        // without the menu being on screen.
        menu.performIdentifierAction(R.id.main_menu_search, 0)
        // nextStartedActivity takes the oldest started intent off the queue, so the next check
        // sees the intent started by the second menu item.
        assertEquals(SearchActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        menu.performIdentifierAction(R.id.main_menu_menu, 0)
        assertEquals(MenuActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun homeRowsFromDataAndTapSendsTheChannelsServers() {
        val main = startMain()
        val trending = main.findViewById<RecyclerView>(R.id.fragment_home_recycle_view_commons_channels)
        val best = main.findViewById<RecyclerView>(R.id.fragment_home_recycle_view_best_channels)
        // The expected rows follow the data: trending holds c3 (number 2) then c1 (number 3), and
        // best holds c2 (number 1) then c3 (number 2), each in channelNumber order.
        assertEquals(listOf("Sport Three", "Sport One"), titles(trending, R.id.common_channels_item_title))
        assertEquals(listOf("News Two", "Sport Three"), titles(best, R.id.best_channels_item_title))
        // Position 1 of best is Sport Three, so the intent must carry c3's server extras; position
        // 1 of trending is Sport One, which is c1.
        tap(best, 1)
        assertPlayerIntent(shadowOf(main).nextStartedActivity, "c3")
        tap(trending, 1)
        assertPlayerIntent(shadowOf(main).nextStartedActivity, "c1")
    }

    @Test
    fun homeRowsFollowChangesOfTheDataFile() {
        val main = startMain()
        val best = main.findViewById<RecyclerView>(R.id.fragment_home_recycle_view_best_channels)
        val trending = main.findViewById<RecyclerView>(R.id.fragment_home_recycle_view_commons_channels)
        // Only c3's name changes; everything else, including the numbers that set the order, stays
        // the same.
        MainTestData.write(MainTestData.channels(c3Name = "Sport Three HD"))
        // Half a second of looper time is all the test allows for the change to the file to reach
        // the rows.
        looper.idleFor(Duration.ofMillis(500))
        assertEquals(listOf("News Two", "Sport Three HD"), titles(best, R.id.best_channels_item_title))
        // The trending row is sorted away from the query's order; the edit stays on its channel.
        assertEquals(listOf("Sport Three HD", "Sport One"), titles(trending, R.id.common_channels_item_title))
    }

    @Test
    fun categoryOpensItsChannelsSortedAfterOneSecondThenTapPlays() {
        val main = startMain()
        main.findViewById<BottomNavigationView>(R.id.bottomBar).selectedItemId = R.id.categoriesFragment
        looper.idle()
        val grid = main.findViewById<RecyclerView>(R.id.categories_recycle_view)
        // Categories come in categoryNumber order: News is 1 and Sport is 2 by default, so tapping
        // position 1 opens Sport.
        assertEquals(listOf("News", "Sport"), titles(grid, R.id.category_item_title))
        tap(grid, 1)
        val open = shadowOf(main).nextStartedActivity
        assertEquals(ChannelsActivity::class.java.name, open.component!!.className)

        // The intent captured from the tap is replayed into a ChannelsActivity built by hand,
        // since Robolectric only records started activities and does not launch them.
        val channels = Robolectric.buildActivity(ChannelsActivity::class.java, open).setup().get()
        looper.idle()
        val list = channels.findViewById<RecyclerView>(R.id.channels_recycler_view)
        val sorted = listOf("Sport Three", "Sport One")
        // Right after the first idle the list must not yet be in number order; the test only
        // checks that it differs, while in document id order c1 comes before c3.
        assertNotEquals(sorted, titles(list, R.id.channel_item_title))
        // One second of looper time later the list must be sorted by channelNumber, with c3 (2)
        // before c1 (3), so position 0 plays c3.
        looper.idleFor(Duration.ofMillis(1000))
        assertEquals(sorted, titles(list, R.id.channel_item_title))
        tap(list, 0)
        assertPlayerIntent(shadowOf(channels).nextStartedActivity, "c3")

        // An edited channel is redrawn where it stands in the sorted grid; a category moved after
        // another follows the order.
        MainTestData.write(MainTestData.channels(c3Name = "Sport Three HD"), newsNumber = 3)
        // newsNumber 3 puts News after Sport (2), and the grid in the still-open main activity
        // must reorder to match.
        looper.idleFor(Duration.ofMillis(500))
        assertEquals(listOf("Sport Three HD", "Sport One"), titles(list, R.id.channel_item_title))
        assertEquals(listOf("Sport", "News"), titles(grid, R.id.category_item_title))
    }

    /** Taps each screen's toolbar arrow; the system, here a recording controller, is asked to go up to the main screen. */
    @Test
    fun toolbarUpArrowReturnsToTheMainScreen() {
        // Each screen paired with the id of its own toolbar.
        val screens = mapOf(
            MenuActivity::class.java to R.id.activity_menu_toolbar,
            SearchActivity::class.java to R.id.activity_search_toolbar,
            ChannelsActivity::class.java to R.id.activity_channels_toolbar,
            SeriesCategoryActivity::class.java to R.id.activity_series_toolbar
        )
        // Class names of the intents the system is asked to navigate up to, in call order.
        val upTo = mutableListOf<String?>()
        // Every call on the controller goes to this proxy. For navigateUpTo it records the
        // component class of the Intent passed as the second argument and answers true; every
        // other method gets false.
        ActivityClient.setActivityClientController(Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(IActivityClientController::class.java)) { _, method, args ->
            method.name == "navigateUpTo" && upTo.add((args[1] as Intent).component?.className)
        } as IActivityClientController)
        try {
            for ((screen, toolbarId) in screens) {
                // One set of extras serves every screen, with the category keys and the series
                // keys all present.
                val intent = Intent().putExtra("clicked_category_name", "Sport").putExtra("clicked_category_id", "sport")
                    .putExtra("CLICKED_CAT_SE_NAME", "Drama").putExtra("CLICKED_CAT_SE_ID", "s1")
                // The navigation button is found as the single ImageButton child whose content
                // description matches the toolbar's navigation description; single fails if none
                // or several match.
                val toolbar = Robolectric.buildActivity(screen, intent).setup().get().findViewById<Toolbar>(toolbarId)
                (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
                    .single { it is ImageButton && it.contentDescription == toolbar.navigationContentDescription }
                    .performClick()
            }
        } finally {
            // Puts the controller back so later tests do not talk to the recording proxy.
            ActivityClient.setActivityClientController(null)
        }
        // Four screens give four entries, each of them the main activity.
        assertEquals(List(screens.size) { MainActivity::class.java.name }, upTo)
    }

    @Test
    fun searchFiltersByTrimmedNameIgnoringCaseAndClearingRestores() {
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        looper.idle()
        val list = search.findViewById<RecyclerView>(R.id.activity_search_recycle_view)
        // Search starts with every channel, in channelNumber order 1, 2, 3.
        val all = listOf("News Two", "Sport Three", "Sport One")
        assertEquals(all, titles(list, R.id.channel_item_title))
        val field = search.findViewById<Toolbar>(R.id.activity_search_toolbar).menu
            .findItem(R.id.search_menu_search).actionView as SearchView

        // Despite the leading and trailing blanks and the mixed case, the query must still match
        // only Sport Three.
        field.setQuery("  sPORT three ", false)
        // Filtering finishes off the main thread, so the looper is run until the row count drops
        // to one.
        MainTestData.idleUntil { titles(list, R.id.channel_item_title).size == 1 }
        assertEquals(listOf("Sport Three"), titles(list, R.id.channel_item_title))
        tap(list, 0)
        assertPlayerIntent(shadowOf(search).nextStartedActivity, "c3")

        // An empty query must bring back all three rows in the same order.
        field.setQuery("", false)
        MainTestData.idleUntil { titles(list, R.id.channel_item_title).size == 3 }
        assertEquals(all, titles(list, R.id.channel_item_title))
    }
}
