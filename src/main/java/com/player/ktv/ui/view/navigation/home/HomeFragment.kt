/*
 * Shows two lists of channels from the Firestore collection kChannels and hands a clicked channel
 * to an external player. One list is horizontal and holds documents whose channelCommon field is
 * the string "true"; the other is vertical and holds those whose channelBest field is "true". Each
 * list is an ArrayList shared by reference between its adapter and a snapshot listener, which
 * edits it in place and then tells the adapter to redraw. onCreateView builds each list and
 * adapter before registering its listener, since the callback writes into both, and onDestroyView
 * removes both registrations before clearing the binding. A click reads the channel at the adapter
 * position and sends its five server titles, URLs and agents as extras of an implicit Intent.
 */
package com.player.ktv.ui.view.navigation.home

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
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.player.ktv.R
import com.player.ktv.data.model.ChannelPojo
import com.player.ktv.databinding.FragmentHomeBinding
import com.player.ktv.ui.adapter.BestChannelsAdapter
import com.player.ktv.ui.adapter.TrendingChannelsAdapter
import com.player.ktv.utils.Tools

/**
 * Acts as click listener for both adapters: the best adapter calls onBestItemClick and the
 * trending adapter calls onTrendItemClick, each with a position in the list that adapter was built
 * on.
 */
