/*
 * Checks casting from the player, through the device list and control screens, to a UPnP renderer
 * named in the "upnp.renderers" property. A MultiPointController reads the renderer's state back
 * for the assertions. The screens do their work off the main thread and post results back, so
 * waitFor alternates draining the main looper with short sleeps until a condition holds. renderer
 * starts a separate ControlPoint to find the device the screens chose, and uriOn asks that
 * device's AVTransport service for its current URI. One test goes player to list to control, one
 * drives the control screen directly, and one searches with and without renderers.
 */
package com.player.ktv.dlna

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.SeekBar
import android.widget.TextView
import com.player.ktv.R
import com.player.ktv.cyperlink.engine.MultiPointController
import com.player.ktv.ui.view.player.ControlActivity
import com.player.ktv.ui.view.player.DlnaActivity
import com.player.ktv.ui.view.player.PlayerActivity
import org.cybergarage.upnp.ControlPoint
import org.cybergarage.upnp.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DlnaTest {
    /**
     * A single controller queries transport state, position, volume and mute for each assertion.
     */
    private val controller = MultiPointController()

    /** The screens act on other threads and post back: run the main looper until it holds. */
    private fun waitFor(condition: () -> Boolean) {
        // 500 rounds with a 10 ms sleep allow about five seconds before the final check reports
        // failure.
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        // A last check after the loop lets a condition met during the final sleep still pass.
        assertTrue("condition not met in 5 s", condition())
    }

    /** The stand-in renderer of that name, as a control point of its own finds it. */
    private fun renderer(name: String): Device {
        System.setProperty("upnp.renderers", name)
        // The property must hold the name before start(). getDevice(0) takes the first device
        // found, so the property should name just one renderer.
        return ControlPoint().apply { start() }.deviceList.getDevice(0)
    }

    private fun uriOn(device: Device): String? =
        device.getService("urn:schemas-upnp-org:service:AVTransport:1").getAction("GetMediaInfo").run {
            setArgumentValue("InstanceID", "0")
            postControlAction()
            getArgumentValue("CurrentURI")
        }

    private fun release(bar: SeekBar, progress: Int) {
        bar.progress = progress
        // Setting progress does not end a drag. Calling onStopTrackingTouch replays the release
        // that the screen acts on.
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
    }

    @Test
    fun castsThePlayersStreamToTheChosenRenderer() {
        System.setProperty("upnp.renderers", "Living Room TV")
        val stream = "http://127.0.0.1:1/live/one.m3u8"
        // The 15 server extras as the lists hand them over; only server one is filled.
        val intent = Intent("com.player.ktv.alkaicer.Player").setType("text/plain")
        for (server in listOf("one", "two", "three", "four", "five"))
            for (field in listOf("title", "url", "agent"))
                intent.putExtra("com.player.ktv.server_${server}_$field", "")
        intent.putExtra("com.player.ktv.server_one_title", "Server 1").putExtra("com.player.ktv.server_one_url", stream)
        val player = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()
        // The cast button starts DlnaActivity, whose intent is then taken from the player's
        // shadow.
        player.findViewById<View>(R.id.exo_dlna).performClick()

        val dlna = Robolectric.buildActivity(DlnaActivity::class.java, shadowOf(player).nextStartedActivity)
            .setup().get()
        val list = dlna.findViewById<ListView>(R.id.lv_main)
        // The list fills on another thread; one row is expected for the single named renderer.
        waitFor { list.adapter.count == 1 }
        val row = list.adapter.getView(0, null, list)
        assertEquals("Living Room TV", row.findViewById<TextView>(R.id.tv_name_item).text.toString())
        list.performItemClick(row, 0, 0)

        val control = Robolectric.buildActivity(ControlActivity::class.java, shadowOf(dlna).nextStartedActivity)
            .setup().get()
        // The pause button becoming visible marks playback as started.
        waitFor { control.findViewById<View>(R.id.iv_pause).visibility == View.VISIBLE }
        // A new control point finds the device, so the checks read the renderer's own state rather
        // than the screen's.
        val device = renderer("Living Room TV")
        assertEquals("PLAYING", controller.getTransportState(device))
        assertEquals(stream, uriOn(device))
        assertEquals("Living Room TV", control.findViewById<TextView>(R.id.tv_title).text.toString())
        // A live stream has no duration: no seek bar, no jumps; one link: no previous / next.
        for (id in listOf(R.id.sb_progress, R.id.iv_back_fast, R.id.iv_go_fast, R.id.iv_pre, R.id.iv_next))
            assertEquals(View.GONE, control.findViewById<View>(id).visibility)
    }

    @Test
    fun controlsDriveTheRendererAndLeavingStopsIt() {
        val vod = File.createTempFile("vod", ".m3u8")
        // Two 150-second segments make 300 seconds, shown as 00:05:00 in tv_total.
        vod.writeText("#EXTM3U\n#EXTINF:150.0,\na.ts\n#EXTINF:150.0,\nb.ts\n#EXT-X-ENDLIST\n")
        val device = renderer("Bedroom TV")
        // The device is set directly, bypassing the device list, before the screen is built.
        ControlActivity.selectedDevice = device
        val screen = Robolectric.buildActivity(ControlActivity::class.java,
            Intent().putExtra("EXO_CHANNEL_DLNA_LINK", vod.toURI().toString())).setup()
        val control = screen.get()
        val play = control.findViewById<View>(R.id.iv_play)
        val pause = control.findViewById<View>(R.id.iv_pause)
        val current = control.findViewById<TextView>(R.id.tv_current)
        waitFor { control.findViewById<TextView>(R.id.tv_total).text.toString() == "00:05:00" }
        assertEquals(View.VISIBLE, pause.visibility)

        // Pause, seek with the bar and a jump while paused, then resume where it was left.
        pause.performClick()
        waitFor { play.visibility == View.VISIBLE }
        assertEquals("PAUSED_PLAYBACK", controller.getTransportState(device))
        // Progress 120 shows as 00:02:00, and iv_go_fast then adds 10 seconds to make 00:02:10.
        // Resuming keeps that position on the renderer.
        release(control.findViewById(R.id.sb_progress), 120)
        waitFor { current.text.toString() == "00:02:00" }
        control.findViewById<View>(R.id.iv_go_fast).performClick()
        waitFor { current.text.toString() == "00:02:10" }
        play.performClick()
        waitFor { pause.visibility == View.VISIBLE }
        assertEquals("PLAYING", controller.getTransportState(device))
        assertEquals("00:02:10", controller.getPositionInfo(device))

        // The volume bar spans the renderer's range; its end is the renderer's maximum.
        val voice = control.findViewById<SeekBar>(R.id.sb_voice)
        // The bar's max is the width of the renderer's volume range, so releasing it at max must
        // set the renderer to its maximum volume.
        assertEquals(controller.getMaxVolumeValue(device) - controller.getMinVolumeValue(device), voice.max)
        release(voice, voice.max)
        waitFor { controller.getVoice(device) == controller.getMaxVolumeValue(device) }

        control.findViewById<View>(R.id.iv_volume).performClick()
        waitFor { control.findViewById<View>(R.id.iv_mute).visibility == View.VISIBLE }
        // Mute reads back as "1" when on and "0" when off.
        assertEquals("1", controller.getMute(device))
        control.findViewById<View>(R.id.iv_mute).performClick()
        waitFor { control.findViewById<View>(R.id.iv_volume).visibility == View.VISIBLE }
        assertEquals("0", controller.getMute(device))

        control.finish()
        // The screen is finished, then taken through pause, stop and destroy; afterwards the
        // renderer must reach STOPPED.
        screen.pause().stop().destroy()
        waitFor { controller.getTransportState(device) == "STOPPED" }
    }

    @Test
    fun showsTheEmptyTextUntilASearchFindsARenderer() {
        // With no renderer names, the search finds nothing and the list's empty view shows.
        System.setProperty("upnp.renderers", "")
        val dlna = Robolectric.buildActivity(DlnaActivity::class.java,
            Intent().putExtra("EXO_CHANNEL_DLNA_LINK", "http://127.0.0.1:1/a.m3u8")).setup().get()
        val list = dlna.findViewById<ListView>(R.id.lv_main)
        val search = dlna.findViewById<View>(R.id.btn_main)
        waitFor { list.emptyView.visibility == View.VISIBLE }
        assertEquals(0, list.adapter.count)

        // Each press of the search button uses the property's value at that moment.
        System.setProperty("upnp.renderers", "Kitchen TV")
        search.performClick()
        waitFor { list.adapter.count == 1 }
        assertEquals(View.GONE, list.emptyView.visibility)

        System.setProperty("upnp.renderers", "")
        search.performClick()
        waitFor { list.adapter.count == 0 }
        assertEquals(View.VISIBLE, list.emptyView.visibility)
    }
}
