/*
 * Lists the series of one category in a grid that follows a live Firestore query, sorts them by
 * series number once after a delay, and hands a tapped series to an external player. The category
 * name and id arrive as intent extras: the name fills the title and the id filters the kSeries
 * collection. The snapshot listener and the delayed sort both edit seriesList, the same ArrayList
 * the adapter holds, and each redraws the whole adapter on the main thread. The listener
 * registration lasts until onDestroy, where it is removed.
 */
package com.player.ktv.ui.view.navigation.movies

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.QuerySnapshot
import com.player.ktv.R
import com.player.ktv.data.model.SeriesPojo
import com.player.ktv.databinding.ActivitySeriesCategoryBinding
import com.player.ktv.ui.adapter.SeriesAdapter
import com.player.ktv.utils.GridSpacingItemDecoration
import com.player.ktv.utils.RecycleViewUtils
import com.player.ktv.utils.Tools

class SeriesCategoryActivity : AppCompatActivity(), SeriesAdapter.OnItemClickListener {

    private lateinit var binding: ActivitySeriesCategoryBinding
    private lateinit var newDB: FirebaseFirestore
    /**
     * Shared by reference with the adapter, so edits must happen in place.
     */
    private lateinit var seriesList: ArrayList<SeriesPojo>
    private lateinit var seriesAdapter: SeriesAdapter
    /**
     * Set in eventChangeListener and removed in onDestroy.
     */
    private lateinit var registration: ListenerRegistration
    private val TAG = "NewFirebase"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySeriesCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // extras!! throws if the activity was started without extras; a missing key gives null,
        // which toString turns into the text "null".
        val categoryName = intent.extras!!.getString("CLICKED_CAT_SE_NAME").toString()
        // The toolbar title is blanked so that only the separate title view shows the category
        // name.
        binding.activitySeriesToolbar.title = ""
        binding.activitySeriesTitle.text = categoryName
        setSupportActionBar(binding.activitySeriesToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        setUpRecyclerView()
        waitSomeTimeAndSortList()
    }

    private fun setUpRecyclerView() {

        val mNoOfColumns = RecycleViewUtils.calculateNoOfColumns(this, 200f)
        binding.seriesCategoryRecyclerView.layoutManager =
            GridLayoutManager(this, mNoOfColumns)
        binding.seriesCategoryRecyclerView.setHasFixedSize(true)
        val spacing = 20
        // The decoration gets the same column count as the layout manager, so its spacing lines up
        // with the grid columns.
        binding.seriesCategoryRecyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                mNoOfColumns, spacing, true
            )
        )
        seriesList = ArrayList()
        seriesAdapter = SeriesAdapter(seriesList, this)
        binding.seriesCategoryRecyclerView.adapter = seriesAdapter
        // The listener is registered only after the adapter is attached, so the first snapshot has
        // somewhere to draw.
        eventChangeListener()
    }

    private fun eventChangeListener() {

        // Read again from the same extras as in onCreate, with the same null handling.
        val categoryId =
            intent.extras!!.getString("CLICKED_CAT_SE_ID").toString()

        newDB = FirebaseFirestore.getInstance()
        // Filters on seriesCategoryId and sets no order, so documents arrive in Firestore's
        // default order rather than by series number.
        registration = newDB.collection("kSeries")
            .whereEqualTo("seriesCategoryId", categoryId)
            .addSnapshotListener(object : EventListener<QuerySnapshot> {
                override fun onEvent(
                    value: QuerySnapshot?,
                    error: FirebaseFirestoreException?
                ) {
                    if (error != null) {

                        Log.d(TAG, "onEvent: ${error.code}")
                        return
                    }
                    // The first snapshot delivers every match as ADDED. The adapter is notified
                    // after each snapshot; the delayed sort redraws the list once more.
                    for (dc: DocumentChange in value?.documentChanges!!) {

                        if (dc.type == DocumentChange.Type.ADDED) {
                            // ADDED entries are appended to the end and newIndex is ignored,
                            // because this list gets re-sorted locally.
                            seriesList.add(dc.document.toObject(SeriesPojo::class.java))
                        }

                        if (dc.type == DocumentChange.Type.MODIFIED) {
                            // The index Firestore gives refers to the query's own order, not to the
                            // locally sorted list, so the series is found by its id.
                            val series = dc.document.toObject(SeriesPojo::class.java)
                            seriesList[seriesList.indexOfFirst { it.seriesId == series.seriesId }] = series
                        }

                        if (dc.type == DocumentChange.Type.REMOVED) {
                            // Removes the first element equal to the decoded object, as defined by
                            // SeriesPojo's equals; if none is equal, nothing changes.
                            seriesList.remove(dc.document.toObject(SeriesPojo::class.java))
                        }
                    }
                    seriesAdapter.notifyDataSetChanged()
                }

            })
    }

    private fun waitSomeTimeAndSortList() {
        try {
            // After one second the list is sorted and redrawn once. Data that arrives later is
            // appended unsorted and redrawn by the listener.
            Handler(Looper.getMainLooper()).postDelayed({
                // A list of zero or one item is already in order, so sorting is skipped.
                if (seriesList.size > 1) {
                    // compareValues orders ascending and puts a null seriesNumber first. For
                    // example, numbers 3, 1, 2 become 1, 2, 3.
                    seriesList.sortWith { first, second -> //sort by series number
                        compareValues(
                            first.seriesNumber,
                            second.seriesNumber
                        )
                    }
                }
                // Redraws even when no sort happened, so data that arrived within the second is
                // shown either way.
                seriesAdapter.notifyDataSetChanged()
            }, 1000)//the time in milliseconds
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops snapshot delivery once the activity is gone.
        registration.remove()
    }

    override fun onItemClick(position: Int) {
        // The position indexes seriesList directly; after the sort, the adapter shows the same
        // order because both use the same list.
        val seriesClickItem = seriesList[position]
        if (seriesClickItem != null) {
            val serverOneTitle = seriesClickItem.serverOneTitle
            val serverTwoTitle = seriesClickItem.serverTwoTitle
            val serverThreeTitle = seriesClickItem.serverThreeTitle
            val serverFourTitle = seriesClickItem.serverFourTitle
            val serverFiveTitle = seriesClickItem.serverFiveTitle
            val serverOneUrl = seriesClickItem.serverOneUrl
            val serverTwoUrl = seriesClickItem.serverTwoUrl
            val serverThreeUrl = seriesClickItem.serverThreeUrl
            val serverFourUrl = seriesClickItem.serverFourUrl
            val serverFiveUrl = seriesClickItem.serverFiveUrl
            val serverOneAgent = seriesClickItem.serverOneAgent
            val serverTwoAgent = seriesClickItem.serverTwoAgent
            val serverThreeAgent = seriesClickItem.serverThreeAgent
            val serverFourAgent = seriesClickItem.serverFourAgent
            val serverFiveAgent = seriesClickItem.serverFiveAgent

            val bundle = Bundle()
            // These are the same "com.player.ktv.server_*" keys that the matches screen uses, so
            // the player reads series and matches the same way.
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

            try {
                // If no activity handles this action and type, startActivity throws
                // ActivityNotFoundException, and the dialog is shown with this activity as its
                // context.
                val intent = Intent()
                intent.action = "com.player.ktv.alkaicer.Player"
                intent.type = "text/plain"
                intent.putExtras(bundle)
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Tools.showPlayerNotFountDialog(this)
            }
        } else {
            Toast.makeText(this, getString(R.string.toast_error_message), Toast.LENGTH_SHORT).show()
        }
    }
}
