/*
 * Starts the player screen with intents built like the ones the channel lists send, and feeds it a
 * five-second silent WAV from an HTTP server on the loopback address. The server records each
 * request's User-Agent by path and can hold an answer on a latch, so a test decides when a stream
 * becomes ready. waitUntil alternates between running the main looper and letting ExoPlayer's real
 * threads work, and states attaches a listener so that a READY state is not missed. The tests
 * cover switching servers, muting, the track dialog and the error shown for a refused connection.
 */
package com.player.ktv.player

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.ui.TrackSelectionView
import com.google.android.material.tabs.TabLayout
import com.player.ktv.R
import com.player.ktv.ui.view.player.PlayerActivity
import com.player.ktv.ui.view.player.TrackSelectionDialog
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** The player screen on streams served by the test on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class PlayerActivityTest {

    /**
     * Created in serve and stopped in stop around every test, on a port the system picks.
     */
    private lateinit var server: HttpServer
    /**
     * Maps a request path to the User-Agent header of the last request for it; it is written on
     * server threads, hence the concurrent map.
     */
    private val agents = ConcurrentHashMap<String, String>()
    /**
     * Maps a path to the latch that a request for that path waits on; paths with no entry are
     * answered at once.
     */
    private val held = ConcurrentHashMap<String, CountDownLatch>()

    @Before
    fun serve() {
        // Five seconds of silent 8 kHz mono 16-bit PCM in a WAV file.
        val size = 80000
        // Standard 44-byte WAV header: RIFF size of 36 plus the data, a 16-byte PCM fmt chunk,
        // format 1, one channel, 8000 Hz, byte rate 16000 (8000 × 2), block align 2 and 16 bits.
        // It is followed by the 80000-byte data chunk (5 s × 8000 × 2 bytes), left as zeros.
        val wav = ByteBuffer.allocate(44 + size).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + size).put("WAVEfmt ".toByteArray())
            .putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2)
            .putShort(16).put("data".toByteArray()).putInt(size).array()
        // Port 0 lets the system choose a free port, and url reads it back from server.address.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // A cached pool, so a request blocked on its latch does not stop other requests from being
        // answered.
        server.executor = Executors.newCachedThreadPool()
        server.createContext("/") { exchange ->
            agents[exchange.requestURI.path] = exchange.requestHeaders.getFirst("User-Agent")
            // Waits at most 20 seconds and then answers anyway.
            held[exchange.requestURI.path]?.await(20, TimeUnit.SECONDS)
            exchange.sendResponseHeaders(200, wav.size.toLong())
            exchange.responseBody.use { it.write(wav) }
        }
        server.start()
    }

    @After
    fun stop() {
        // Opens every latch first, so that handlers still waiting return before the server is
        // stopped.
        held.values.forEach { it.countDown() }
        server.stop(0)
    }

    private fun url(path: String) = "http://127.0.0.1:${server.address.port}/$path"

    /** Makes the server hold its answer for [path] until the returned latch opens. */
    private fun hold(path: String) = CountDownLatch(1).also { held["/$path"] = it }

    /** Opens the player as the lists do: the action, text/plain and the 15 server extras. */
    private fun open(vararg servers: Pair<String, String>): PlayerActivity {
        val bundle = Bundle()
        // Slots without a given pair get an empty title and URL, while the agent is always
        // "agent-" plus the slot name, so the server can tell which slot's agent was sent.
        listOf("one", "two", "three", "four", "five").forEachIndexed { i, n ->
            bundle.putString("com.player.ktv.server_${n}_title", servers.getOrNull(i)?.first ?: "")
            bundle.putString("com.player.ktv.server_${n}_url", servers.getOrNull(i)?.second ?: "")
            bundle.putString("com.player.ktv.server_${n}_agent", "agent-$n")
        }
        val intent = Intent().apply {
            action = "com.player.ktv.alkaicer.Player"
            type = "text/plain"
            putExtras(bundle)
        }
        // Checks that the action and type resolve through the manifest to the player, the way an
        // outside intent would.
        val resolved = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)!!
        assertEquals(PlayerActivity::class.java.name, resolved.activityInfo.name)
        return Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()
    }

    /**
     * The casts fail if the view holds another kind of player or the player another kind of
     * selector.
     */
    private fun player(activity: PlayerActivity) =
        activity.findViewById<PlayerView>(R.id.video_view).player as SimpleExoPlayer

    private fun selector(activity: PlayerActivity) = player(activity).trackSelector as DefaultTrackSelector

    /**
     * The playback states of the current player from now on. Robolectric's AudioTrack takes the
     * samples at once, so a file can pass from ready to ended between two looks at the state.
     */
    private fun states(activity: PlayerActivity) = mutableListOf<Int>().also { states ->
        player(activity).addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                states.add(state)
            }
        })
    }

    /**
     * The main looper is paused under Robolectric and its clock drives SystemClock, which the
     * player's own threads also read: each step runs the main looper and moves that clock on, while
     * the playback and loading threads run for real.
     */
    private fun waitUntil(done: () -> Boolean) {
        // Sixty seconds of wall time, not looper time.
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Each round moves the looper clock, and with it SystemClock for the player threads,
            // by 20 ms; the 5 ms sleep gives those threads real time to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }

    /**
     * True when the background's solid color is the selected-server color; the cast fails if the
     * background is not a GradientDrawable.
     */
    private fun highlighted(view: View) = (view.background as GradientDrawable).color!!.defaultColor ==
        view.context.getColor(R.color.server_selected_background_color)

    @Test
    fun playsServerOneSwitchesServerAndMutes() {
        val first = hold("one.wav")
        val second = hold("two.wav")
        // The third slot is empty, so its button must be hidden.
        val activity = open("Server 1" to url("one.wav"), "Server 2" to url("two.wav"), "" to "")
        val one = activity.findViewById<TextView>(R.id.serverOne)
        val two = activity.findViewById<TextView>(R.id.serverTwo)
        val progress = activity.findViewById<View>(R.id.exo_loading_progress)
        assertEquals(listOf("Server 1", "Server 2"), listOf(one.text.toString(), two.text.toString()))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.serverThree).visibility)

        // Taken before the latch opens, so the move to READY is seen.
        val oneStates = states(activity)
        // The first request answers now.
        first.countDown()
        waitUntil { Player.STATE_READY in oneStates && progress.visibility != View.VISIBLE }
        // 8000 Hz is the rate written in the WAV header.
        assertEquals(8000, player(activity).audioFormat!!.sampleRate)
        assertEquals("agent-one", agents["/one.wav"])
        assertEquals(listOf(true, false), listOf(highlighted(one), highlighted(two)))

        // Server two loads its own URL with its own agent from the old position; the progress
        // shows until it is ready.
        val position = player(activity).currentPosition
        two.performClick()
        val twoStates = states(activity)
        // two.wav is still held, so the player must sit in buffering at the old position with the
        // progress shown.
        waitUntil { progress.visibility == View.VISIBLE }
        assertEquals(Player.STATE_BUFFERING, player(activity).playbackState)
        assertEquals(position, player(activity).currentPosition)
        second.countDown()
        waitUntil { Player.STATE_READY in twoStates && progress.visibility != View.VISIBLE }
        assertEquals(url("two.wav"), player(activity).currentMediaItem!!.playbackProperties!!.uri.toString())
        assertEquals("agent-two", agents["/two.wav"])
        assertEquals(listOf(false, true), listOf(highlighted(one), highlighted(two)))

        // The first click must set volume 0 and the off icon, and a second click volume 1 and the
        // on icon; drawables are compared by constant state.
        val sound = activity.findViewById<ImageView>(R.id.exo_sound)
        sound.performClick()
        assertEquals(0f, player(activity).volume)
        assertEquals(activity.getDrawable(R.drawable.ic_sound_off)!!.constantState, sound.drawable.constantState)
        sound.performClick()
        assertEquals(1f, player(activity).volume)
        assertEquals(activity.getDrawable(R.drawable.ic_sound_one)!!.constantState, sound.drawable.constantState)

        // Leaving the app and coming back plays the chosen server again.
        InstrumentationRegistry.getInstrumentation().apply {
            // A full cycle into the background and back.
            callActivityOnPause(activity)
            callActivityOnStop(activity)
            callActivityOnRestart(activity)
            callActivityOnStart(activity)
            callActivityOnResume(activity)
        }
        // After resume, the second server's URL must still be the media item and its button still
        // highlighted.
        assertEquals(url("two.wav"), player(activity).currentMediaItem!!.playbackProperties!!.uri.toString())
        assertEquals(listOf(false, true), listOf(highlighted(one), highlighted(two)))
    }

    /** Opens the track dialog from the player's button and returns its audio track rows. */
    private fun openTracks(activity: PlayerActivity): Pair<TrackSelectionDialog, List<CheckedTextView>> {
        activity.findViewById<View>(R.id.exo_track_selection_view).performClick()
        // The click commits the dialog fragment through a posted transaction, so the looper runs
        // before the test searches for it.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<TrackSelectionDialog>().single()
        val root = dialog.requireView()
        val tabs = root.findViewById<TabLayout>(R.id.track_selection_dialog_tab_layout)
        // The single WAV stream yields only an audio tab.
        assertEquals(listOf("Audio"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val view = root.findViewById<TrackSelectionView>(R.id.exo_track_selection_view)
        // Only the CheckedTextView children count as rows; other children are left out.
        return dialog to (0 until view.childCount).map { view.getChildAt(it) }.filterIsInstance<CheckedTextView>()
    }

    @Test
    fun trackDialogAppliesOnOkAndKeepsOnCancel() {
        val activity = open("Server 1" to url("one.wav"))
        // Track info exists only once the stream has been read far enough to map its tracks.
        waitUntil { selector(activity).currentMappedTrackInfo != null }
        // Group 0 under renderer index 1 is the group the OK path must override.
        val group = selector(activity).currentMappedTrackInfo!!.getTrackGroups(1).get(0)

        // Rows: None, Auto, then the stream's one mono track.
        val (cancelled, rows) = openTracks(activity)
        assertEquals(3, rows.size)
        assertTrue(rows[2].text.toString(), rows[2].text.startsWith("Mono"))
        // Picking None and then cancelling must leave audio enabled and no overrides set.
        rows[0].performClick()
        cancelled.requireView().findViewById<Button>(R.id.track_selection_dialog_cancel_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(C.TRACK_TYPE_AUDIO in selector(activity).parameters.disabledTrackTypes)
        assertTrue(selector(activity).parameters.overrides.isEmpty())

        // The dismissed dialog lets the button open a new one.
        val (applied, newRows) = openTracks(activity)
        // Row 2 is the mono track, which is index 0 of the group.
        newRows[2].performClick()
        applied.requireView().findViewById<Button>(R.id.track_selection_dialog_ok_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(mapOf(group to TrackSelectionOverride(group, 0)), selector(activity).parameters.overrides)
        // OK must also dismiss the dialog.
        assertTrue(activity.supportFragmentManager.fragments.none { it is TrackSelectionDialog })
    }

    @Test
    fun refusedUrlShowsErrorUntilAnotherServerPlays() {
        // The socket is bound only to get a free port and is closed at once by use, so nothing
        // listens there when the player connects.
        val closedPort = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { it.localPort }
        val activity = open("Server 1" to "http://127.0.0.1:$closedPort/live.wav", "Server 2" to url("one.wav"))
        val error = activity.findViewById<TextView>(R.id.exo_error)
        waitUntil { error.visibility == View.VISIBLE }
        // The exact text expected for the failed source.
        assertEquals("Error: Source errorCode: 2001", error.text.toString())
        assertNotEquals(View.VISIBLE, activity.findViewById<View>(R.id.exo_loading_progress).visibility)
        // Without tracks the track button opens nothing.
        activity.findViewById<View>(R.id.exo_track_selection_view).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.none { it is TrackSelectionDialog })

        activity.findViewById<View>(R.id.serverTwo).performClick()
        // Taken after the click, so it follows the player for server two.
        val states = states(activity)
        // The error must be hidden as soon as the click is handled, before the new stream loads.
        assertEquals(View.GONE, error.visibility)
        waitUntil { Player.STATE_READY in states }
        assertTrue(highlighted(activity.findViewById(R.id.serverTwo)))
    }
}
