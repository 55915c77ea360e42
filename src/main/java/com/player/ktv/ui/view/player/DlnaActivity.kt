package com.player.ktv.ui.view.player

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Toast
import com.player.ktv.R
import com.player.ktv.databinding.ActivityDlnaBinding
import com.player.ktv.databinding.EmptyViewBinding
import com.player.ktv.databinding.ItemLvMainBinding
import com.player.ktv.ui.view.main.base.BaseActivity
import org.cybergarage.upnp.ControlPoint
import org.cybergarage.upnp.Device
import org.cybergarage.upnp.device.DeviceChangeListener

/**
 * Lists the media renderers a UPnP control point finds; the button searches again and a chosen
 * renderer opens ControlActivity to play the player's link (extra EXO_CHANNEL_DLNA_LINK) on it.
 */
class DlnaActivity : BaseActivity(), DeviceChangeListener {

    private lateinit var binding: ActivityDlnaBinding
    /**
     * One control point per screen: started in onCreate and stopped in onDestroy.
     */
    private val controlPoint = ControlPoint()
    private val renderers = ArrayList<Device>()
    private val adapter = RenderersAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDlnaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val link = intent.getStringExtra("EXO_CHANNEL_DLNA_LINK")

        binding.lvMain.adapter = adapter
        // The empty text takes the list's place while no renderer is known.
        binding.lvMain.emptyView = EmptyViewBinding.inflate(layoutInflater, binding.root, true).root
        binding.lvMain.setOnItemClickListener { _, _, position, _ ->
            ControlActivity.selectedDevice = renderers[position]
            startActivity(Intent(this, ControlActivity::class.java).apply {
                putExtra("EXO_CHANNEL_DLNA_LINK", link)
            })
        }
        binding.btnMain.setOnClickListener {
            Toast.makeText(this, R.string.info_searching, Toast.LENGTH_SHORT).show()
            // search sends on the network, so it runs on a new thread. Replies come back through
            // deviceAdded.
            Thread { controlPoint.search() }.start()
        }

        controlPoint.addDeviceChangeListener(this)
        // Starting the control point opens sockets and searches, so it runs off the main thread.
        Thread { controlPoint.start() }.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping closes sockets, so it also runs off the main thread.
        Thread { controlPoint.stop() }.start()
    }

    // The control point calls these on its own thread.
    override fun deviceAdded(dev: Device) {
        runOnUiThread { showRenderers() }
    }

    override fun deviceRemoved(dev: Device) {
        runOnUiThread { showRenderers() }
    }

    private fun showRenderers() {
        // Rebuilt from the control point's whole device list rather than from dev. Devices that
        // are not renderers are left out, and removed ones drop away.
        renderers.clear()
        ArrayList(controlPoint.deviceList).filterTo(renderers) { it.deviceType == MEDIA_RENDERER }
        adapter.notifyDataSetChanged()
    }

    private inner class RenderersAdapter : BaseAdapter() {
        override fun getCount(): Int = renderers.size

        override fun getItem(position: Int): Any = renderers[position]

        override fun getItemId(position: Int): Long = position.toLong()

        /**
         * A recycled row is bound again rather than inflated.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val row = if (convertView == null) ItemLvMainBinding.inflate(layoutInflater, parent, false)
            else ItemLvMainBinding.bind(convertView)
            row.tvNameItem.text = renderers[position].friendlyName
            return row.root
        }
    }

    companion object {
        private const val MEDIA_RENDERER = "urn:schemas-upnp-org:device:MediaRenderer:1"
    }
}
