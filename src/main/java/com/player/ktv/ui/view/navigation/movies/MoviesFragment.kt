/*
 * Shows eleven movie rows, each filled live from the Firestore collection kMovies by a query on
 * one flag field equal to the string "true". For each row a setUp method creates an ArrayList and
 * hands that same list to its adapter. It then binds the row's RecyclerView and registers a
 * snapshot listener that applies added, modified and removed documents to the list, refreshes the
 * adapter and shows or hides the row's layout. Two seconds after the view is built, each list with
 * more than one movie is sorted by movieNumber, once. A tap on any row goes through onMovieClick,
 * which puts the movie's five server titles, URLs and agents into an implicit intent for a player
 * activity. Every listener registration is kept in registrations and removed in onDestroyView, and
 * binding is usable only between onCreateView and onDestroyView.
 */
package com.player.ktv.ui.view.navigation.movies

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.player.ktv.R
import com.player.ktv.data.model.MoviePojo
import com.player.ktv.databinding.FragmentMoviesBinding
import com.player.ktv.ui.adapter.movies.ActionMoviesAdapter
import com.player.ktv.ui.adapter.movies.ArabicMoviesAdapter
import com.player.ktv.ui.adapter.movies.DocumentaryMoviesAdapter
import com.player.ktv.ui.adapter.movies.DramaMoviesAdapter
import com.player.ktv.ui.adapter.movies.EnglishMoviesAdapter
import com.player.ktv.ui.adapter.movies.FictionMoviesAdapter
import com.player.ktv.ui.adapter.movies.HorrorMoviesAdapter
import com.player.ktv.ui.adapter.movies.NewMoviesAdapter
import com.player.ktv.ui.adapter.movies.PopularMoviesAdapter
import com.player.ktv.ui.adapter.movies.RomanceMoviesAdapter
import com.player.ktv.ui.adapter.movies.WarMoviesAdapter
import com.player.ktv.utils.Tools

/**
 * Implements the click listener of each of the eleven adapters. Each adapter receives this
 * fragment in its constructor and reports only a position, which the matching override resolves
 * against the list that adapter was built on.
 */
