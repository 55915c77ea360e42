package com.player.ktv.ui.view.player

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import com.player.ktv.cyperlink.engine.MultiPointController
import com.player.ktv.cyperlink.inter.IController
import com.player.ktv.databinding.ActivityControlBinding
import com.player.ktv.ui.view.main.base.BaseActivity
import org.cybergarage.upnp.Device
import java.util.Locale
import java.util.concurrent.Executors

/**
 * Plays the link (extra EXO_CHANNEL_DLNA_LINK) on the renderer chosen in DlnaActivity and drives
 * it: play / pause, seek bar and jumps (only when the renderer knows the duration), volume within
 * the renderer's range, mute. The screen shows what the renderer reports, read again every second
 * and after each action; leaving the screen stops the renderer. Previous / next stay hidden: there
 * is one link.
 */
class ControlActivity : BaseActivity() {

    private lateinit var binding: ActivityControlBinding
    private lateinit var device: Device
    private var link: String? = null
    private val controller: IController = MultiPointController()
    // UPnP actions are network calls: one thread runs them in the order asked.
    private val executor = Executors.newSingleThreadExecutor()
    private val handler = Handler(Looper.getMainLooper())

    private var minVolume = 0
    private var maxVolume = 0
    private var transportState: String? = null
    private var position = 0
    private var duration = 0
    // While a bar is dragged, reports do not move it.
    private var tracking = false

    /**
     * Queues a state read with no action, then runs again a second later on the main thread. It is
     * posted in onResume and removed in onPause, so it polls only while the screen is shown.
     */
    private val poll = object : Runnable {
        override fun run() {
            act {}
            handler.postDelayed(this, 1000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityControlBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // DlnaActivity sets this before starting the screen; a null here throws.
        device = selectedDevice!!
        link = intent.getStringExtra("EXO_CHANNEL_DLNA_LINK")
        binding.tvTitle.text = device.friendlyName

        binding.ivPlay.setOnClickListener {
            // Read at the tap from the last report. A paused renderer resumes where it stopped
            // instead of loading the link again.
            val resume = transportState == "PAUSED_PLAYBACK"
            val at = toTime(position)
            act { if (resume) controller.goon(device, at) else controller.play(device, link) }
        }
        binding.ivPause.setOnClickListener { act { controller.pause(device) } }
        // Jumps stay within 0 and the reported duration.
        binding.ivBackFast.setOnClickListener { seek(maxOf(0, position - JUMP_SECONDS)) }
        binding.ivGoFast.setOnClickListener { seek(minOf(duration, position + JUMP_SECONDS)) }
        binding.ivVolume.setOnClickListener { act { controller.setMute(device, "1") } }
        binding.ivMute.setOnClickListener { act { controller.setMute(device, "0") } }
        binding.sbProgress.setOnSeekBarChangeListener(object : BarListener() {
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                super.onStopTrackingTouch(seekBar)
                seek(seekBar.progress)
            }
        })
        binding.sbVoice.setOnSeekBarChangeListener(object : BarListener() {
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                super.onStopTrackingTouch(seekBar)
                // The bar runs from 0 to max - min, so the minimum is added back. Example: a range
                // of 10..60 gives a bar of 0..50, and progress 20 sets volume 30.
                val volume = minVolume + seekBar.progress
                act { controller.setVoice(device, volume) }
            }
        })

        // Queued before onResume posts the poll, so the single thread has the volume range before
        // the first report is shown.
        act {
            minVolume = controller.getMinVolumeValue(device)
            maxVolume = controller.getMaxVolumeValue(device)
            controller.play(device, link)
        }
    }

    override fun onResume() {
        super.onResume()
        handler.post(poll)
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(poll)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stop only when the screen is closing, not when it is recreated. The stop is queued
        // before shutdown, which still runs tasks already queued.
        if (isFinishing) executor.execute { controller.stop(device) }
        executor.shutdown()
    }

    private fun seek(seconds: Int) {
        act { controller.seek(device, toTime(seconds)) }
    }

    /** Runs the action, then reads the renderer's state and shows it. */
    private fun act(action: () -> Unit) {
        executor.execute {
            action()
            val state = controller.getTransportState(device)
            // Each getter posts its own action. A failed read gives 0 for times, -1 for volume and
            // null for state and mute.
            val position = toSeconds(controller.getPositionInfo(device))
            val duration = toSeconds(controller.getMediaDuration(device))
            val volume = controller.getVoice(device)
            val mute = controller.getMute(device)
            // Views may be touched only on the main thread.
            runOnUiThread { show(state, position, duration, volume, mute) }
        }
    }

    private fun show(state: String?, position: Int, duration: Int, volume: Int, mute: String?) {
        transportState = state
        this.position = position
        this.duration = duration
        // TRANSITIONING counts as playing, so Pause stays offered while the renderer loads.
        val playing = state == "PLAYING" || state == "TRANSITIONING"
        binding.ivPause.visibility = if (playing) View.VISIBLE else View.GONE
        binding.ivPlay.visibility = if (playing) View.GONE else View.VISIBLE

        binding.tvCurrent.text = toTime(position)
        binding.tvTotal.text = toTime(duration)
        // A duration of 0 is unknown (a live stream): nothing to seek in.
        val seekable = if (duration > 0) View.VISIBLE else View.GONE
        binding.sbProgress.visibility = seekable
        binding.ivBackFast.visibility = seekable
        binding.ivGoFast.visibility = seekable
        // Progress is in whole seconds.
        binding.sbProgress.max = duration
        binding.sbVoice.max = maxVolume - minVolume
        // Otherwise a bar being dragged would jump back to the reported value.
        if (!tracking) {
            binding.sbProgress.progress = position
            // A failed volume read (-1) gives a progress below 0, which the bar clamps to 0.
            binding.sbVoice.progress = volume - minVolume
        }

        val muted = mute == "1"
        binding.ivMute.visibility = if (muted) View.VISIBLE else View.GONE
        binding.ivVolume.visibility = if (muted) View.GONE else View.VISIBLE
    }

    private open inner class BarListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            tracking = true
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            tracking = false
        }
    }

    companion object {
        /** The renderer chosen in DlnaActivity: a Device cannot travel in an Intent. */
        var selectedDevice: Device? = null
        private const val JUMP_SECONDS = 10

        /** UPnP times, "H:MM:SS" with an optional fraction; 0 for none. */
        private fun toSeconds(time: String?): Int {
            val parts = time?.substringBefore('.')?.split(':')?.map { it.toIntOrNull() ?: 0 }
            if (parts == null || parts.size != 3) return 0
            return parts[0] * 3600 + parts[1] * 60 + parts[2]
        }

        /**
         * Example: 3723 gives "01:02:03". Negative seconds give negative fields.
         */
        private fun toTime(seconds: Int): String =
            String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }
}
