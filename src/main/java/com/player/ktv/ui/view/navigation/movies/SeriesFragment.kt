/*
 * Shows the series categories stored in Firestore as a grid and opens a category's screen when one
 * is tapped. onCreateView builds the grid, which creates the list and adapter and then attaches a
 * snapshot listener. The listener edits the shared seriesList in place on each Firestore change
 * and refreshes the adapter. onDestroyView detaches the listener and drops the binding, so every
 * new view gets a fresh list and a fresh listener.
 */
package com.player.ktv.ui.view.navigation.movies

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.player.ktv.R
import com.player.ktv.data.model.SeriesCategoryPojo
import com.player.ktv.databinding.FragmentSeriesBinding
import com.player.ktv.ui.adapter.SeriesCategoryAdapter
import com.player.ktv.utils.Constants.Companion.FIREBASE_SERIES_CATEGORY_COLLECTION
import com.player.ktv.utils.GridSpacingItemDecoration
import com.player.ktv.utils.RecycleViewUtils

class SeriesFragment : Fragment(), SeriesCategoryAdapter.OnItemClickListener {

    /**
     * The binding is only non-null between onCreateView and onDestroyView; reading binding outside
     * that window throws.
     */
    private var _binding: FragmentSeriesBinding? = null
    private val binding get() = _binding!!

    // Firestore Variable
    private lateinit var newDB: FirebaseFirestore

    // Adapter for Series Category RecyclerView
    private lateinit var seriesAdapter: SeriesCategoryAdapter

    // Creating ArrayList for Series Category
    private lateinit var seriesList: ArrayList<SeriesCategoryPojo>

    /**
     * Set in eventChangeListener during onCreateView and removed in onDestroyView, so events stop
     * before the binding is cleared.
     */
    private lateinit var registration: ListenerRegistration

    private val TAG = "NewFirebase"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSeriesBinding.inflate(inflater, container, false)
        setUpRecyclerView()
        return binding.root
    }

    private fun setUpRecyclerView() {
        // Columns are about 200 dp wide each, and the same count is passed to the spacing
        // decoration so gaps match the grid.
        val columns = RecycleViewUtils.calculateNoOfColumns(requireContext(), 200f)
        binding.seriesFragmentRecyclerView.apply {
            layoutManager = GridLayoutManager(this@SeriesFragment.context, columns)
            setHasFixedSize(true)
            addItemDecoration(GridSpacingItemDecoration(columns, 20, true))
        }

        // A new empty list is made on each view creation; the first snapshot then delivers every
        // existing document as ADDED at index 0, 1, 2… and fills it in query order.
        seriesList = arrayListOf()
        seriesAdapter = SeriesCategoryAdapter(seriesList, this)
        binding.seriesFragmentRecyclerView.adapter = seriesAdapter
        eventChangeListener()
    }

    private fun eventChangeListener() {
        newDB = FirebaseFirestore.getInstance()
        // Ordering by seriesCatNumber makes Firestore's oldIndex/newIndex positions match
        // positions in seriesList, which is what the index-based edits below rely on.
        registration = newDB.collection(FIREBASE_SERIES_CATEGORY_COLLECTION)
            .orderBy("seriesCatNumber", Query.Direction.ASCENDING)
            .addSnapshotListener(object : EventListener<QuerySnapshot> {
                override fun onEvent(
                    value: QuerySnapshot?,
                    error: FirebaseFirestoreException?
                ) {
                    // On a listener error nothing in the list changes and the adapter is not
                    // refreshed.
                    if (error != null) {
                        Log.d(TAG, "onEvent: ${error.code}")
                        return
                    }
                    // Changes must be applied in the order delivered, because each newIndex refers
                    // to the list after the earlier changes; e.g. [A,B,C] with B moving past C
                    // arrives as MODIFIED old 1, new 2: removeAt(1) gives [A,C], add(2, B) gives
                    // [A,C,B].
                    for (dc: DocumentChange in value?.documentChanges!!) {
                        if (dc.type == DocumentChange.Type.ADDED) {
                            seriesList.add(dc.newIndex, dc.document.toObject(SeriesCategoryPojo::class.java))
                        }
                        if (dc.type == DocumentChange.Type.MODIFIED) {
                            // The entry leaves its position before the change for its position
                            // after it.
                            seriesList.removeAt(dc.oldIndex)
                            seriesList.add(dc.newIndex, dc.document.toObject(SeriesCategoryPojo::class.java))
                        }
                        if (dc.type == DocumentChange.Type.REMOVED) {
                            // Removal matches by the object built from the deleted document rather
                            // than by index.
                            seriesList.remove(dc.document.toObject(SeriesCategoryPojo::class.java))
                        }
                    }

                    // The whole grid is redrawn once per snapshot, after all its changes are
                    // applied.
                    seriesAdapter.notifyDataSetChanged()
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        registration.remove()
        _binding = null
    }

    override fun onItemClick(position: Int) {
        // The position comes from the adapter and indexes the same list the listener keeps in
        // order.
        val clickCategory = seriesList[position]

        if (clickCategory != null) {
            val clickCategoryName = clickCategory.seriesCatName.toString()
            val clickCategoryId = clickCategory.seriesCatId.toString()

            // These two keys carry the category's name and id to SeriesCategoryActivity.
            val bundle = Bundle()
            bundle.putString("CLICKED_CAT_SE_NAME", clickCategoryName)
            bundle.putString("CLICKED_CAT_SE_ID", clickCategoryId)

            val intent = Intent(context, SeriesCategoryActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        } else {
            Toast.makeText(context, getString(R.string.toast_error_message), Toast.LENGTH_SHORT).show()
        }


    }

    /**
     * Long presses are accepted but do nothing.
     */
    override fun onItemLongClick(position: Int) {
    }
}
