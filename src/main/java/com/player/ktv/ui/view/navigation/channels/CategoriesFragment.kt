/*
 * Shows a grid of categories from the Firestore collection kCategories, ordered by categoryNumber,
 * and opens ChannelsActivity for a tapped one with its name and id. onCreateView inflates the
 * binding, then sets up the grid and adapter, then registers a live snapshot listener. The adapter
 * holds the same list the listener edits, so each snapshot's changes appear after
 * notifyDataSetChanged. The listener registered for each view is removed in onDestroyView, and the
 * binding is cleared there as well.
 */
package com.player.ktv.ui.view.navigation.channels

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.player.ktv.R
import com.player.ktv.data.model.CategoryPojo
import com.player.ktv.databinding.FragmentCategoriesBinding
import com.player.ktv.ui.adapter.CategoriesAdapter
import com.player.ktv.utils.GridSpacingItemDecoration
import com.player.ktv.utils.RecycleViewUtils

/**
 * Acts as the adapter's click callback; the adapter receives this fragment as its listener.
 */
class CategoriesFragment : Fragment(), CategoriesAdapter.OnItemClickListener {

    /*
     *######################################################
     *######### Firebase-Firestore status parameter ########
     *######################################################
    */
    private val TAG = "NewFirebase"
    /**
     * The listener below is removed in onDestroyView; its events touch only the list and adapter,
     * not the binding.
     */
    private lateinit var newDB: FirebaseFirestore
    /**
     * Always assigned in onCreateView through eventChangeListener, so onDestroyView can remove it
     * without a check.
     */
    private lateinit var registration: ListenerRegistration

    private lateinit var categoriesAdapter: CategoriesAdapter
    /**
     * The same instance is shared with the adapter, so it must be edited in place, never
     * reassigned, while the adapter uses it.
     */
    private lateinit var categoriesList: ArrayList<CategoryPojo>
    /**
     * Nullable backing field so the view hierarchy is not held after onDestroyView.
     */
    private var _binding: FragmentCategoriesBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCategoriesBinding.inflate(inflater, container, false)
        setupNewRecycle() /*setup data for new-recycle-view*/

        return binding.root
    }

    private fun setupNewRecycle() {
        // The same column count is passed to the spacing decoration below so spacing matches the
        // grid.
        val numberOfColumns = RecycleViewUtils.calculateNoOfColumns(requireContext(), 200f)
        binding.categoriesRecycleView.layoutManager = GridLayoutManager(context, numberOfColumns)
        binding.categoriesRecycleView.setHasFixedSize(true)
        binding.categoriesRecycleView.addItemDecoration(
            GridSpacingItemDecoration(
                numberOfColumns,
                20, true
            )
        )
        // A fresh list per view; the first snapshot delivers every document as ADDED, for example
        // three documents at newIndex 0, 1 and 2, filling it in query order.
        categoriesList = ArrayList()
        categoriesAdapter = CategoriesAdapter(categoriesList, this)
        binding.categoriesRecycleView.adapter = categoriesAdapter
        /* handle firebase events */
        eventChangeListener()
    }

    private fun eventChangeListener() {
        newDB = FirebaseFirestore.getInstance()
        registration = newDB.collection("kCategories")/* CollectionName */
            .orderBy("categoryNumber", Query.Direction.ASCENDING)
            .addSnapshotListener(object : EventListener<QuerySnapshot?> {
                override fun onEvent(
                    value: QuerySnapshot?,
                    error: FirebaseFirestoreException?
                ) {
                    // On error the list is left as it was and the error code is only logged.
                    if (error != null) {
                        Log.d(TAG, "onEvent: " + error.code)
                        return
                    }
                    // Changes must be applied in the order given, since each index assumes the
                    // earlier changes in the same snapshot are already applied.
                    for (document in value?.documentChanges!!) {
                        if (document.type == DocumentChange.Type.ADDED) {
                            // Inserting at newIndex keeps the order; with [A, C] and a new B whose
                            // categoryNumber falls between them, newIndex is 1 and the list
                            // becomes [A, B, C].
                            categoriesList.add(document.newIndex, document.document.toObject(CategoryPojo::class.java))
                        }
                        if (document.type == DocumentChange.Type.MODIFIED) {
                            // oldIndex and newIndex are the positions in the ordered result before
                            // and after the change, so the list keeps mirroring the query order.
                            categoriesList.removeAt(document.oldIndex)
                            // For example, with [A, B, C], raising B's categoryNumber above C
                            // gives oldIndex 1 and newIndex 2: removal leaves [A, C], then
                            // insertion gives [A, C, B].
                            categoriesList.add(document.newIndex,
                                document.document.toObject(CategoryPojo::class.java))
                        }
                        if (document.type == DocumentChange.Type.REMOVED) {
                            // Removal matches by CategoryPojo equality, not by oldIndex, so it
                            // relies on how that class compares objects.
                            categoriesList.remove(document.document.toObject(CategoryPojo::class.java))
                        }
                    }
                    // The grid is redrawn once per snapshot, after all its changes are applied.
                    categoriesAdapter.notifyDataSetChanged()
                }

            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops snapshot events for a view that no longer exists; a new view registers its own
        // listener.
        registration.remove()
        _binding = null
    }

    override fun onItemClick(position: Int) {
        // The adapter's position indexes the same list, so it names the tapped category.
        val clickedCurrentItem = categoriesList[position]
        if (clickedCurrentItem != null) {
            val categoryName = clickedCurrentItem.categoryName.toString()
            val categoryId = clickedCurrentItem.categoryId.toString()

            /*Create bundle with value*/
            val bundle = Bundle()
            // ChannelsActivity receives the name and id as two string extras under these keys.
            bundle.putString("clicked_category_name", categoryName)
            bundle.putString("clicked_category_id", categoryId)
            /*Start new intent with the data inside*/
            val intent = Intent(context, ChannelsActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        } else {
            Toast.makeText(context, getString(R.string.toast_error_message), Toast.LENGTH_SHORT)
                .show()
        }
    }
}
