/*
 * Tests the match-day, movie and series-category screens against Firestore data written as a JSON
 * file whose path goes in the "firestore.data" property. write builds that file from collection
 * paths and documents, and adds five servers to each document. That lets a tapped row be checked
 * against the player intent with assertPlayerIntent. Screens are either reached through
 * MainActivity and a bottom-bar tab, or hosted alone in plain FragmentActivity instances. The
 * paused main looper is then advanced by fixed amounts, so data delivery and the delayed sorts
 * have run before rows are read, and rewriting the file mid-test drives the lists' change
 * handling.
 */
package com.player.ktv.browse

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.player.ktv.R
import com.player.ktv.main.MainTestData.assertPlayerIntent
import com.player.ktv.ui.view.main.MainActivity
import com.player.ktv.ui.view.navigation.matches.TodayMatches
import com.player.ktv.ui.view.navigation.matches.TomorrowMatches
import com.player.ktv.ui.view.navigation.matches.YesterdayMatches
import com.player.ktv.ui.view.navigation.movies.MoviesFragment
import com.player.ktv.ui.view.navigation.movies.SeriesCategoryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class BrowseTest {
    @get:Rule
    val tmp = TemporaryFolder()
    /**
     * Lazy, so the file is created only once the TemporaryFolder rule has made its folder; every
     * write in a test reuses it.
     */
    private val data: File by lazy { tmp.newFile("data.json") }
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun clear() {
        System.clearProperty("firestore.data")
    }

    /** Writes the Firestore data file: collection path -> documents (id to fields without braces). */
    private fun write(vararg collections: Pair<String, List<Pair<String, String>>>) {
        // Example: "kMovies" to listOf("m1" to "\"a\":1") becomes {"kMovies":{"m1":{"a":1,<m1's
        // servers>}}}. A comma always follows the fields, so each document's fields must be
        // non-empty; an empty document list gives an empty object.
        data.writeText(collections.joinToString(",", "{", "}") { (path, docs) ->
            "\"$path\":" + docs.joinToString(",", "{", "}") { (id, fields) -> "\"$id\":{$fields,${servers(id)}}" }
        })
        // The property is set on every write but always names the same file.
        System.setProperty("firestore.data", data.path)
    }

    private val numbers = listOf("One", "Two", "Three", "Four", "Five")
    /**
     * Each title, URL and agent embeds the document id and the number word, so assertPlayerIntent
     * can tell which document's servers reached the player.
     */
    private fun servers(id: String) = numbers.joinToString(",") {
        "\"server${it}Title\":\"$id title $it\",\"server${it}Url\":\"http://127.0.0.1/$id/$it.m3u8\",\"server${it}Agent\":\"$id agent $it\""
    }

    /**
     * Date keys in the yyyy-MM-dd form of the match collection paths, offset from today: -1 is
     * yesterday, 0 today and 1 tomorrow. Locale.ENGLISH fixes the digits whatever the default
     * locale is.
     */
    private fun day(offset: Int): String = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        .format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, offset) }.time)

    /**
     * Advances the paused main looper's clock by ms, running everything posted within that time.
     */
    private fun run(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun startMain(tab: Int): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        // Selecting the item switches tabs. The 300 ms that follow let the fragment attach and
        // show its first data.
        main.findViewById<BottomNavigationView>(R.id.bottomBar).selectedItemId = tab
        run(300)
        return main
    }

    /**
     * The !! fails the test when that position has no laid-out holder.
     */
    private fun row(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView
    private fun text(item: View, id: Int) = item.findViewById<TextView>(id).text.toString()

    /** Taps the row and checks that the player action got that document's five servers. */
    private fun assertTapPlays(activity: FragmentActivity, list: RecyclerView, position: Int, id: String) {
        row(list, position).performClick()
        // nextStartedActivity takes the intent off the shadow's queue, so each tap is checked
        // against its own intent.
        assertPlayerIntent(shadowOf(activity).nextStartedActivity, id)
    }

    @Test
    fun matchesTabsShowEachDayAndPlayATappedMatch() {
        // Only today and yesterday get documents. Tomorrow's collection is absent, which leads to
        // its empty text.
        write(
            "kMatches/allMatches/${day(0)}" to listOf("t1" to "\"matchFirstTeamName\":\"Lions\",\"matchSecondTeamName\":\"Tigers\",\"matchStartTime\":\"20:00\""),
            "kMatches/allMatches/${day(-1)}" to listOf("y1" to "\"matchFirstTeamName\":\"Eagles\",\"matchSecondTeamName\":\"Hawks\",\"matchNumber\":1")
        )
        val main = startMain(R.id.matchesFragment)
        val tabs = main.findViewById<TabLayout>(R.id.fragment_matches_tab_layout)
        assertEquals(listOf(R.string.tab_yesterday_matches, R.string.tab_today_matches, R.string.tab_tomorrow_matches).map { main.getString(it) },
            (0..2).map { tabs.getTabAt(it)!!.text.toString() })
        // The middle tab, today, starts selected in both the tab layout and the pager.
        assertEquals(1, tabs.selectedTabPosition)
        assertEquals(1, main.findViewById<ViewPager2>(R.id.fragment_matches_view_pager).currentItem)

        val today = main.findViewById<RecyclerView>(R.id.today_matches_recycle_view)
        assertEquals(1, today.adapter!!.itemCount)
        assertEquals("Lions", text(row(today, 0), R.id.team_one_name))
        assertEquals("20:00", text(row(today, 0), R.id.match_time))
        assertTapPlays(main, today, 0, "t1")

        tabs.getTabAt(0)!!.select()
        // 1000 ms lets the yesterday page load. Its row shows the ended text on ended_background.
        run(1000)
        val yesterday = row(main.findViewById(R.id.yesterday_matches_recycle_view), 0)
        assertEquals("Hawks", text(yesterday, R.id.team_two_name))
        assertEquals(app.getString(R.string.match_ended), text(yesterday, R.id.match_statues))
        assertEquals(R.drawable.ended_background,
            shadowOf(yesterday.findViewById<View>(R.id.match_statues).background).createdFromResId)

        tabs.getTabAt(2)!!.select()
        run(1000)
        val noMatches = main.findViewById<TextView>(R.id.text_view_tomorrow_no_matches)
        assertEquals(View.VISIBLE, noMatches.visibility)
        assertEquals(app.getString(R.string.no_matches_for_this_day), noMatches.text.toString())
        assertEquals(View.GONE, main.findViewById<View>(R.id.tomorrow_matches_recycle_view).visibility)
    }

    @Test
    fun aDayListShowsNothingOnAReadErrorThenItsMatchesThenTheEmptyTextWhenTheyGo() {
        // The file named here is never created, so the first read fails. The list then stays
        // visible and the empty text hidden, meaning an error is not shown as a day without
        // matches.
        System.setProperty("firestore.data", File(tmp.root, "missing.json").path)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, TomorrowMatches()).commitNow()
        run(100)
        val list = host.findViewById<RecyclerView>(R.id.tomorrow_matches_recycle_view)
        val noMatches = host.findViewById<View>(R.id.text_view_tomorrow_no_matches)
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(list.visibility, noMatches.visibility))

        // The file now exists with one match for tomorrow. 600 ms lets it reach the list, where it
        // shows as not started.
        write("kMatches/allMatches/${day(1)}" to listOf("m1" to "\"matchFirstTeamName\":\"Owls\",\"matchNumber\":1"))
        run(600)
        assertEquals(app.getString(R.string.match_not_started), text(row(list, 0), R.id.match_statues))
        assertEquals(R.drawable.not_started_background,
            shadowOf(row(list, 0).findViewById<View>(R.id.match_statues).background).createdFromResId)

        // An empty collection swaps the list for the empty text.
        write("kMatches/allMatches/${day(1)}" to emptyList())
        run(600)
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(list.visibility, noMatches.visibility))
    }

    /** Hosts each fragment in an activity of its own, as its only content. */
    private fun host(vararg fragments: Fragment) = fragments.map { fragment ->
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().also {
            it.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        }
    }

    /** The same matches for yesterday, today and tomorrow; each [n] orders by number and by start time alike. */
    private fun writeMatches(vararg docs: Triple<String, Int, String>) = write(*(-1..1).map { offset ->
        "kMatches/allMatches/${day(offset)}" to docs.map { (name, n, details) ->
            "m$name" to "\"matchFirstTeamName\":\"$name\",\"matchNumber\":$n,\"matchStartTime\":\"0$n:00\"$details"
        }
    }.toTypedArray())

    @Test
    fun dayListsFollowAddsMovesAndEditsOfTheirMatches() {
        // With no documents, every day maps to an empty object, so all three lists start hidden.
        writeMatches()
        val lists = host(YesterdayMatches(), TodayMatches(), TomorrowMatches()).zip(listOf(
            R.id.yesterday_matches_recycle_view, R.id.today_matches_recycle_view, R.id.tomorrow_matches_recycle_view
        )).map { (host, id) -> host.findViewById<RecyclerView>(id) }
        run(100)
        assertEquals(List(3) { View.GONE }, lists.map { it.visibility })

        // The first match after none shows the list again; a row bound without details shows them
        // once the match has them.
        writeMatches(Triple("B", 2, ""))
        run(600)
        assertEquals(List(3) { View.VISIBLE }, lists.map { it.visibility })
        // A row bound without details hides match_champion.
        assertEquals(List(3) { View.GONE }, lists.map { row(it, 0).findViewById<View>(R.id.match_champion).visibility })
        val details = ",\"matchChampion\":\"Cup\",\"matchCommenter\":\"Sam\",\"matchChannel\":\"One\""
        writeMatches(Triple("B", 2, details))
        run(600)
        for (id in listOf(R.id.match_champion, R.id.match_commenter, R.id.match_extra_details_layout, R.id.match_separator_view))
            assertEquals(List(3) { View.VISIBLE }, lists.map { row(it, 0).findViewById<View>(id).visibility })

        // A match added before another, then moved after it, keeps the query's order.
        writeMatches(Triple("A", 1, ""), Triple("B", 2, details))
        run(600)
        assertEquals(List(3) { listOf("A", "B") }, lists.map { list -> (0..1).map { text(row(list, it), R.id.team_one_name) } })
        writeMatches(Triple("A", 3, ""), Triple("B", 2, details))
        run(600)
        // itemCount confirms that the move left exactly two rows rather than a duplicate.
        assertEquals(List(3) { listOf("B", "A") }, lists.map { list -> (0 until list.adapter!!.itemCount).map { text(row(list, it), R.id.team_one_name) } })
    }

    /** Lists left before their data changes take no more snapshots, which would reach their cleared views. */
    @Test
    fun listsLeftBeforeTheirDataChangesStopFollowingIt() {
        // Every day and kMovies get one document, so each fragment has data before it is removed.
        write(*(-1..1).map { "kMatches/allMatches/${day(it)}" to listOf("m1" to "\"matchNumber\":1") }.toTypedArray(),
            "kMovies" to listOf("m1" to "\"movieId\":\"m1\",\"movieNumber\":1,\"moviePopular\":\"true\""))
        val fragments = listOf(YesterdayMatches(), TodayMatches(), TomorrowMatches(), MoviesFragment())
        val hosts = host(*fragments.toTypedArray())
        run(100)
        // commitNow removes each fragment before the data changes. The test passes if the
        // following 600 ms raise nothing.
        hosts.zip(fragments).forEach { (host, fragment) -> host.supportFragmentManager.beginTransaction().remove(fragment).commitNow() }
        write("kMovies" to emptyList())
        run(600)
    }

    /**
     * m1 has number 2 but is listed first, and only m1 is popular; both are action movies. This
     * gives the unsorted and sorted orders something to differ on.
     */
    private fun writeMovies(secondName: String) = write("kMovies" to listOf(
        "m1" to "\"movieId\":\"m1\",\"movieName\":\"$secondName\",\"movieNumber\":2,\"movieAction\":\"true\",\"moviePopular\":\"true\"",
        "m2" to "\"movieId\":\"m2\",\"movieName\":\"First\",\"movieNumber\":1,\"movieAction\":\"true\""
    ))

    @Test
    fun movieRowsHideWhenEmptyAndSortByNumberAfterTwoSeconds() {
        writeMovies("Second")
        val main = startMain(R.id.moviesFragment)
        // No war movie exists, so that whole row hides, while the popular row holds only m1.
        assertEquals(View.GONE, main.findViewById<View>(R.id.layout_war).visibility)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.layout_popular).visibility)
        assertEquals(1, main.findViewById<RecyclerView>(R.id.popularMoviesRecyclerView).adapter!!.itemCount)
        val action = main.findViewById<RecyclerView>(R.id.actionMoviesRecyclerView)
        // Before the two-second sort, the action row is in data order, so m1 comes first.
        assertEquals("Second", text(row(action, 0), R.id.movie_item_title))

        // Once 2000 ms more have passed, the row is ordered by movieNumber and m2 leads.
        run(2000)
        assertEquals(listOf("First", "Second"), (0..1).map { text(row(action, it), R.id.movie_item_title) })
        assertTapPlays(main, action, 0, "m2")

        // An edited movie is replaced where it stands in the sorted row.
        writeMovies("Second Cut")
        run(600)
        assertEquals(listOf("First", "Second Cut"), (0..1).map { text(row(action, it), R.id.movie_item_title) })
    }

    /**
     * Comedy holds s1 (number 2) and s2 (number 1). s3 is drama and must not appear under comedy.
     * dramaNumber moves drama relative to comedy's 2.
     */
    private fun writeSeries(partTwo: String, dramaNumber: Int) = write(
        "kSeriesCategory" to listOf(
            "c1" to "\"seriesCatName\":\"Drama\",\"seriesCatId\":\"drama\",\"seriesCatNumber\":$dramaNumber",
            "c2" to "\"seriesCatName\":\"Comedy\",\"seriesCatId\":\"comedy\",\"seriesCatNumber\":2"
        ),
        "kSeries" to listOf(
            "s1" to "\"seriesId\":\"s1\",\"seriesCategoryId\":\"comedy\",\"seriesName\":\"$partTwo\",\"seriesNumber\":2",
            "s2" to "\"seriesId\":\"s2\",\"seriesCategoryId\":\"comedy\",\"seriesName\":\"Part 1\",\"seriesNumber\":1",
            "s3" to "\"seriesId\":\"s3\",\"seriesCategoryId\":\"drama\",\"seriesName\":\"Other\",\"seriesNumber\":0"
        )
    )

    @Test
    fun seriesCategoryOpensItsSeriesSortedAfterOneSecond() {
        writeSeries("Part 2", dramaNumber = 1)
        val main = startMain(R.id.moviesFragment)
        // Tab 1 lists the series categories. With dramaNumber 1 drama sorts first, which puts
        // comedy at row 1.
        main.findViewById<TabLayout>(R.id.fragment_videos_tab_layout).getTabAt(1)!!.select()
        run(1000)
        val categories = main.findViewById<RecyclerView>(R.id.series_fragment_recycler_view)
        assertEquals("Comedy", text(row(categories, 1), R.id.series_category_item_title))
        row(categories, 1).performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(SeriesCategoryActivity::class.java.name, opened.component!!.className)

        val screen = Robolectric.buildActivity(SeriesCategoryActivity::class.java, opened).setup().get()
        assertEquals("Comedy", screen.findViewById<TextView>(R.id.activity_series_title).text.toString())
        // 1100 ms passes the one-second sort, giving Part 1 then Part 2, without s3.
        run(1100)
        val series = screen.findViewById<RecyclerView>(R.id.series_category_recycler_view)
        assertEquals(listOf("Part 1", "Part 2"), (0 until series.adapter!!.itemCount).map { text(row(series, it), R.id.series_item_title) })
        assertTapPlays(screen, series, 0, "s2")

        // An edited series is replaced where it stands in the sorted list; a category moved after
        // another follows the order.
        writeSeries("Part Two", dramaNumber = 3)
        run(600)
        assertEquals(listOf("Part 1", "Part Two"), (0 until series.adapter!!.itemCount).map { text(row(series, it), R.id.series_item_title) })
        assertEquals(listOf("Comedy", "Drama"), (0..1).map { text(row(categories, it), R.id.series_category_item_title) })
    }
}
