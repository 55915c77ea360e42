/*
 * Builds the JSON file that the app under test reads in place of its remote store, holding three
 * channels and two categories, and points the "firestore.data" system property at it. write has to
 * run before an activity loads, and again whenever a test wants the open screens to see new
 * content. The other helpers read row titles and tap rows of a RecyclerView. They also check the
 * player intent built from a channel's servers and run the main looper while a background filter
 * finishes.
 */
package com.player.ktv.main

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Data file for the Firestore replacement (system property "firestore.data") and row helpers. */
object MainTestData {
    /**
     * The five server slots; each one gives three fields in channel and three extras in
     * assertPlayerIntent.
     */
    private val servers = listOf("One", "Two", "Three", "Four", "Five")

    /**
     * Six channel fields plus three per server make 21 keys in all; every server value embeds the
     * channel id, so an intent's extras name the channel they came from.
     */
    fun channel(id: String, name: String, category: String, number: Int, common: String, best: String) =
        mapOf(
            "channelId" to id, "channelName" to name, "channelCategoryId" to category,
            "channelNumber" to number, "channelCommon" to common, "channelBest" to best
        ) + servers.flatMap { s ->
            listOf(
                "server${s}Title" to "$id title $s",
                "server${s}Url" to "http://127.0.0.1/$id/$s.m3u8",
                "server${s}Agent" to "$id agent $s"
            )
        }

    /** Document ids sort in another order than channelNumber: c1 (3), c2 (1), c3 (2). */
    fun channels(c3Name: String = "Sport Three") = mapOf(
        "c1" to channel("c1", "Sport One", "sport", 3, "true", "false"),
        "c2" to channel("c2", "News Two", "news", 1, "false", "true"),
        "c3" to channel("c3", c3Name, "sport", 2, "true", "true")
    )

    /**
     * One temp file, rewritten by each write call and removed when the JVM exits.
     */
    val file: File = File.createTempFile("main-data", ".json").apply { deleteOnExit() }

    /**
     * newsNumber moves the News category: at 1 it sorts before Sport (2), and at 3 after it.
     */
    fun write(channels: Map<String, Any> = channels(), newsNumber: Int = 1) {
        val categories = mapOf(
            "k1" to mapOf("categoryId" to "sport", "categoryName" to "Sport", "categoryNumber" to 2),
            "k2" to mapOf("categoryId" to "news", "categoryName" to "News", "categoryNumber" to newsNumber)
        )
        file.writeText(Gson().toJson(mapOf("kChannels" to channels, "kCategories" to categories)))
        System.setProperty("firestore.data", file.path)
    }

    /**
     * Counts adapter items but keeps only rows that have a bound view holder, so rows that are not
     * laid out are skipped and the list can be shorter than itemCount.
     */
    fun titles(rv: RecyclerView, titleId: Int): List<String> =
        (0 until rv.adapter!!.itemCount).mapNotNull {
            rv.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(titleId)?.text?.toString()
        }

    fun tap(rv: RecyclerView, position: Int) {
        // Throws if the row at position has no view holder, for example when it is not laid out.
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** The player action with the 15 server extras of channel [id]. */
    fun assertPlayerIntent(intent: Intent, id: String) {
        assertEquals("com.player.ktv.alkaicer.Player", intent.action)
        assertEquals("text/plain", intent.type)
        for (s in servers) {
            val key = "com.player.ktv.server_${s.lowercase()}"
            assertEquals("$id title $s", intent.getStringExtra("${key}_title"))
            assertEquals("http://127.0.0.1/$id/$s.m3u8", intent.getStringExtra("${key}_url"))
            assertEquals("$id agent $s", intent.getStringExtra("${key}_agent"))
        }
        // 5 servers × 3 extras = 15, and the count makes sure no other extra rides along.
        assertEquals(15, intent.extras!!.size())
    }

    /** Runs the main looper until [done] holds (Filter works on its own thread). */
    fun idleUntil(done: () -> Boolean) {
        // At most 200 rounds with 10 ms sleeps, about two seconds; if done never holds it returns
        // quietly, and the caller's next assertion reports the state.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }
}