class HomeFragment : Fragment(), BestChannelsAdapter.OnItemClickListener,
    TrendingChannelsAdapter.OnItemClickListener {

    /**
     * Set in onCreateView and nulled in onDestroyView; reading binding while this is null throws a
     * NullPointerException through the !! below.
     */
    private var _binding: FragmentHomeBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    /**
     * Log tag used only for snapshot listener errors.
     */
    private val TAG = "NewFirebase"
    /**
     * Assigned by both listener setup methods, each time with the same default instance that
     * FirebaseFirestore.getInstance() returns.
     */
    private lateinit var db: FirebaseFirestore
    /**
     * Backing list of bestChannelAdapter; the listener mutates it in place, so it must stay the
     * same object the adapter was built with.
     */
    private lateinit var bestChannelsList: ArrayList<ChannelPojo>
    private lateinit var bestChannelAdapter: BestChannelsAdapter
    /**
     * Backing list of commonChannelAdapter, the trending adapter, kept in step with the
     * channelCommon query.
     */
    private lateinit var commonChannelsList: ArrayList<ChannelPojo>
    private lateinit var commonChannelAdapter: TrendingChannelsAdapter
    /**
     * lateinit, so onDestroyView can call remove() on these only after onCreateView has set them.
     */
    private lateinit var commonRegistration: ListenerRegistration
    private lateinit var bestRegistration: ListenerRegistration

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToParent is false because the fragment manager adds the returned root view itself.
        _binding = FragmentHomeBinding.inflate(inflater, container, false)

        // Both setup calls come after inflation because they read views from binding.
        setUpCommonRecyclerView()
        setUpBestRecyclerView()

        return binding.root
    }

    private fun setUpCommonRecyclerView() {
        binding.fragmentHomeRecycleViewCommonsChannels.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Tells the RecyclerView that adapter changes do not change its own size, so it can skip
        // re-measuring itself when items change.
        binding.fragmentHomeRecycleViewCommonsChannels.setHasFixedSize(true)
        // A fresh list on each view creation; the first snapshot of the new listener delivers
        // every matching document as ADDED, which refills it.
        commonChannelsList = arrayListOf()
        commonChannelAdapter = TrendingChannelsAdapter(commonChannelsList, this)
        binding.fragmentHomeRecycleViewCommonsChannels.adapter = commonChannelAdapter
        commonEventChangeListener()
    }

    private fun commonEventChangeListener() {
        db = FirebaseFirestore.getInstance()
        // The filter matches the string "true", and Firestore equality is type-strict, so a
        // document whose channelCommon is a boolean true is not delivered. The callback runs on
        // the main thread, so it touches the list and adapter directly.
        commonRegistration = db.collection("kChannels").whereEqualTo("channelCommon","true").addSnapshotListener { value, error ->
            if (error != null) {
                // On error the list keeps its last contents and the callback returns without
                // touching the adapter.
                Log.d(TAG, "onEvent: ${error.code}")
                return@addSnapshotListener
            }
            // documentChanges holds only the differences since the previous snapshot, so the list
            // is kept current by applying each change rather than rebuilding it.
            for (dc in value?.documentChanges!!) {
                if (dc.type == DocumentChange.Type.ADDED) {
                    // Example: a first snapshot with three matching documents gives three ADDED
                    // changes, appended in query order and sorted after the loop.
                    commonChannelsList.add(dc.document.toObject(ChannelPojo::class.java))
                }
                if (dc.type == DocumentChange.Type.MODIFIED) {
                    // The list is sorted by channelNumber, not in query order, so the channel is
                    // found by its id.
                    val channel = dc.document.toObject(ChannelPojo::class.java)
                    commonChannelsList[commonChannelsList.indexOfFirst { it.channelId == channel.channelId }] = channel
                }

                if (dc.type == DocumentChange.Type.REMOVED) {
                    // remove matches through ChannelPojo's equals against a newly deserialized
                    // object; when nothing is equal it returns false and the list is unchanged.
                    commonChannelsList.remove(dc.document.toObject(ChannelPojo::class.java))
                }
            }
            commonChannelAdapter.notifyDataSetChanged()
            // Sorts in place, ascending by channelNumber; sortBy is stable, so channels with equal
            // numbers keep their current relative order.
            commonChannelsList.sortBy { it.channelNumber }
        }
    }

    private fun setUpBestRecyclerView() {
        // LinearLayoutManager(context) defaults to vertical orientation, unlike the horizontal
        // common list.
        binding.fragmentHomeRecycleViewBestChannels.layoutManager =
            LinearLayoutManager(context)
        binding.fragmentHomeRecycleViewBestChannels.setHasFixedSize(true)
        // Recreated per view like the common list and refilled by the first snapshot's ADDED
        // changes.
        bestChannelsList = arrayListOf()
        bestChannelAdapter = BestChannelsAdapter(bestChannelsList, this)
        binding.fragmentHomeRecycleViewBestChannels.adapter = bestChannelAdapter
        bestEventChangeListener()
    }

    private fun bestEventChangeListener() {
        db = FirebaseFirestore.getInstance()
        // Same string-typed filter as the common query, on the channelBest field.
        bestRegistration = db.collection("kChannels").whereEqualTo("channelBest","true").addSnapshotListener { value, error ->
            if (error != null) {
                Log.d(TAG, "onEvent: ${error.code}")
                return@addSnapshotListener
            }
            for (dc in value?.documentChanges!!) {
                if (dc.type == DocumentChange.Type.ADDED) {
                    bestChannelsList.add(dc.document.toObject(ChannelPojo::class.java))
                }
                if (dc.type == DocumentChange.Type.MODIFIED) {
                    val channel = dc.document.toObject(ChannelPojo::class.java)
                    // Located by channelId as in the common listener, because this list is also
                    // re-sorted after every snapshot.
                    bestChannelsList[bestChannelsList.indexOfFirst { it.channelId == channel.channelId }] = channel
                }

                if (dc.type == DocumentChange.Type.REMOVED) {
                    bestChannelsList.remove(dc.document.toObject(ChannelPojo::class.java))
                }
            }
            bestChannelAdapter.notifyDataSetChanged()
            bestChannelsList.sortBy { it.channelNumber }
        }
    }


    /**
     * position indexes bestChannelsList. Extras keys follow com.player.ktv.server_<n>_<field>,
     * with n from one to five and field one of title, url and agent, so the receiving player must
     * read the same fifteen keys.
     */
    override fun onBestItemClick(position: Int) {
        val item: ChannelPojo? = bestChannelsList[position]
        if (item != null) {
            val serverOneTitle: String = item.serverOneTitle
            val serverTwoTitle: String = item.serverTwoTitle
            val serverThreeTitle: String = item.serverThreeTitle
            val serverFourTitle: String = item.serverFourTitle
            val serverFiveTitle: String = item.serverFiveTitle
            val serverOneUrl: String = item.serverOneUrl
            val serverTwoUrl = item.serverTwoUrl
            val serverThreeUrl = item.serverThreeUrl
            val serverFourUrl = item.serverFourUrl
            val serverFiveUrl = item.serverFiveUrl
            val serverOneAgent: String = item.serverOneAgent
            val serverTwoAgent = item.serverTwoAgent
            val serverThreeAgent = item.serverThreeAgent
            val serverFourAgent = item.serverFourAgent
            val serverFiveAgent = item.serverFiveAgent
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
                // Implicit Intent: no component is set, so the system picks an activity whose
                // filter accepts this action with the text/plain type.
                val shareIntent = Intent().apply {
                    action = "com.player.ktv.alkaicer.Player"
                    type = "text/plain"
                    putExtras(bundle)
                }
                // startActivity throws ActivityNotFoundException when no activity matches, and the
                // handlers below turn that into the player-not-found dialog.
                startActivity(shareIntent)
            } catch (e: ActivityNotFoundException) {
                Tools.showPlayerNotFountDialog(requireContext())
            } catch (e: ClassNotFoundException) {
                Tools.showPlayerNotFountDialog(requireContext())
            } catch (e: Exception) {
                Tools.showPlayerNotFountDialog(requireContext())
            }
        } else {
            // Uses the nullable context because no requireContext check is made on this branch.
            Toast.makeText(context, getString(R.string.toast_error_message), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroyView() {
        // Registrations are removed before the binding is cleared, so no snapshot callback keeps
        // updating the adapters of a destroyed view.
        super.onDestroyView()
        // The listeners go with the view; onCreateView adds new ones.
        commonRegistration.remove()
        bestRegistration.remove()
        // binding cannot be used again until the next onCreateView inflates a new one.
        _binding = null
    }

    /**
     * Same extras and Intent as onBestItemClick, but read from commonChannelsList, the list the
     * trending adapter was built on. Only ActivityNotFoundException is caught here, so other
     * exceptions from startActivity propagate.
     */
    override fun onTrendItemClick(position: Int) {
        val item: ChannelPojo? = commonChannelsList[position]
        if (item != null) {
            val serverOneTitle: String = item.serverOneTitle
            val serverTwoTitle: String = item.serverTwoTitle
            val serverThreeTitle: String = item.serverThreeTitle
            val serverFourTitle: String = item.serverFourTitle
            val serverFiveTitle: String = item.serverFiveTitle
            val serverOneUrl: String = item.serverOneUrl
            val serverTwoUrl = item.serverTwoUrl
            val serverThreeUrl = item.serverThreeUrl
            val serverFourUrl = item.serverFourUrl
            val serverFiveUrl = item.serverFiveUrl
            val serverOneAgent: String = item.serverOneAgent
            val serverTwoAgent = item.serverTwoAgent
            val serverThreeAgent = item.serverThreeAgent
            val serverFourAgent = item.serverFourAgent
            val serverFiveAgent = item.serverFiveAgent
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
                val shareIntent = Intent().apply {
                    // The action string must match the external player's intent filter, the same
                    // one onBestItemClick uses.
                    action = "com.player.ktv.alkaicer.Player"
                    type = "text/plain"
                    putExtras(bundle)
                }
                startActivity(shareIntent)
            } catch (e: ActivityNotFoundException) {
                Tools.showPlayerNotFountDialog(requireContext())
            }
        } else {
            Toast.makeText(context, getString(R.string.toast_error_message), Toast.LENGTH_SHORT).show()
        }
    }
}
