/*
 * Shows the channels of one category in a grid and hands a tapped channel to an outside player.
 * onCreate reads the category from the launching intent, builds the grid, and attaches a Firestore
 * snapshot listener that edits the shared channelsList in place. The adapter wraps that same list,
 * so each listener pass ends with a full redraw. One delayed pass sorts the list by channel number
 * a second after start, and the listener is removed in onDestroy.
 */
package com.player.ktv.ui.view.navigation.channels

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.player.ktv.R
import com.player.ktv.data.model.ChannelPojo
import com.player.ktv.databinding.ActivityChannelsBinding
import com.player.ktv.ui.adapter.ChannelsAdapter
import com.player.ktv.ui.view.main.SearchActivity
import com.player.ktv.ui.view.main.base.BaseActivity
import com.player.ktv.utils.AdsUtils
import com.player.ktv.utils.GridSpacingItemDecoration
import com.player.ktv.utils.RecycleViewUtils
import com.player.ktv.utils.Tools
import kotlin.comparisons.compareValues

class ChannelsActivity : BaseActivity(), ChannelsAdapter.OnItemClickListener {

    private lateinit var binding: ActivityChannelsBinding
    private lateinit var newDB: FirebaseFirestore
    /**
     * The adapter holds this same list object, so edits here show up only after a
     * notifyDataSetChanged call.
     */
    private lateinit var channelsList: ArrayList<ChannelPojo>
    private lateinit var channelsAdapter: ChannelsAdapter
    /**
     * Set in onCreate before setUpRecyclerView runs, because the query in eventChangeListener
     * filters on it.
     */
    private lateinit var categoryID: String
    private lateinit var registration: ListenerRegistration
    private val TAG = "newFirebase"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChannelsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // get category details
        val bundle = intent.extras
        // The intent must carry extras. A missing name becomes the text "null" through toString
        // rather than a null value.
        val clickedCategoryName: String = bundle!!.getString("clicked_category_name").toString()
        categoryID = bundle.getString("clicked_category_id").toString()
        // The toolbar's own title is blanked so that only the category name in the separate title
        // view is shown.
        binding.activityChannelsToolbar.title = ""
        binding.activityChannelsTitle.text = clickedCategoryName
        setSupportActionBar(binding.activityChannelsToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Must run after categoryID is read, since it also starts the Firestore listener.
        setUpRecyclerView()

        try {
            // Ad loading and showing both swallow any exception, so an ad failure does not stop
            // the screen from opening.
            AdsUtils.loadAdWithCurrentStatus(this)
        } catch (ignored: Exception) {
        }
        // Runs three seconds later on the main thread, after the load call above was made.
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                AdsUtils.showAdWithCurrentStatus(this)
            } catch (ignored: Exception) {
            }
        }, 3000L)

        waitSomeTimeAndSortList()
    }

    private fun setUpRecyclerView() {
        // The column count comes from RecycleViewUtils with this activity and 200f. The same count
        // goes to the spacing decoration so its spacing lines up with the grid columns.
        val numberOfColumns: Int = RecycleViewUtils.calculateNoOfColumns(this, 200f)
        binding.channelsRecyclerView.layoutManager = GridLayoutManager(this, numberOfColumns)
        binding.channelsRecyclerView.setHasFixedSize(true)
        binding.channelsRecyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                numberOfColumns, 20, true
            )
        )
        channelsList = ArrayList()
        channelsAdapter = ChannelsAdapter(channelsList, this)
        binding.channelsRecyclerView.adapter = channelsAdapter

        eventChangeListener()
    }

    private fun eventChangeListener() {
        newDB = FirebaseFirestore.getInstance()
        // The registration keeps the listener live until onDestroy. Firestore reports every
        // matching document as ADDED in the first snapshot and only changes in later ones.
        registration = newDB.collection("kChannels")
            .whereEqualTo("channelCategoryId", categoryID)
            .addSnapshotListener { value, error ->
                if (error != null) {
                    Log.d(TAG, "onEvent: " + error.code)
                    return@addSnapshotListener
                }
                for (dc in value!!.documentChanges) {
                    if (dc.type == DocumentChange.Type.ADDED) {
                        // New channels go to the end of the list, so those arriving after the
                        // delayed sort stay out of channel-number order.
                        channelsList.add(dc.document.toObject(ChannelPojo::class.java))
                    }
                    if (dc.type == DocumentChange.Type.MODIFIED) {
                        // oldIndex is the document's position in the previous query result, which
                        // the delayed sort no longer follows, so the channel is found by its id.
                        val channel = dc.document.toObject(ChannelPojo::class.java)
                        channelsList[channelsList.indexOfFirst { it.channelId == channel.channelId }] = channel
                    }
                    if (dc.type == DocumentChange.Type.REMOVED) {
                        // The entry to drop is matched by ChannelPojo equality, not by channelId
                        // as in the MODIFIED branch.
                        channelsList.remove(dc.document.toObject(ChannelPojo::class.java))
                    }
                }
                // One redraw per snapshot covers every change in that snapshot at once.
                channelsAdapter.notifyDataSetChanged()
            }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the search item is handled here; any other item returns false.
        if (item.itemId == R.id.menu_menu_search) {
            startActivity(Intent(this, SearchActivity::class.java))
            return true
        }
        return false
    }

    /**
     * The listener redraws the grid after each snapshot; this single delayed pass sorts and
     * refreshes once. Channels arriving after the one-second delay are appended unsorted.
     */
    private fun waitSomeTimeAndSortList() {
        try {
            Handler(Looper.getMainLooper()).postDelayed({
                // Lists of zero or one channel skip the sort but are still redrawn. For example,
                // numbers 12, 3, 7 become 3, 7, 12, and compareValues would place a null
                // channelNumber first.
                if (channelsList.size > 1) {
                    channelsList.sortWith { o1: ChannelPojo, o2: ChannelPojo ->
                        compareValues(
                            o1.channelNumber, o2.channelNumber
                        )
                    }
                }
                channelsAdapter.notifyDataSetChanged()
            }, 1000L) // 1s = 1000
        } catch (ignored: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the snapshot listener so it no longer edits the list or the adapter once the
        // activity is destroyed.
        registration.remove()
    }

    override fun onItemClick(position: Int) {
        // The adapter reports position as an index into this same list, so the sort and the
        // listener's edits decide which channel a tap picks.
        val clickedItem: ChannelPojo? = channelsList[position]
        if (clickedItem != null) {
            val channelOneTitle = clickedItem.serverOneTitle
            val channelTwoTitle = clickedItem.serverTwoTitle
            val channelThreeTitle = clickedItem.serverThreeTitle
            val channelFourTitle = clickedItem.serverFourTitle
            val channelFiveTitle = clickedItem.serverFiveTitle

            val channelOneUrl = clickedItem.serverOneUrl
            val channelTwoUrl = clickedItem.serverTwoUrl
            val channelThreeUrl = clickedItem.serverThreeUrl
            val channelFourUrl = clickedItem.serverFourUrl
            val channelFiveUrl = clickedItem.serverFiveUrl

            val channelOneUserAgent = clickedItem.serverOneAgent
            val channelTwoUserAgent = clickedItem.serverTwoAgent
            val channelThreeUserAgent = clickedItem.serverThreeAgent
            val channelFourUserAgent = clickedItem.serverFourAgent
            val channelFiveUserAgent = clickedItem.serverFiveAgent

            val extras = Bundle()
            extras.putString("com.player.ktv.server_one_title", channelOneTitle)
            extras.putString("com.player.ktv.server_two_title", channelTwoTitle)
            extras.putString("com.player.ktv.server_three_title", channelThreeTitle)
            extras.putString("com.player.ktv.server_four_title", channelFourTitle)
            extras.putString("com.player.ktv.server_five_title", channelFiveTitle)

            extras.putString("com.player.ktv.server_one_url", channelOneUrl)
            extras.putString("com.player.ktv.server_two_url", channelTwoUrl)
            extras.putString("com.player.ktv.server_three_url", channelThreeUrl)
            extras.putString("com.player.ktv.server_four_url", channelFourUrl)
            extras.putString("com.player.ktv.server_five_url", channelFiveUrl)

            extras.putString("com.player.ktv.server_one_agent", channelOneUserAgent)
            extras.putString("com.player.ktv.server_two_agent", channelTwoUserAgent)
            extras.putString("com.player.ktv.server_three_agent", channelThreeUserAgent)
            extras.putString("com.player.ktv.server_four_agent", channelFourUserAgent)
            extras.putString("com.player.ktv.server_five_agent", channelFiveUserAgent)

            try {
                val sendIntent = Intent()
                // The player is found by this action and the text/plain type, not by class, so any
                // installed app that answers the action can take the extras. When none answers, a
                // dialog is shown instead.
                sendIntent.action = "com.player.ktv.alkaicer.Player"
                sendIntent.type = "text/plain"
                sendIntent.putExtras(extras)
                startActivity(sendIntent)
            } catch (e: ActivityNotFoundException) {
                Tools.showPlayerNotFountDialog(this)
            }

        } else {
            Toast.makeText(
                this, getString(R.string.toast_error_message), Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Rebuilding on return runs onDestroy and then onCreate again. This removes the old
        // listener, reloads the channels from Firestore, and schedules the ads and the sort anew.
        recreate()
    }
}
