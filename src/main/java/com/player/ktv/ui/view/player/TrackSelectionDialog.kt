package com.player.ktv.ui.view.player

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.viewpager.widget.PagerAdapter
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.TrackSelectionView
import com.player.ktv.R
import com.player.ktv.databinding.TrackSelectionDialogBinding

/**
 * Lets the user choose the video, audio and text tracks of the current stream, a tab for each of
 * those types that the stream has. OK applies the choice to the track selector; Cancel and
 * any other dismissal leave its parameters as they were.
 */
class TrackSelectionDialog : AppCompatDialogFragment() {

    /**
     * Set only by createForTrackSelector. When the system recreates the fragment it is null, and
     * the dialog shows no pages.
     */
    private var trackSelector: DefaultTrackSelector? = null
    private var onDismissListener: DialogInterface.OnDismissListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AppCompatDialog(requireContext(), R.style.TrackSelectionDialogThemeOverlay)
        dialog.setTitle(R.string.track_selection_title)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = TrackSelectionDialogBinding.inflate(inflater, container, false)
        val selector = trackSelector
        // Read once, when the view is made: track changes while the dialog is open do not show.
        val groups = currentGroups(selector)
        // One page per track type with groups to choose, each holding the type, its tab title and
        // a view that starts from the selector's current parameters.
        val pages = ArrayList<Triple<Int, Int, TrackSelectionView>>()
        if (selector != null) {
            for ((type, title) in TAB_TITLES) {
                // Tabs follow TAB_TITLES order: video, audio, text. A type with no group gets no
                // tab.
                val typeGroups = groups.filter { it.type == type }
                if (typeGroups.isEmpty()) continue
                // Inflated without a parent; the pager adds the page when it is shown.
                val page = inflater.inflate(R.layout.exo_track_selection_dialog, null)
                val view = page.findViewById<TrackSelectionView>(R.id.exo_track_selection_view)
                // The "none" row lets the user turn a whole type off; on OK it becomes
                // setTrackTypeDisabled.
                view.setShowDisableOption(true)
                // No format comparator and no listener: the choice stays in the view until OK
                // reads it.
                view.init(
                    typeGroups,
                    selector.parameters.disabledTrackTypes.contains(type),
                    selector.parameters.overrides,
                    null,
                    null
                )
                pages.add(Triple(type, title, view))
            }
        }

        binding.trackSelectionDialogViewPager.adapter = object : PagerAdapter() {
            override fun getCount() = pages.size

            // Pages are the views themselves, so identity decides the match.
            override fun isViewFromObject(view: View, obj: Any) = view === obj

            override fun getPageTitle(position: Int): CharSequence = getString(pages[position].second)

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // The page is the scroll view that the library layout wraps around the view.
                val page = pages[position].third.parent as View
                container.addView(page)
                return page
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        binding.trackSelectionDialogTabLayout
            .setupWithViewPager(binding.trackSelectionDialogViewPager)

        binding.trackSelectionDialogOkButton.setOnClickListener {
            if (selector != null) {
                val builder = selector.buildUponParameters()
                for ((type, _, view) in pages) {
                    // Clearing first drops overrides the user removed, and the view's remaining
                    // ones are added back. Types without a tab keep theirs.
                    builder.setTrackTypeDisabled(type, view.isDisabled).clearOverridesOfType(type)
                    view.overrides.values.forEach { builder.addOverride(it) }
                }
                // One setParameters call applies every type together.
                selector.setParameters(builder)
            }
            dismiss()
        }
        binding.trackSelectionDialogCancelButton.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after OK, Cancel and any other dismissal.
        onDismissListener?.onDismiss(dialog)
    }

    companion object {
        private val TAB_TITLES = listOf(
            C.TRACK_TYPE_VIDEO to R.string.exo_track_selection_title_video,
            C.TRACK_TYPE_AUDIO to R.string.exo_track_selection_title_audio,
            C.TRACK_TYPE_TEXT to R.string.exo_track_selection_title_text
        )

        /** True when the selector's current tracks hold a video, audio or text group to choose. */
        fun willHaveContent(trackSelector: DefaultTrackSelector?): Boolean {
            val types = TAB_TITLES.map { it.first }
            return currentGroups(trackSelector).any { it.type in types }
        }

        /** A dialog on the selector's current tracks; [onDismissListener] runs when it closes. */
        fun createForTrackSelector(
            trackSelector: DefaultTrackSelector?,
            onDismissListener: DialogInterface.OnDismissListener
        ): TrackSelectionDialog {
            val dialog = TrackSelectionDialog()
            dialog.trackSelector = trackSelector
            dialog.onDismissListener = onDismissListener
            return dialog
        }

        private fun currentGroups(trackSelector: DefaultTrackSelector?): List<Tracks.Group> {
            // Without mapped track info there are no groups, so there are no tabs.
            val info = trackSelector?.currentMappedTrackInfo ?: return emptyList()
            return (0 until info.rendererCount).flatMap { renderer ->
                val trackGroups = info.getTrackGroups(renderer)
                (0 until trackGroups.length).map { index ->
                    val group = trackGroups.get(index)
                    val support = IntArray(group.length) { info.getTrackSupport(renderer, index, it) }
                    // Built with adaptive support off and no track selected: the view needs only
                    // the groups and each track's support.
                    Tracks.Group(group, false, support, BooleanArray(group.length))
                }
            }
        }
    }
}
