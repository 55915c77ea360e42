/*
 * Shows the matches stored for the day after the device's current date in Firestore, in a list
 * kept live by a snapshot listener and sorted by matchNumber. onCreateView builds the binding,
 * then the list and adapter, then registers the listener. Each snapshot edits matchesList in
 * place, refreshes the adapter and switches between the list and the no-matches text. A row click
 * hands that match's five server titles, URLs and agents to an external player activity, and
 * onDestroyView stops the listener before dropping the binding.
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
import com.player.ktv.data.model.MatchPojo
import com.player.ktv.databinding.FragmentTomorrowMatchesBinding
import com.player.ktv.ui.adapter.TomorrowMatchesAdapter
import com.player.ktv.utils.Tools
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class TomorrowMatches : Fragment(), TomorrowMatchesAdapter.OnItemClickListener {

    private var _binding: FragmentTomorrowMatchesBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private val TAG = "NewFirebase"
    private lateinit var newDB : FirebaseFirestore
    private lateinit var matchesList:ArrayList<MatchPojo>
    private lateinit var matchesAdapter: TomorrowMatchesAdapter
    /**
     * Kept so onDestroyView can stop the snapshot listener.
     */
    private lateinit var registration: ListenerRegistration

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTomorrowMatchesBinding.inflate(inflater, container, false)

        // Runs after the binding is set, because it reads the recycler view and its listener's
        // callbacks use the binding.
        setUpTomorrowMatchesRecycleView()
        binding.tomorrowMatchesRecycleView.visibility = View.VISIBLE

        return binding.root
    }

    private fun setUpTomorrowMatchesRecycleView(){
        binding.tomorrowMatchesRecycleView.layoutManager = LinearLayoutManager(context)
        binding.tomorrowMatchesRecycleView.setHasFixedSize(true)
        // Starts empty on each view build, since the new listener's first snapshot reports every
        // document as ADDED.
        matchesList = arrayListOf()
        matchesAdapter = TomorrowMatchesAdapter(matchesList,this)
        binding.tomorrowMatchesRecycleView.adapter= matchesAdapter
        eventChangeListener()
    }

    private fun eventChangeListener(){
        // Matches are stored in a collection named after the date
        val tomorrowsDate = Calendar.getInstance()
        // DAY_OF_MONTH rolls over into the next month or year, so the last day of a month becomes
        // the 1st of the following one.
        tomorrowsDate.add(Calendar.DAY_OF_MONTH, +1)
        // Formatted once at setup as year-month-day joined by hyphens with English digits; the
        // listener stays on this collection until the view is rebuilt.
        val tomorrowTime = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(tomorrowsDate.time)

        newDB = FirebaseFirestore.getInstance()
        // Documents are ordered by matchNumber, lowest first, and the change indexes below refer
        // to that order.
        registration = newDB.collection("kMatches").document("allMatches").collection(tomorrowTime).orderBy("matchNumber", Query.Direction.ASCENDING).addSnapshotListener(object:
            EventListener<QuerySnapshot> {

            override fun onEvent(
                value: QuerySnapshot?,
                error: FirebaseFirestoreException?
            ) {

                // On an error nothing changes and the list keeps its last contents.
                if (error != null){
                    Log.d(TAG, "onEvent: " + error.code)
                    return
                }

                for (dc: DocumentChange in value?.documentChanges!!){
                    if (dc.type == DocumentChange.Type.ADDED){
                        // Changes are applied in batch order, because each newIndex already counts
                        // the changes before it in the same snapshot.
                        matchesList.add(dc.newIndex, dc.document.toObject(MatchPojo::class.java))
                    }
                    if (dc.type == DocumentChange.Type.MODIFIED){
                        // The match moves from its old place in the query order to its new one.
                        matchesList.removeAt(dc.oldIndex)
                        // With [A, B, C] and A now sorting after C, oldIndex is 0 and newIndex is
                        // 2: removing gives [B, C], and inserting gives [B, C, A].
                        matchesList.add(dc.newIndex, dc.document.toObject(MatchPojo::class.java))
                    }
                    if (dc.type == DocumentChange.Type.REMOVED){
                        // Removes by value, through MatchPojo's equals, not by oldIndex.
                        matchesList.remove(dc.document.toObject(MatchPojo::class.java))
                    }
                }

                // A single full refresh after the whole batch has been applied.
                matchesAdapter.notifyDataSetChanged()
                hideListIfEmpty()
            }

        })

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops snapshot callbacks, which would otherwise go on calling hideListIfEmpty after the
        // binding is gone and throw there.
        registration.remove()
        _binding = null
    }

    /**
     * Switches to the "no matches" text when the list empties, and back when it fills again.
     */
    private fun hideListIfEmpty() {
        if (matchesList.isEmpty()) {
            binding.textViewTomorrowNoMatches.visibility = View.VISIBLE
            binding.tomorrowMatchesRecycleView.visibility = View.GONE
        } else {
            binding.textViewTomorrowNoMatches.visibility = View.GONE
            binding.tomorrowMatchesRecycleView.visibility = View.VISIBLE
        }
    }

    override fun onTomorrowItemClick(position: Int) {
        // position indexes the same list the listener edits.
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

            // Fifteen strings go in: a title, a URL and an agent for each of the five servers,
            // each under its own key.
            val bundle = Bundle()
            bundle.putString("com.player.ktv.server_one_title",serverOneTitle)
            bundle.putString("com.player.ktv.server_two_title",serverTwoTitle)
            bundle.putString("com.player.ktv.server_three_title",serverThreeTitle)
            bundle.putString("com.player.ktv.server_four_title",serverFourTitle)
            bundle.putString("com.player.ktv.server_five_title",serverFiveTitle)
            bundle.putString("com.player.ktv.server_one_url",serverOneUrl)
            bundle.putString("com.player.ktv.server_two_url",serverTwoUrl)
            bundle.putString("com.player.ktv.server_three_url",serverThreeUrl)
            bundle.putString("com.player.ktv.server_four_url",serverFourUrl)
            bundle.putString("com.player.ktv.server_five_url",serverFiveUrl)
            bundle.putString("com.player.ktv.server_one_agent",serverOneAgent)
            bundle.putString("com.player.ktv.server_two_agent",serverTwoAgent)
            bundle.putString("com.player.ktv.server_three_agent",serverThreeAgent)
            bundle.putString("com.player.ktv.server_four_agent",serverFourAgent)
            bundle.putString("com.player.ktv.server_five_agent",serverFiveAgent)

            try {
                // Resolved only by action and text/plain type, so any installed activity that
                // filters for them can take the intent.
                Intent("com.player.ktv.alkaicer.Player").apply {
                    type = "text/plain"
                    putExtras(bundle)
                    startActivity(this)
                }
            }catch (e:ActivityNotFoundException){
                // Shown when no installed activity handles the action.
                Tools.showPlayerNotFountDialog(requireContext())
            }
        }else{
            Toast.makeText(context,getString(R.string.toast_error_message),Toast.LENGTH_SHORT).show()
        }
    }
}
