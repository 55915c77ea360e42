/*
 * Shows a searchable grid of channels that stays in sync with the Firestore "kChannels"
 * collection, and sends a tapped channel's server details to an external player. onCreate sets up
 * the toolbar, then setUpRecyclerView builds the grid and adapter and starts a snapshot listener.
 * That listener applies each document change to the shared channelsList and pushes the list back
 * into the adapter. The search box in the options menu passes query text to the adapter's filter,
 * and onItemClick reads from the same channelsList. onDestroy removes the listener registered
 * during onCreate.
 */
package com.player.ktv.ui.view.main

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.GridLayoutManager
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.player.ktv.R
import com.player.ktv.data.model.ChannelPojo
import com.player.ktv.databinding.ActivitySearchBinding
import com.player.ktv.ui.adapter.SearchAdapter
import com.player.ktv.ui.view.main.base.BaseActivity
import com.player.ktv.utils.GridSpacingItemDecoration
import com.player.ktv.utils.RecycleViewUtils
import com.player.ktv.utils.Tools

/**
 * Implements SearchAdapter.OnItemClickListener so the adapter, which is built with this activity,
 * can report taps back through onItemClick.
 */
class SearchActivity : BaseActivity(), SearchAdapter.OnItemClickListener {
    private lateinit var binding: ActivitySearchBinding
    private lateinit var newDB: FirebaseFirestore
    /**
     * One list shared by the snapshot listener, the adapter and the click handler; the listener
     * keeps it in channelNumber order as changes arrive.
     */
    private lateinit var channelsList: ArrayList<ChannelPojo>
    private val TAG="newFirebase"
    private lateinit var channelsAdapter: SearchAdapter
    /**
     * Kept so onDestroy can stop the snapshot listener; it is lateinit and is assigned in
     * eventChangeListener during onCreate.
     */
    private lateinit var registration: ListenerRegistration
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Empties the toolbar title before the toolbar is installed as the action bar, so no title
        // text is shown.
        binding.activitySearchToolbar.title=""
        setSupportActionBar(binding.activitySearchToolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setUpRecyclerView()
    }

    private fun setUpRecyclerView(){
        // The same column count feeds both the layout manager and the spacing decoration, so the
        // spacing matches the grid's columns.
        val numberOfColumns=RecycleViewUtils.calculateNoOfColumns(this, 200.0f)
        binding.activitySearchRecycleView.layoutManager=GridLayoutManager(this,numberOfColumns )
        binding.activitySearchRecycleView.setHasFixedSize(true)
        val spacingInPixel = 20
        binding.activitySearchRecycleView.addItemDecoration(
            GridSpacingItemDecoration(
                numberOfColumns,
                spacingInPixel,
                true
            )
        )
        // The adapter gets the empty list first, so the grid is attached before any snapshot
        // arrives; the listener fills the list later.
        channelsList= arrayListOf()
        channelsAdapter= SearchAdapter(this)
        channelsAdapter.setData(channelsList)
        binding.activitySearchRecycleView.adapter=channelsAdapter
        // The listener starts last, after channelsList and channelsAdapter exist, because its
        // first callback writes to both.
        eventChangeListener()
    }

    private fun eventChangeListener() {
        newDB= FirebaseFirestore.getInstance()
        // The query is ordered ascending by channelNumber, so the positions Firestore reports in
        // each change match channelsList once the initial ADDED events have filled it.
        registration = newDB.collection("kChannels")
            .orderBy("channelNumber", Query.Direction.ASCENDING)
            .addSnapshotListener(object : EventListener<QuerySnapshot>{
                @SuppressLint("NotifyDataSetChanged")
                override fun onEvent(
                    value: QuerySnapshot?,
                    error: FirebaseFirestoreException?
                ) {
                    // On an error the callback returns without touching the list, leaving the last
                    // shown data in place.
                    if (error!=null){
                        Log.d(TAG, "onEvent: "+error.code)
                        return
                    }
                    // The first snapshot reports every existing document as ADDED, so a collection
                    // of 3 channels gives 3 appends in channelNumber order; later snapshots carry
                    // only the differences.
                    for(index in value?.documentChanges!!){
                        index.apply {
                            if (type==DocumentChange.Type.ADDED){
                                channelsList.add(document.toObject(ChannelPojo::class.java))
                            }
                            if (type==DocumentChange.Type.MODIFIED){
                                // Replaces the element at newIndex, which is the document's
                                // position in the query results after the change.
                                channelsList.set(newIndex,document.toObject(ChannelPojo::class.java))
                            }
                            if (type==DocumentChange.Type.REMOVED){
                                // Removal converts the document again and finds the match through
                                // ChannelPojo equality, so it drops only an element that equals
                                // the newly built object.
                                channelsList.remove(document.toObject(ChannelPojo::class.java))
                            }
                        }
                    }
                    // After each snapshot the whole list is handed back to the adapter and the
                    // grid is fully redrawn, rather than updated item by item.
                    channelsAdapter.setData(channelsList)
                    channelsAdapter.notifyDataSetChanged()
                }

            })
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.search_menu, menu)
        // The menu is assumed non-null, and the cast requires the search item's action view to be
        // an androidx.appcompat SearchView.
        val menuItem=menu!!.findItem(R.id.search_menu_search)
        val searchView=menuItem.actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(q: String?): Boolean {
                // Both submit and every keystroke run the adapter's filter, so results update
                // while typing; returning true marks the event as handled.
                channelsAdapter.filter.filter(q)
                return true
            }