class MoviesFragment : Fragment(),
    PopularMoviesAdapter.OnItemClickListener,
    NewMoviesAdapter.OnItemClickListener,
    ArabicMoviesAdapter.OnItemClickListener,
    ActionMoviesAdapter.OnItemClickListener,
    DocumentaryMoviesAdapter.OnItemClickListener,
    FictionMoviesAdapter.OnItemClickListener,
    WarMoviesAdapter.OnItemClickListener,
    RomanceMoviesAdapter.OnItemClickListener,
    HorrorMoviesAdapter.OnItemClickListener,
    DramaMoviesAdapter.OnItemClickListener,
    EnglishMoviesAdapter.OnItemClickListener{

    /**
     * Log tag for listener errors; only the error code is written, not the message.
     */
    private val TAG = "NewFirebase"

    /**
     * Backing field for the view binding, assigned in onCreateView and set back to null in
     * onDestroyView.
     */
    private var _binding: FragmentMoviesBinding? = null
    /**
     * Non-null accessor: reading it while _binding is null, that is before onCreateView or after
     * onDestroyView, throws NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Each row pairs a list with an adapter built on that same list instance. The listener and the
     * timed sort change the list in place and then only call notifyDataSetChanged. All pairs are
     * lateinit, are assigned in the setUp methods, and are read by the delayed sort runnable.
     */
    private lateinit var popularAdapter: PopularMoviesAdapter
    private lateinit var popularList: ArrayList<MoviePojo>

    private lateinit var newAdapter: NewMoviesAdapter
    private lateinit var newList: ArrayList<MoviePojo>

    private lateinit var arabicAdapter: ArabicMoviesAdapter
    private lateinit var arabicList: ArrayList<MoviePojo>

    private lateinit var englishAdapter: EnglishMoviesAdapter
    private lateinit var englishList: ArrayList<MoviePojo>

    private lateinit var actionAdapter: ActionMoviesAdapter
    private lateinit var actionList: ArrayList<MoviePojo>

    private lateinit var dramaAdapter: DramaMoviesAdapter
    private lateinit var dramaList: ArrayList<MoviePojo>

    private lateinit var documentaryAdapter: DocumentaryMoviesAdapter
    private lateinit var documentaryList: ArrayList<MoviePojo>

    private lateinit var romanceAdapter: RomanceMoviesAdapter
    private lateinit var romanceList: ArrayList<MoviePojo>

    private lateinit var warAdapter: WarMoviesAdapter
    private lateinit var warList: ArrayList<MoviePojo>

    private lateinit var horrorAdapter: HorrorMoviesAdapter
    private lateinit var horrorList: ArrayList<MoviePojo>

    private lateinit var fictionAdapter: FictionMoviesAdapter
    private lateinit var fictionList: ArrayList<MoviePojo>

    /**
     * Reassigned by every setUp method to FirebaseFirestore.getInstance(), which returns the same
     * default instance each time, so the repeated assignment has no effect on listeners already
     * registered.
     */
    private lateinit var DB : FirebaseFirestore
    /**
     * Holds one registration per row listener, eleven per created view. It lives as long as the
     * fragment instance, which can outlast several views.
     */
    private val registrations = ArrayList<ListenerRegistration>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to container; the fragment manager attaches the returned
        // root. It must be assigned before the setUp calls, since each of them reaches its
        // RecyclerView through binding.
        _binding = FragmentMoviesBinding.inflate(inflater, container, false)

        // Each setUp call only registers its listener; the first snapshots arrive later, after
        // this method has returned. Until its first batch, each row layout keeps whatever
        // visibility the layout file gives it.
        setUpPopularRecyclerView()
        setUpNewRecyclerView()
        setUpArabicRecyclerView()
        setUpEnglishRecyclerView()
        setUpHorrorRecyclerView()
        setUpDramaRecyclerView()
        setUpRomanticRecyclerView()
        setUpWarRecyclerView()
        setUpFictionRecyclerView()
        setUpDocumentaryRecyclerView()
        setUpActionRecyclerView()
        // Sorts only what has arrived within those two seconds. Movies delivered later are
        // appended after the sorted part.
        waitSomeTimeAndSortLists()

        return binding.root
    }

    /**
     * Posts a single runnable to the main looper that runs 2000 ms later, sorts each list in place
     * by movieNumber and refreshes its adapter. Nothing sorts again afterwards, so sorted numbers
     * [1, 2, 3] followed by an added movie numbered 0 show as [1, 2, 3, 0]. Snapshot listeners
     * deliver on the main thread by default, so this runnable and the listener callbacks run one
     * after another, never at the same time.
     */
    private fun waitSomeTimeAndSortLists() {
        //wait 2 seconds
        Handler(Looper.getMainLooper()).postDelayed({
            // sortBy is stable, so movies with equal movieNumber keep their arrival order; numbers
            // [3, 1, 2] become [1, 2, 3]. The size check skips lists of zero or one movie, where
            // sorting would change nothing, but the adapter is still notified.
            if (popularList.size > 1) popularList.sortBy { it.movieNumber }
            popularAdapter.notifyDataSetChanged()

            if (newList.size > 1) newList.sortBy { it.movieNumber }
            newAdapter.notifyDataSetChanged()

            if (englishList.size > 1) englishList.sortBy { it.movieNumber }
            englishAdapter.notifyDataSetChanged()

            if (arabicList.size > 1) arabicList.sortBy { it.movieNumber }
            arabicAdapter.notifyDataSetChanged()

            if (actionList.size > 1) actionList.sortBy { it.movieNumber }
            actionAdapter.notifyDataSetChanged()

            if (horrorList.size > 1) horrorList.sortBy { it.movieNumber }
            horrorAdapter.notifyDataSetChanged()

            if (documentaryList.size > 1) documentaryList.sortBy { it.movieNumber }
            documentaryAdapter.notifyDataSetChanged()

            if (dramaList.size > 1) dramaList.sortBy { it.movieNumber }
            dramaAdapter.notifyDataSetChanged()

            if (romanceList.size > 1) romanceList.sortBy { it.movieNumber }
            romanceAdapter.notifyDataSetChanged()

            if (fictionList.size > 1) fictionList.sortBy { it.movieNumber }
            fictionAdapter.notifyDataSetChanged()

            if (warList.size > 1) warList.sortBy { it.movieNumber }
            warAdapter.notifyDataSetChanged()
        }, 2000)
    }


    /**
     * Unlike the other rows, this one sets no LinearLayoutManager here and configures its view
     * through its own setters. Its listener is registered separately in setUpEventPopular.
     */
    private fun setUpPopularRecyclerView() {
        // A new list for each created view, so the new listener's initial ADDED changes fill it
        // from empty instead of adding to the previous view's movies.
        popularList = ArrayList()
        popularAdapter = PopularMoviesAdapter(popularList, this)
        binding.popularMoviesRecyclerView.apply {
            setHasFixedSize(true)
            setInfinite(true)
            set3DItem(true)
            setAlpha(false)
            adapter = popularAdapter
        }.isNestedScrollingEnabled = false

        setUpEventPopular()
    }


    private fun setUpEventPopular() {
        // Both the popular and the other sections map a MODIFIED change by movieId, not by
        // dc.newIndex, which is the document's place in the query's new result order. After the
        // timed sort reorders a list, that index can point at another movie. For example, the
        // query order [A, B] sorted to [B, A] would make a change to A at newIndex 0 replace B.
        DB = FirebaseFirestore.getInstance()
        // Firestore equality is type-sensitive, so only documents whose moviePopular is the string
        // "true" match; a boolean true there does not. The registration is kept so onDestroyView
        // can stop the listener.
        registrations += DB.collection("kMovies").whereEqualTo("moviePopular", "true")
            .addSnapshotListener { value, error ->
                if (error != null) {
                    // On error this batch is skipped and the list keeps its last contents.
                    // Firestore does not deliver further events to a listener after an error.
                    Log.d(TAG, "onEvent: " + error.code)
                    return@addSnapshotListener
                }
                // documentChanges holds only the differences from this listener's previous
                // snapshot. In the first snapshot every matching document arrives as an ADDED
                // change, in the query's order.
                for (dc in value?.documentChanges!!) {
                    if (dc.type == DocumentChange.Type.ADDED) {
                        // ADDED appends at the end with no duplicate check. The list stays free of
                        // repeats because each document is added once per listener and the list is
                        // rebuilt for each view.
                        popularList.add(dc.document.toObject(MoviePojo::class.java))
                    }
                    if (dc.type == DocumentChange.Type.MODIFIED) {
                        val movie = dc.document.toObject(MoviePojo::class.java)
                        // Expects the movie to be in the list already, because a listener reports
                        // a document as ADDED before any MODIFIED. indexOfFirst returns -1 when no
                        // movieId matches, and setting index -1 throws.
                        popularList[popularList.indexOfFirst { it.movieId == movie.movieId }] = movie
                    }
                    if (dc.type == DocumentChange.Type.REMOVED) {
                        // ArrayList.remove(Object) drops the first element equal to the newly read
                        // object under MoviePojo's equals, and does nothing when none is equal.
                        // Unlike MODIFIED, it does not look the movie up by movieId.
                        popularList.remove(dc.document.toObject(MoviePojo::class.java))
                    }
                }
                // One refresh per batch, after all of its changes are applied, however many there
                // were.
                popularAdapter.notifyDataSetChanged()
                // Visibility follows the list after every batch. The row appears with its first
                // movie and disappears when its last one is removed.
                hidePopularListsIfEmpty()

            }
    }

    /**
     * The remaining rows share one shape: a horizontal LinearLayoutManager, the same list and
     * adapter pairing, and a listener whose body matches setUpEventPopular apart from the flag
     * field, list, adapter and hide helper.
     */
    private fun setUpNewRecyclerView() {
        newList = ArrayList()
        newAdapter = NewMoviesAdapter(newList, this)
        binding.newMoviesRecyclerView.apply {
            // Horizontal and not reversed, so index 0 of the list is the leftmost item. After the
            // sort, the lowest movieNumber shows first.
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Declares that adapter changes do not alter the RecyclerView's own size.
            setHasFixedSize(true)
            // With nested scrolling off, this row's scrolling is not handed to an enclosing
            // scrolling parent.
            isNestedScrollingEnabled = false
            adapter = newAdapter
        }

        DB = FirebaseFirestore.getInstance()
        // A movie can carry several of these flags and then appears in several rows, each row
        // holding its own MoviePojo read from the document.
        registrations += DB.collection("kMovies").whereEqualTo("movieNew", "true")
            .addSnapshotListener { value, error ->
                if (error != null) {
                    Log.d(TAG, "onEvent: " + error.code)
                    return@addSnapshotListener
                }
                for (dc in value?.documentChanges!!) {
                    if (dc.type == DocumentChange.Type.ADDED) {
                        newList.add(dc.document.toObject(MoviePojo::class.java))
                    }
                    if (dc.type == DocumentChange.Type.MODIFIED) {
                        val movie = dc.document.toObject(MoviePojo::class.java)
                        // The lookup is by movieId, so the position the movie holds in newList,
                        // sorted or not, is what gets replaced.
                        newList[newList.indexOfFirst { it.movieId == movie.movieId }] = movie
                    }
                    if (dc.type == DocumentChange.Type.REMOVED) {
                        newList.remove(dc.document.toObject(MoviePojo::class.java))
                    }
                }
                newAdapter.notifyDataSetChanged()
                // Called only from this listener, after each batch.
                hideNewListsIfEmpty()
            }
    }

    /**
     * Flag field movieArabic, list arabicList, visibility through layoutArabic.
     */
    private fun setUpArabicRecyclerView() {
        arabicList = ArrayList()
        arabicAdapter = ArabicMoviesAdapter(arabicList, this)
        binding.arabicMoviesRecyclerView.apply {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            adapter = arabicAdapter
        }

        DB = FirebaseFirestore.getInstance()
        registrations += DB.collection("kMovies").whereEqualTo("movieArabic", "true")
            .addSnapshotListener { value, error ->
                if (error != null) {
                    Log.d(TAG, "onEvent: " + error.code)
                    return@addSnapshotListener
                }
                for (dc in value?.documentChanges!!) {
                    if (dc.type == DocumentChange.Type.ADDED) {
                        arabicList.add(dc.document.toObject(MoviePojo::class.java))
                    }
                    if (dc.type == DocumentChange.Type.MODIFIED) {
                        val movie = dc.document.toObject(MoviePojo::class.java)
                        // With arabicList holding movies with movieId a and b in that order, a
                        // MODIFIED change for b replaces index 1, whatever b's newIndex in the
                        // query result is.
                        arabicList[arabicList.indexOfFirst { it.movieId == movie.movieId }] = movie
                    }
                    if (dc.type == DocumentChange.Type.REMOVED) {
                        arabicList.remove(dc.document.toObject(MoviePojo::class.java))
                    }
                }
                arabicAdapter.notifyDataSetChanged()
                hideArabicListsIfEmpty()

            }
    }


    /**
     * Flag field movieEnglish, list englishList, visibility through layoutEnglish.
     */
    private fun setUpEnglishRecyclerView() {
        englishList = ArrayList()
        englishAdapter = EnglishMoviesAdapter(englishList, this)
        binding.englishMoviesRecyclerView.apply {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            adapter = englishAdapter
        }

        DB = FirebaseFirestore.getInstance()
        registrations += DB.collection("kMovies").whereEqualTo("movieEnglish", "true")
            .addSnapshotListener { value, error ->
                if (error != null) {
                    Log.d(TAG, "onEvent: " + error.code)
                    return@addSnapshotListener
                }
                for (dc in value?.documentChanges!!) {
                    if (dc.type == DocumentChange.Type.ADDED) {
                        englishList.add(dc.document.toObject(MoviePojo::class.java))
                    }
                    if (dc.type == DocumentChange.Type.MODIFIED) {
                        val movie = dc.document.toObject(MoviePojo::class.java)
                        englishList[englishList.indexOfFirst { it.movieId == movie.movieId }] = movie
                    }
                    if (dc.type == DocumentChange.Type.REMOVED) {
                        englishList.remove(dc.document.toObject(MoviePojo::class.java))
                    }
                }
                englishAdapter.notifyDataSetChanged()
                hideEnglishListsIfEmpty()

            }
    }

    /**
     * Flag field movieHorror, list horrorList, visibility through layoutHorror.
     */
    private fun setUpHorrorRecyclerView() {
        horrorList = ArrayList()
        horrorAdapter = HorrorMoviesAdapter(horrorList, this)
        binding.horrorMoviesRecyclerView.apply {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            adapter = horrorAdapter
        }

        DB = FirebaseFirestore.getInstance()
        registrations += DB.collection("kMovies").whereEqualTo("movieHorror", "true")
            .addSnapshotListener { value, error ->
                if (error != null) {
                    Log.d(TAG, "onEvent: " + error.code)
                    return@addSnapshotListener
                }
                for (dc in value?.documentChanges!!) {
                    if (dc.type == DocumentChange.Type.ADDED) {
                        horrorList.add(dc.document.toObject(MoviePojo::class.java))
                    }
                    if (dc.type == DocumentChange.Type.MODIFIED) {
                        val movie = dc.document.toObject(MoviePojo::class.java)
                        horrorList[horrorList.indexOfFirst { it.movieId == movie.movieId }] = movie
                    }
                    if (dc.type == DocumentChange.Type.REMOVED) {
                        // A removed document is read back from the change itself, so the object
                        // compared is the document's last known state.
                        horrorList.remove(dc.document.toObject(MoviePojo::class.java))
                    }
                }
                horrorAdapter.notifyDataSetChanged()
                hideHorrorListsIfEmpty()

            }
    }

    /**
     * Flag field movieDrama, list dramaList, visibility through layoutDrama.
     */
    private fun setUpDramaRecyclerView() {
        dramaList = ArrayList()
        dramaAdapter = DramaMoviesAdapter(dramaList, this)
        binding.dramaMoviesRecyclerView.apply {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            adapter = dramaAdapter
        }

        DB = FirebaseFirestore.getInstance()
        registrations += DB.collection("kMovies").whereEqualTo("movieDrama", "true")
            .addSnapshotListener { value, error ->
                if (error != null) {
                    Log.d(TAG, "onEvent: " + error.code)
                    return@addSnapshotListener
                }
                for (dc in value?.documentChanges!!) {
                    if (dc.type == DocumentChange.Type.ADDED) {
                        dramaList.add(dc.document.toObject(MoviePojo::class.java))
                    }
                    if (dc.type == DocumentChange.Type.MODIFIED) {
                        val movie = dc.document.toObject(MoviePojo::class.java)
                        dramaList[dramaList.indexOfFirst { it.movieId == movie.movieId }] = movie
                    }
                    if (dc.type == DocumentChange.Type.REMOVED) {
                        dramaList.remove(dc.document.toObject(MoviePojo::class.java))
                    }
                }
                dramaAdapter.notifyDataSetChanged()
                hideDramaListsIfEmpty()

            }
    }

    /**
     * Flag field movieRomance, which fills romanceList and the layoutRomance row.
     */
    private fun setUpRomanticRecyclerView() {
        romanceList = ArrayList()
        romanceAdapter = RomanceMoviesAdapter(romanceList, this)
        binding.romanceMoviesRecyclerView.apply {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            adapter = romanceAdapter
        }

        DB = FirebaseFirestore.getInstance()
        registrations += DB.collection("kMovies").whereEqualTo("movieRomance", "true")
            .addSnapshotListener { value, error ->
                if (error != null) {
                    Log.d(TAG, "onEvent: " + error.code)
                    return@addSnapshotListener
                }
                for (dc in value?.documentChanges!!) {
                    if (dc.type == DocumentChange.Type.ADDED) {
                        romanceList.add(dc.document.toObject(MoviePojo::class.java))
                    }
                    if (dc.type == DocumentChange.Type.MODIFIED) {
                        val movie = dc.document.toObject(MoviePojo::class.java)
                        romanceList[romanceList.indexOfFirst { it.movieId == movie.movieId }] = movie
                    }
                    if (dc.type == DocumentChange.Type.REMOVED) {
                        romanceList.remove(dc.document.toObject(MoviePojo::class.java))
                    }
                }
                romanceAdapter.notifyDataSetChanged()
                hideRomanceListsIfEmpty()

            }
    }


    /**
     * Flag field movieWar, list warList, visibility through layoutWar.
     */
    private fun setUpWarRecyclerView() {
        warList = ArrayList()
        warAdapter = WarMoviesAdapter(warList, this)
        binding.warMoviesRecyclerView.apply {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            adapter = warAdapter
        }

        DB = FirebaseFirestore.getInstance()
        registrations += DB.collection("kMovies").whereEqualTo("movieWar", "true")
            .addSnapshotListener { value, error ->
                if (error != null) {
                    Log.d(TAG, "onEvent: " + error.code)
                    return@addSnapshotListener
                }
                for (dc in value?.documentChanges!!) {
                    if (dc.type == DocumentChange.Type.ADDED) {
                        warList.add(dc.document.toObject(MoviePojo::class.java))
                    }
                    if (dc.type == DocumentChange.Type.MODIFIED) {
                        val movie = dc.document.toObject(MoviePojo::class.java)
                        warList[warList.indexOfFirst { it.movieId == movie.movieId }] = movie
                    }
                    if (dc.type == DocumentChange.Type.REMOVED) {
                        warList.remove(dc.document.toObject(MoviePojo::class.java))
                    }
                }
                warAdapter.notifyDataSetChanged()
                hideWarListsIfEmpty()

            }
    }


    /**
     * Flag field movieFiction, list fictionList, visibility through layoutFiction.
     */
    private fun setUpFictionRecyclerView() {
        fictionList = ArrayList()
        fictionAdapter = FictionMoviesAdapter(fictionList, this)
        binding.fictionMoviesRecyclerView.apply {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            adapter = fictionAdapter
        }

        DB = FirebaseFirestore.getInstance()
        registrations += DB.collection("kMovies").whereEqualTo("movieFiction", "true")
            .addSnapshotListener { value, error ->
                if (error != null) {
                    Log.d(TAG, "onEvent: " + error.code)
                    return@addSnapshotListener
                }
                for (dc in value?.documentChanges!!) {
                    if (dc.type == DocumentChange.Type.ADDED) {
                        fictionList.add(dc.document.toObject(MoviePojo::class.java))
                    }
                    if (dc.type == DocumentChange.Type.MODIFIED) {
                        val movie = dc.document.toObject(MoviePojo::class.java)
                        fictionList[fictionList.indexOfFirst { it.movieId == movie.movieId }] = movie
                    }
                    if (dc.type == DocumentChange.Type.REMOVED) {
                        fictionList.remove(dc.document.toObject(MoviePojo::class.java))
                    }
                }
                fictionAdapter.notifyDataSetChanged()
                hideFictionListsIfEmpty()

            }
    }

    /**
     * Flag field movieDocumentary, list documentaryList, visibility through layoutDocumentary.
     */
    private fun setUpDocumentaryRecyclerView() {
        documentaryList = ArrayList()
        documentaryAdapter = DocumentaryMoviesAdapter(documentaryList, this)
        binding.documentaryMoviesRecyclerView.apply {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            adapter = documentaryAdapter
        }

        DB = FirebaseFirestore.getInstance()
        registrations += DB.collection("kMovies").whereEqualTo("movieDocumentary", "true")
            .addSnapshotListener { value, error ->
                if (error != null) {
                    Log.d(TAG, "onEvent: " + error.code)
                    return@addSnapshotListener
                }
                for (dc in value?.documentChanges!!) {
                    if (dc.type == DocumentChange.Type.ADDED) {
                        documentaryList.add(dc.document.toObject(MoviePojo::class.java))
                    }
                    if (dc.type == DocumentChange.Type.MODIFIED) {
                        val movie = dc.document.toObject(MoviePojo::class.java)
                        documentaryList[documentaryList.indexOfFirst { it.movieId == movie.movieId }] = movie
                    }
                    if (dc.type == DocumentChange.Type.REMOVED) {
                        documentaryList.remove(dc.document.toObject(MoviePojo::class.java))
                    }
                }
                documentaryAdapter.notifyDataSetChanged()
                hideDocumentaryListsIfEmpty()

            }
    }

    /**
     * Flag field movieAction, list actionList, visibility through layoutAction. This is the last
     * row registered, so it adds the eleventh entry to registrations.
     */
    private fun setUpActionRecyclerView() {
        actionList = ArrayList()
        actionAdapter = ActionMoviesAdapter(actionList, this)
        binding.actionMoviesRecyclerView.apply {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            adapter = actionAdapter
        }

        DB = FirebaseFirestore.getInstance()
        registrations += DB.collection("kMovies").whereEqualTo("movieAction", "true")
            .addSnapshotListener { value, error ->
                if (error != null) {
                    Log.d(TAG, "onEvent: " + error.code)
                    return@addSnapshotListener
                }
                for (dc in value?.documentChanges!!) {
                    if (dc.type == DocumentChange.Type.ADDED) {
                        actionList.add(dc.document.toObject(MoviePojo::class.java))
                    }
                    if (dc.type == DocumentChange.Type.MODIFIED) {
                        val movie = dc.document.toObject(MoviePojo::class.java)
                        actionList[actionList.indexOfFirst { it.movieId == movie.movieId }] = movie
                    }
                    if (dc.type == DocumentChange.Type.REMOVED) {
                        actionList.remove(dc.document.toObject(MoviePojo::class.java))
                    }
                }
                actionAdapter.notifyDataSetChanged()
                hideActionListsIfEmpty()
            }
    }


    /**
     * Reads the movie at position in the given list at tap time, so the index refers to the list's
     * current order. list[position] throws IndexOutOfBoundsException when the position is outside
     * the list. The movie's five server slots, each a title, URL and agent, go into one Bundle for
     * the player.
     */
    private fun onMovieClick(position: Int, list: ArrayList<MoviePojo>) {
        val pojo = list[position]
        if (pojo != null) {
            val mServerOneTitle = pojo.serverOneTitle
            val mServerTwoTitle = pojo.serverTwoTitle
            val mServerThreeTitle = pojo.serverThreeTitle
            val mServerFourTitle = pojo.serverFourTitle
            val mServerFiveTitle = pojo.serverFiveTitle

            val mServerOneUrl = pojo.serverOneUrl
            val mServerTwoUrl = pojo.serverTwoUrl
            val mServerThreeUrl = pojo.serverThreeUrl
            val mServerFourUrl = pojo.serverFourUrl
            val mServerFiveUrl = pojo.serverFiveUrl

            val mServerOneAgent = pojo.serverOneAgent
            val mServerTwoAgent = pojo.serverTwoAgent
            val mServerThreeAgent = pojo.serverThreeAgent
            val mServerFourAgent = pojo.serverFourAgent
            val mServerFiveAgent = pojo.serverFiveAgent

            // Fifteen string extras under keys of the form com.player.ktv.server_<slot>_<field>.
            // putString accepts null, so a null field still leaves its key present with a null
            // value.
            val bundle = Bundle()
            bundle.putString("com.player.ktv.server_one_title", mServerOneTitle)
            bundle.putString("com.player.ktv.server_two_title", mServerTwoTitle)
            bundle.putString("com.player.ktv.server_three_title", mServerThreeTitle)
            bundle.putString("com.player.ktv.server_four_title", mServerFourTitle)
            bundle.putString("com.player.ktv.server_five_title", mServerFiveTitle)

            bundle.putString("com.player.ktv.server_one_url", mServerOneUrl)
            bundle.putString("com.player.ktv.server_two_url", mServerTwoUrl)
            bundle.putString("com.player.ktv.server_three_url", mServerThreeUrl)
            bundle.putString("com.player.ktv.server_four_url", mServerFourUrl)
            bundle.putString("com.player.ktv.server_five_url", mServerFiveUrl)

            bundle.putString("com.player.ktv.server_one_agent", mServerOneAgent)
            bundle.putString("com.player.ktv.server_two_agent", mServerTwoAgent)
            bundle.putString("com.player.ktv.server_three_agent", mServerThreeAgent)
            bundle.putString("com.player.ktv.server_four_agent", mServerFourAgent)
            bundle.putString("com.player.ktv.server_five_agent", mServerFiveAgent)

            try {
                // Implicit intent with no component set: the system picks an activity whose intent
                // filter declares this action and the text/plain type, and that activity may
                // belong to another app.
                val intent = Intent()
                intent.action = "com.player.ktv.alkaicer.Player"
                intent.type = "text/plain"
                intent.putExtras(bundle)
                startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                // Reached when startActivity finds no matching activity. The user gets the
                // player-not-found dialog instead of a crash.
                Tools.showPlayerNotFountDialog(requireContext())
            }
        } else {
            Toast.makeText(context, getString(R.string.toast_error_message), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Each override passes the list its adapter was built on, so a position from one row is never
     * looked up in another row's list.
     */
    override fun onPopularItemClick(position: Int) = onMovieClick(position, popularList)
    override fun onNewItemClick(position: Int) = onMovieClick(position, newList)
    override fun onArabicItemClick(position: Int) = onMovieClick(position, arabicList)
    override fun onActionItemClick(position: Int) = onMovieClick(position, actionList)
    override fun onDocumentaryItemClick(position: Int) = onMovieClick(position, documentaryList)
    override fun onFictionItemClick(position: Int) = onMovieClick(position, fictionList)
    override fun onWarItemClick(position: Int) = onMovieClick(position, warList)
    override fun onRomanceItemClick(position: Int) = onMovieClick(position, romanceList)
    override fun onHorrorItemClick(position: Int) = onMovieClick(position, horrorList)
    override fun onDramaItemClick(position: Int) = onMovieClick(position, dramaList)
    override fun onEnglishItemClick(position: Int) = onMovieClick(position, englishList)

    /**
     * GONE also takes the row out of the layout, so the rows below move up instead of leaving a
     * blank gap. VISIBLE restores it when the list fills again.
     */
    private fun hidePopularListsIfEmpty() {
        if (popularList.isEmpty()) binding.layoutPopular.visibility = View.GONE
        else binding.layoutPopular.visibility = View.VISIBLE
    }

    /**
     * Same rule as the popular row, applied to layoutNew after each batch of the new-movies
     * listener.
     */
    private fun hideNewListsIfEmpty() {
        if (newList.isEmpty()) binding.layoutNew.visibility = View.GONE
        else binding.layoutNew.visibility = View.VISIBLE
    }

    private fun hideArabicListsIfEmpty() {
        if (arabicList.isEmpty()) binding.layoutArabic.visibility = View.GONE
        else binding.layoutArabic.visibility = View.VISIBLE
    }

    private fun hideEnglishListsIfEmpty() {
        if (englishList.isEmpty()) binding.layoutEnglish.visibility = View.GONE
        else binding.layoutEnglish.visibility = View.VISIBLE
    }

    private fun hideActionListsIfEmpty() {
        if (actionList.isEmpty()) binding.layoutAction.visibility = View.GONE
        else binding.layoutAction.visibility = View.VISIBLE
    }

    private fun hideDramaListsIfEmpty() {
        if (dramaList.isEmpty()) binding.layoutDrama.visibility = View.GONE
        else binding.layoutDrama.visibility = View.VISIBLE
    }

    private fun hideDocumentaryListsIfEmpty() {
        if (documentaryList.isEmpty()) binding.layoutDocumentary.visibility = View.GONE
        else binding.layoutDocumentary.visibility = View.VISIBLE
    }

    private fun hideRomanceListsIfEmpty() {
        if (romanceList.isEmpty()) binding.layoutRomance.visibility = View.GONE
        else binding.layoutRomance.visibility = View.VISIBLE
    }

    private fun hideWarListsIfEmpty() {
        if (warList.isEmpty()) binding.layoutWar.visibility = View.GONE
        else binding.layoutWar.visibility = View.VISIBLE
    }

    private fun hideHorrorListsIfEmpty() {
        if (horrorList.isEmpty()) binding.layoutHorror.visibility = View.GONE
        else binding.layoutHorror.visibility = View.VISIBLE
    }

    /**
     * Called only from the fiction listener, after each batch.
     */
    private fun hideFictionListsIfEmpty() {
        if (fictionList.isEmpty()) binding.layoutFiction.visibility = View.GONE
        else binding.layoutFiction.visibility = View.VISIBLE
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The listeners go with the view, since their callbacks reach the binding through the hide
        // helpers; onCreateView adds new ones.
        registrations.forEach { it.remove() }
        // Cleared so the next onCreateView starts with an empty list and only its own eleven
        // registrations are removed later.
        registrations.clear()
        // Released after the listeners are removed, so no listener callback reaches binding once
        // it is null. Any later read of binding throws until onCreateView assigns it again.
        _binding = null
    }

}
