/*
 * Shows the matches stored under yesterday's date in a vertical list that follows a live Firestore
 * query, and hands a tapped match to an external player. onCreateView inflates the binding,
 * applies the saved night mode setting, then builds the list, which in turn registers the snapshot
 * listener. The listener edits matchesList, the same ArrayList the adapter was given, redraws the
 * adapter and switches between the list and the empty text. The registration and the binding both
 * last only as long as the view, so onDestroyView removes the listener before it clears the
 * binding. A click reads the match at the clicked position and passes its five server titles, URLs
 * and agents to the player in an implicit intent.
 */
package com.player.ktv.ui.view.navigation.matches

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.player.ktv.R
import com.player.ktv.data.datastore.PrefManager
import com.player.ktv.data.model.MatchPojo
import com.player.ktv.databinding.FragmentYesterdayMatchesBinding
import com.player.ktv.ui.adapter.YesterdayMatchesAdapter
import com.player.ktv.utils.DarkMode
import com.player.ktv.utils.Tools
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class YesterdayMatches : Fragment(), YesterdayMatchesAdapter.OnItemClickListener {

    private var _binding: FragmentYesterdayMatchesBinding? = null
    /**
     * Non-null view of _binding; it throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private lateinit var newDB: FirebaseFirestore
    private lateinit var matchesAdapter: YesterdayMatchesAdapter
    /**
     * The adapter holds this same instance, so it must be changed in place and never reassigned.
     */
    private lateinit var matchesList: ArrayList<MatchPojo>
    /**
     * Set by eventChangeListener; onDestroyView relies on it having been set.
     */
    private lateinit var registration: ListenerRegistration
    private val TAG = "NewFirebase"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentYesterdayMatchesBinding.inflate(inflater, container, false)

        // Reads the boolean "nightMode" from the "com.player.ktv.prefs_manager" store and applies
        // the theme before the view is returned.
        if (PrefManager.getBooleanData(requireContext(), "com.player.ktv.prefs_manager", "nightMode"))
            DarkMode.enableDarkMode()
        else DarkMode.disableDarkMode()

        // Must run after inflation because the setup writes to the binding.
        setUpYesterdayMatchesRecycleView()
        return binding.root
    }

    private fun setUpYesterdayMatchesRecycleView() {
        binding.yesterdayMatchesRecycleView.layoutManager =
            LinearLayoutManager(context)
        binding.yesterdayMatchesRecycleView.setHasFixedSize(true)
        matchesList = ArrayList()
        // The adapter receives the list by reference, so later edits show up after a notify call.
        matchesAdapter = YesterdayMatchesAdapter(matchesList, this)
        binding.yesterdayMatchesRecycleView.adapter = matchesAdapter
        eventChangeListener()
    }

    private fun eventChangeListener() {

        // Yesterday Date
        val yesterday = Calendar.getInstance()
        // Subtracting one from DAY_OF_MONTH rolls the month and year back when needed, so on the
        // first of a month this gives the last day of the previous month, in the device's time
        // zone.
        yesterday.add(Calendar.DAY_OF_MONTH, -1)
        // Locale.ENGLISH keeps the digits ASCII on any device; the zero-padded year-month-day text
        // is used as the collection name.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val yesterdayDate = dateFormat.format(yesterday.time)

        newDB = FirebaseFirestore.getInstance()
        // The query reads kMatches/allMatches/<yesterdayDate> sorted ascending by matchNumber, and
        // the newIndex and oldIndex values below refer to that order.
        registration = newDB.collection("kMatches").document("allMatches").collection(yesterdayDate)
            .orderBy("matchNumber", Query.Direction.ASCENDING)
            .addSnapshotListener(object : EventListener<QuerySnapshot> {
                override fun onEvent(
                    value: QuerySnapshot?,
                    error: FirebaseFirestoreException?
                ) {
                    if (error != null) {

                        // On error only the code is logged; the list and the screen stay as they
                        // were.
                        Log.d(TAG, "onEvent: ${error.code}")
                        return
                    }
                    // The first snapshot reports every document as ADDED, so the list fills from
                    // empty. After that only changes arrive, and they are applied in the order
                    // Firestore lists them, at the indexes they give.
                    for (dc: DocumentChange in value?.documentChanges!!) {

                        if (dc.type == DocumentChange.Type.ADDED) {
                            // Inserting at newIndex shifts later entries up by one. For example, a
                            // match added at index 1 into [A, B] gives [A, new, B].
                            matchesList.add(dc.newIndex, dc.document.toObject(MatchPojo::class.java))
                        }

                        if (dc.type == DocumentChange.Type.MODIFIED) {
                            // oldIndex and newIndex are the positions in the query result before
                            // and after this change, so the list keeps mirroring the result.
                            matchesList.removeAt(dc.oldIndex)
                            matchesList.add(dc.newIndex, dc.document.toObject(MatchPojo::class.java))
                        }

                        if (dc.type == DocumentChange.Type.REMOVED) {
                            // Removes the first element equal to the decoded object, as defined by
                            // MatchPojo's equals; if none is equal, the list stays unchanged.
                            matchesList.remove(dc.document.toObject(MatchPojo::class.java))
                        }
                    }
                    // A full redraw runs once per snapshot, not once per change.
                    matchesAdapter.notifyDataSetChanged()
                    // The empty state is shown while the list is empty, and the list again once
                    // it fills.
                    hideListIfEmpty()
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is removed with the view, and the binding is cleared, so any use of
        // binding after this point throws.
        registration.remove()
        _binding = null
    }

    /**
     * Uses the binding, so it must only run while the view exists, which holds as long as the
     * listener is removed in onDestroyView.
     */
    private fun hideListIfEmpty() {
        if (matchesList.isEmpty()) {
            binding.textViewYesterdayNoMatches.visibility = View.VISIBLE
            binding.yesterdayMatchesRecycleView.visibility = View.GONE
        } else {
            binding.textViewYesterdayNoMatches.visibility = View.GONE
            binding.yesterdayMatchesRecycleView.visibility = View.VISIBLE
        }
    }

    /**
     * The position indexes matchesList directly, which matches what the adapter shows because both
     * use the same list.
     */
    override fun onYesterdayItemClick(position: Int) {
        val matchClickItem = matchesList[position]
        if (matchClickItem != null) {
            val serverOneTitle = matchClickItem.serverOneTitle
            val serverTwoTitle = matchClickItem.serverTwoTitle
            val serverThreeTitle = matchClickItem.serverThreeTitle
            val serverFourTitle = matchClickItem.serverFourTitle
            val serverFiveTitle = matchClickItem.serverFiveTitle
            val serverOneUrl = matchClickItem.serverOneUrl
            val serverTwoUrl = matchClickItem.serverTwoUrl
            val serverThreeUrl = matchClickItem.serverThreeUrl
            val serverFourUrl = matchClickItem.serverFourUrl
            val serverFiveUrl = matchClickItem.serverFiveUrl
            val serverOneAgent = matchClickItem.serverOneAgent
            val serverTwoAgent = matchClickItem.serverTwoAgent
            val serverThreeAgent = matchClickItem.serverThreeAgent
            val serverFourAgent = matchClickItem.serverFourAgent
            val serverFiveAgent = matchClickItem.serverFiveAgent

            // Each value is stored under a fixed "com.player.ktv.server_*" key, which the player
            // side must read; putString also stores null values.
            val bundle = Bundle()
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
                // An implicit intent with this custom action and the text/plain type. If no
                // installed activity matches, startActivity throws ActivityNotFoundException and a
                // dialog is shown instead.
                val intent = Intent()
                intent.action = "com.player.ktv.alkaicer.Player"
                intent.type = "text/plain"
                intent.putExtras(bundle)
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Tools.showPlayerNotFountDialog(requireContext())
            }
        } else {
            Toast.makeText(
                context,
                getString(R.string.toast_error_message),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

}
