/*
 * Exercises the Firestore, Remote Config and Messaging classes through the app's screens on a tall
 * screen, so every list row is laid out and visible to texts. setUp gives each test a new data
 * file named by FirebaseFirestore.DATA_PROPERTY, and tearDown clears both data properties. launch
 * builds whatever activity class an intent names and idles 100 ms. texts collects the visible,
 * non-empty text of a view tree in layout order, and click taps the clickable ancestor of a text.
 * The search test also rewrites and then breaks the file to check updates and logged error events.
 */
package com.player.ktv.firebase

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonParser
import com.player.ktv.R
import com.player.ktv.ui.view.main.MainActivity
import com.player.ktv.ui.view.main.MenuActivity
import com.player.ktv.ui.view.main.SearchActivity
import com.player.ktv.utils.RemoteConfigUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale

/** The Firebase replacements seen through the app's screens (a tall screen shows whole lists). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class FirebaseTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private lateinit var data: File

    @Before
    fun setUp() {
        // A new file for each test, made inside the folder the TemporaryFolder rule cleans up.
        data = tmp.newFile("data.json")
        System.setProperty(FirebaseFirestore.DATA_PROPERTY, data.path)
    }

    @After
    fun tearDown() {
        System.clearProperty(FirebaseFirestore.DATA_PROPERTY)
        System.clearProperty(FirebaseRemoteConfig.DATA_PROPERTY)
    }

    @Test
    fun searchListFollowsTheDataFile() {
        // Ids run against channelNumber, so the list shows the orderBy order, not the id order.
        writeChannels(ch("z", "Alpha", 1), ch("y", "Beta", 2), ch("x", "Gamma", 3))
        val list = launch<SearchActivity>(Intent(context(), SearchActivity::class.java))
            .findViewById<RecyclerView>(R.id.activity_search_recycle_view)
        assertEquals(listOf("Alpha", "Beta", "Gamma"), texts(list))

        // Alpha removed, Gamma renamed (MODIFIED at newIndex 1 once Alpha is gone), Delta added.
        writeChannels(ch("y", "Beta", 2), ch("x", "Gamma HD", 3), ch("w", "Delta", 4))
        // Beta stays, Gamma is renamed and Delta is added. 600 ms lets the rewritten file reach
        // the list.
        idle(600)
        assertEquals(listOf("Beta", "Gamma HD", "Delta"), texts(list))

        // An unparsable file and then a missing one both leave the list at its last good content.
        // The events are logged under the "newFirebase" tag.
        data.writeText("{ broken")
        idle(600)
        data.delete()
        idle(600)
        assertEquals(listOf("Beta", "Gamma HD", "Delta"), texts(list))
        val logged = ShadowLog.getLogsForTag("newFirebase").map { it.msg }
        assertTrue(logged.containsAll(listOf("onEvent: DATA_LOSS", "onEvent: UNAVAILABLE")))
    }

    @Test
    fun activityCreateSubscribesAndActivatesTheFetchedConfig() {
        // Unsubscribing first means the later check shows that creating the menu subscribed to the
        // topic.
        FirebaseMessaging.getInstance().unsubscribeFromTopic("/topics/main")
        val served = tmp.newFile("config.json")
        // admobStatus is served as the string "false" and still reads as false through
        // getAdmobAdsStatus.
        served.writeText("""{"mainWebsite": "http://fetched.example/", "admobStatus": "false"}""")
        System.setProperty(FirebaseRemoteConfig.DATA_PROPERTY, served.path)
        val menu = launch<MenuActivity>(Intent(context(), MenuActivity::class.java))

        assertTrue("/topics/main" in FirebaseMessaging.getInstance().topics)
        menu.findViewById<View>(R.id.card_website).performClick()
        assertEquals("http://fetched.example/", shadowOf(menu).nextStartedActivity.dataString)
        menu.findViewById<View>(R.id.card_iptv).performClick()
        // The IPTV address is not served, so it comes from the config's defaults; the app size is
        // likewise unserved and reads 0.
        assertEquals("http://iptv-site.example/", shadowOf(menu).nextStartedActivity.dataString)
        assertFalse(RemoteConfigUtils.getAdmobAdsStatus())
        assertEquals(0L, RemoteConfigUtils.getCurrentAppSize())
    }

    /** The sample file, its match days moved to yesterday / today / tomorrow, on every list screen. */
    @Test
    fun screensShowTheSampleData() {
        // The path is relative to the directory the tests run in.
        var sample = File("stubs/sample-data.json").readText()
        // Each fixed match-day key, matched with its closing quote so only whole keys change, is
        // replaced by a date shifted -1, 0 or 1 days from today, since the day lists look up by
        // date.
        listOf("2026-12-12" to -1, "2026-12-13" to 0, "2026-12-14" to 1).forEach { (day, shift) ->
            val date = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, shift) }.time
            sample = sample.replace("allMatches/$day\"", "allMatches/${SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date)}\"")
        }
        // A boolean true is not the string "true" that the home lists ask for.
        val root = JsonParser.parseString(sample).asJsonObject
        // This channel's flags are booleans, so it must be missing from both home lists but
        // present in search.
        root.getAsJsonObject("kChannels").add("ch-flag", JsonParser.parseString(
            """{"channelName": "Flag Channel", "channelCommon": true, "channelBest": true, "channelNumber": 7}"""))
        data.writeText(root.toString())

        val main = launch<MainActivity>(Intent(context(), MainActivity::class.java))
        assertEquals(listOf("Sport One", "Sport Two", "News 24"),
            texts(main.findViewById(R.id.fragment_home_recycle_view_commons_channels)))
        assertEquals(listOf("Sport One", "Sport Three", "World News"),
            texts(main.findViewById(R.id.fragment_home_recycle_view_best_channels)))

        val bottomBar = main.findViewById<BottomNavigationView>(R.id.bottomBar)
        bottomBar.selectedItemId = R.id.categoriesFragment
        idle(100)
        assertEquals(listOf("Sports", "News", "Kids"), texts(main.findViewById(R.id.categories_recycle_view)))
        // click finds the visible "Sports" text and taps its nearest clickable ancestor, and the
        // screen it opens is launched from the next started intent.
        click(main, "Sports")
        val channels = launch<Activity>(shadowOf(main).nextStartedActivity)
        // 1100 ms lets the opened channel list fill before its texts are read.
        idle(1100)
        assertEquals(listOf("Sport One", "Sport Two", "Sport Three"), texts(channels.findViewById(R.id.channels_recycler_view)))

        bottomBar.selectedItemId = R.id.matchesFragment
        idle(100)
        assertTrue(texts(main).containsAll(listOf("City United", "River Club", "North Town")))
        val days = main.findViewById<ViewPager2>(R.id.fragment_matches_view_pager)
        // Pager pages 0 and 2 are yesterday and tomorrow, and each is checked for that day's
        // teams.
        days.currentItem = 0
        idle(100)
        assertTrue(texts(main).containsAll(listOf("Red Lions", "Green Stars")))
        days.currentItem = 2
        idle(100)
        assertTrue(texts(main).containsAll(listOf("Old Harbour", "Hill Rangers")))

        bottomBar.selectedItemId = R.id.moviesFragment
        // 2100 ms passes the movie rows' two-second sort.
        idle(2100)
        assertTrue(texts(main).containsAll(listOf("Desert Wind", "Night Signal", "Fast Lane", "Paris Letters", "Star Harbour", "Old Medina")))
        main.findViewById<ViewPager2>(R.id.fragment_videos_view_pager).currentItem = 1
        idle(100)
        assertTrue(texts(main).containsAll(listOf("Drama Series", "Comedy Series")))
        click(main, "Drama Series")
        val series = launch<Activity>(shadowOf(main).nextStartedActivity)
        idle(1100)
        val seriesTexts = texts(series)
        assertTrue(seriesTexts.containsAll(listOf("The Long Road", "Family House")))
        // Office Days must not appear on the Drama Series screen.
        assertFalse("Office Days" in seriesTexts)

        // Search lists every channel by number, including the one the home lists leave out.
        val search = launch<SearchActivity>(Intent(context(), SearchActivity::class.java))
        assertEquals(listOf("Sport One", "Sport Two", "Sport Three", "News 24", "World News", "Kids Fun", "Flag Channel"),
            texts(search.findViewById(R.id.activity_search_recycle_view)))
    }

    private fun context() = RuntimeEnvironment.getApplication()

    private fun ch(id: String, name: String, number: Int) = "\"$id\": {\"channelName\": \"$name\", \"channelNumber\": $number}"

    private fun writeChannels(vararg docs: String) = data.writeText("{\"kChannels\": {${docs.joinToString()}}}")

    /** Starts the activity that the intent names, as Android would. */
    private fun <A : Activity> launch(intent: Intent): A {
        // intent.component!! requires an explicit intent naming its activity class.
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<A>
        return Robolectric.buildActivity(type, intent).setup().get().also { idle(100) }
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun texts(root: Activity) = texts(root.window.decorView)

    private fun texts(view: View): List<String> = when {
        // Hidden views and all their children contribute nothing; a TextView with empty text is
        // dropped.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun click(activity: Activity, text: String) {
        // Depth-first: the first visible TextView whose text matches exactly.
        fun find(view: View): View? = when (view) {
            is TextView -> view.takeIf { it.text.toString() == text && it.isShown }
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var view = find(activity.window.decorView)!!
        // A row may take its click on a container rather than on the text, so the search climbs
        // parents until one is clickable.
        while (!view.isClickable) view = view.parent as View
        view.performClick()
    }
}