            override fun onQueryTextChange(s: String?): Boolean {
                channelsAdapter.filter.filter(s)
                channelsAdapter.notifyDataSetChanged()
                return true
            }
        })
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the Firestore callbacks so the listener no longer writes to the list and adapter
        // of a destroyed activity.
        registration.remove()
    }

    override fun onItemClick(position: Int) {
        // The adapter shows channelsList itself, which the filter refills with the matching
        // channels, so the position finds the tapped channel while a search is active too.
        val clickedChannel=channelsList[position]
        if (clickedChannel!=null){
            val serverOneTitle=clickedChannel.serverOneTitle
            val serverTwoTitle=clickedChannel.serverTwoTitle
            val serverThreeTitle=clickedChannel.serverThreeTitle
            val serverFourTitle=clickedChannel.serverFourTitle
            val serverFiveTitle=clickedChannel.serverFiveTitle
            val serverOneUrl=clickedChannel.serverOneUrl
            val serverTwoUrl=clickedChannel.serverTwoUrl
            val serverThreeUrl=clickedChannel.serverThreeUrl
            val serverFourUrl=clickedChannel.serverFourUrl
            val serverFiveUrl=clickedChannel.serverFiveUrl
            val serverOneAgent=clickedChannel.serverOneAgent
            val serverTwoAgent=clickedChannel.serverTwoAgent
            val serverThreeAgent=clickedChannel.serverThreeAgent
            val serverFourAgent=clickedChannel.serverFourAgent
            val serverFiveAgent=clickedChannel.serverFiveAgent
            val bundle=Bundle()
            bundle.putString("com.player.ktv.server_one_title", serverOneTitle)
            bundle.putString("com.player.ktv.server_two_title", serverTwoTitle)
            bundle.putString("com.player.ktv.server_three_title", serverThreeTitle)
            bundle.putString("com.player.ktv.server_four_title", serverFourTitle)
            bundle.putString("com.player.ktv.server_five_title", serverFiveTitle)
            bundle.putString("com.player.ktv.server_one_url", serverOneUrl)
            bundle.putString("com.player.ktv.server_two_url", serverTwoUrl)
            bundle.putString("com.player.ktv.server_three_url", serverThreeUrl)
            bundle.putString("com.player.ktv.server_four_url", serverFourUrl)
            bundle.putString("com.player.ktv.server_five_url", serverFiveUrl)
            bundle.putString("com.player.ktv.server_one_agent", serverOneAgent)
            bundle.putString("com.player.ktv.server_two_agent", serverTwoAgent)
            bundle.putString("com.player.ktv.server_three_agent", serverThreeAgent)
            bundle.putString("com.player.ktv.server_four_agent", serverFourAgent)
            bundle.putString("com.player.ktv.server_five_agent", serverFiveAgent)
            // Hands the channel's servers to the external player app
            val chooser=Intent().apply {
                // An implicit intent with a custom action; only an app that declares this action
                // with the text/plain type can receive it.
                action="com.player.ktv.alkaicer.Player"
                type="text/plain"
                putExtras(bundle)
            }
            try {
                startActivity(chooser)
            }catch (e: ActivityNotFoundException){
                Tools.showPlayerNotFountDialog(this)
            }
        }else{
            Toast.makeText(this, getString(R.string.toast_error_message), Toast.LENGTH_SHORT).show()
        }
    }


}
