/*
 * Shows the matches stored for the device's current date in Firestore, in a list kept live by a
 * snapshot listener and sorted by matchStartTime. onCreateView builds the binding, then the list
 * and adapter, then registers the listener. Each snapshot edits matchesList in place, refreshes
 * the adapter and switches between the list and the empty-state text. Clicking a row hands that
 * match's server titles, URLs and agents to an external player activity. On a D-pad key the notice
 * card sends focus back to the list, and onDestroyView removes the listener together with the
 * binding.
 */
package com.player.ktv.ui.view.navigation.matches

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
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
import com.player.ktv.data.model.MatchPojo
import com.player.ktv.databinding.FragmentTodayMatchesBinding
import com.player.ktv.ui.adapter.MatchesAdapter
import com.player.ktv.utils.Tools
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class TodayMatches : Fragment(), MatchesAdapter.OnItemClickListener, View.OnKeyListener {

    private var _binding: FragmentTodayMatchesBinding? = null
    /**
     * Non-null accessor for _binding; throws if read before onCreateView or after onDestroyView
     * clears it.
     */
    private val binding get() = _binding!!

    private val TAG = "NewFirebase"
    private lateinit var newDB: FirebaseFirestore
    private lateinit var matchesList: ArrayList<MatchPojo>
    private lateinit var matchesAdapter: MatchesAdapter
    /**
     * Kept so onDestroyView can stop the snapshot listener.
     */
    private lateinit var registration: ListenerRegistration

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTodayMatchesBinding.inflate(inflater, container, false)

        // Runs after the binding is set, because it reads the recycler view and starts the
        // listener whose callbacks use the binding.
        setUpTodayMatchesRecycleView()

        binding.todayMatchesRecycleView.visibility = View.VISIBLE
        binding.todayMatchesRecycleView.requestFocus()
        // Only the notice card gets this key listener; see onKey.
        binding.noticeCard.setOnKeyListener(this)

        return binding.root
    }

    private fun setUpTodayMatchesRecycleView() {
        binding.todayMatchesRecycleView.layoutManager = LinearLayoutManager(context)
        // Tells the RecyclerView that content changes do not change its own size, so it can skip a
        // full layout pass on each update.
        binding.todayMatchesRecycleView.setHasFixedSize(true)
        // A fresh list on each view build: a new listener's first snapshot reports every document
        // in the query as ADDED, with newIndex counting up from 0, so old entries left in the list
        // would be duplicated.
        matchesList = arrayListOf()

        matchesAdapter = MatchesAdapter(matchesList,this)
        binding.todayMatchesRecycleView.adapter = matchesAdapter
        eventChangeListener()
    }

    private fun eventChangeListener() {
        // Matches are stored in a collection named after the date
        val todayTime = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())

        newDB = FirebaseFirestore.getInstance()
        // The date is read once, when the listener is set up, as year-month-day joined by hyphens
        // with English digits. The query stays on that day's collection until the view is rebuilt,
        // and its documents come sorted by matchStartTime, lowest first.
        registration = newDB.collection("kMatches").document("allMatches").collection(todayTime)
            .orderBy("matchStartTime", Query.Direction.ASCENDING)
            .addSnapshotListener(object : EventListener<QuerySnapshot> {
                override fun onEvent(
                    value: QuerySnapshot?,
                    error: FirebaseFirestoreException?
                ) {

                    // On an error the snapshot is skipped, and the list and its visibility stay as
                    // they were.
                    if (error != null) {
                        Log.d(TAG, "onEvent: " + error.code)
                        return
                    }

                    // Each change is applied at the indexes it gives, so matchesList keeps the
                    // query's matchStartTime order.
                    for (dc : DocumentChange in value?.documentChanges!!) {
                        if (dc.type == DocumentChange.Type.ADDED) {
                            // newIndex is the position in the sorted result after the earlier
                            // changes in this same batch, so the changes must be applied in the
                            // order given.
                            matchesList.add(dc.newIndex, dc.document.toObject(MatchPojo::class.java))
                        }
                        if (dc.type == DocumentChange.Type.MODIFIED) {
                            // The match leaves its old place and takes its place in the new order.
                            matchesList.removeAt(dc.oldIndex)
                            // With [A, B, C] and B now sorting last, oldIndex is 1 and newIndex is
                            // 2: removing gives [A, C] and inserting gives [A, C, B]. If the order
                            // is unchanged, both indexes are equal and B goes back into the same
                            // slot.
                            matchesList.add(dc.newIndex, dc.document.toObject(MatchPojo::class.java))
                        }
                        if (dc.type == DocumentChange.Type.REMOVED) {
                            // Unlike the other two cases this removes by value: ArrayList.remove
                            // drops the first element equal to the converted document, as judged
                            // by MatchPojo's equals.
                            matchesList.remove(dc.document.toObject(MatchPojo::class.java))
                        }
                    }

                    // One full refresh per snapshot, after the whole batch is applied, rather than
                    // one per change.
                    matchesAdapter.notifyDataSetChanged()
                    hideListIfEmpty()
                }

            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener goes with the view; onCreateView adds a new one.
        registration.remove()
        _binding = null
    }

    /**
     * Switches to the empty state, and back to the list once it fills up again.
     */
    private fun hideListIfEmpty() {
        if (matchesList.isEmpty()) {
            binding.textViewTodayNoMatches.visibility = View.VISIBLE
            binding.todayMatchesRecycleView.visibility = View.GONE
        } else {
            binding.textViewTodayNoMatches.visibility = View.GONE
            binding.todayMatchesRecycleView.visibility = View.VISIBLE
        }
    }

    override fun onItemClick(position: Int) {
        // position comes from the adapter and indexes the same list the listener edits.
        val item = matchesList[position]

        if (item != null) {
            val serverOneTitle = item.serverOneTitle
            val serverTwoTitle = item.serverTwoTitle
            val serverThreeTitle = item.serverThreeTitle
            val serverFourTitle = item.serverFourTitle
            val serverFiveTitle = item.serverFiveTitle
            val serverOneUrl = item.serverOneUrl
            val serverTwoUrl = item.serverTwoUrl
            val serverThreeUrl = item.serverThreeUrl
            val serverFourUrl = item.serverFourUrl
            val serverFiveUrl = item.serverFiveUrl
            val serverOneAgent = item.serverOneAgent
            val serverTwoAgent = item.serverTwoAgent
            val serverThreeAgent = item.serverThreeAgent
            val serverFourAgent = item.serverFourAgent
            val serverFiveAgent = item.serverFiveAgent

            // Each of the five servers adds a title, a URL and an agent under its own key, fifteen
            // strings in all; a null field is stored as null.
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
                // The player is found only by this action string and the text/plain type; the
                // intent names no component.
                Intent("com.player.ktv.alkaicer.Player").apply {
                    type = "text/plain"
                    putExtras(bundle)
                    startActivity(this)
                }
            } catch (e: ActivityNotFoundException) {
                // Reached when no installed activity handles the action, so a dialog is shown
                // instead of the exception escaping.
                Tools.showPlayerNotFountDialog(requireContext())
            }
        } else {
            Toast.makeText(context, getString(R.string.toast_error_message), Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Consumes the D-pad keys on the notice card; other keys, such as back and select, keep their
     * default handling.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Every D-pad direction sends focus back to the match list.
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_DOWN -> {
                binding.todayMatchesRecycleView.requestFocus()
            }
            KeyEvent.KEYCODE_DPAD_UP -> {
                binding.todayMatchesRecycleView.requestFocus()
            }

            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                binding.todayMatchesRecycleView.requestFocus()
            }
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                binding.todayMatchesRecycleView.requestFocus()
            }
            else -> return false
        }
        return true
    }
}
