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
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo
import com.google.android.exoplayer2.ui.TrackSelectionView
import com.player.ktv.R
import com.player.ktv.databinding.TrackSelectionDialogBinding

/**
 * Lets the user choose the video, audio and text tracks of the current stream, a tab for each
 * renderer that has tracks of those types. OK applies the choice to the track selector; Cancel and
 * any other dismissal leave its parameters as they were.
 */
class TrackSelectionDialog : AppCompatDialogFragment() {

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
        val info = selector?.currentMappedTrackInfo
        // One page per renderer with tracks to choose, each holding the renderer index, its tab
        // title and a view that starts from the selector's current parameters.
        val pages = ArrayList<Triple<Int, Int, TrackSelectionView>>()
        if (selector != null && info != null) {
            for (rendererIndex in 0 until info.rendererCount) {
                val title = tabTitle(info, rendererIndex) ?: continue
                val page = inflater.inflate(R.layout.exo_track_selection_dialog, null)
                val view = page.findViewById<TrackSelectionView>(R.id.exo_track_selection_view)
                val override = selector.parameters
                    .getSelectionOverride(rendererIndex, info.getTrackGroups(rendererIndex))
                view.setShowDisableOption(true)
                view.init(
                    info,
                    rendererIndex,
                    selector.parameters.getRendererDisabled(rendererIndex),
                    listOfNotNull(override),
                    null,
                    null
                )
                pages.add(Triple(rendererIndex, title, view))
            }
        }

        binding.trackSelectionDialogViewPager.adapter = object : PagerAdapter() {
            override fun getCount() = pages.size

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
            if (selector != null && info != null) {
                val builder = selector.buildUponParameters()
                for ((rendererIndex, _, view) in pages) {
                    builder.setRendererDisabled(rendererIndex, view.getIsDisabled())
                        .clearSelectionOverrides(rendererIndex)
                    // Without multiple overrides allowed, a view holds at most one override.
                    view.overrides.firstOrNull()?.let {
                        builder.setSelectionOverride(
                            rendererIndex, info.getTrackGroups(rendererIndex), it
                        )
                    }
                }
                selector.setParameters(builder)
            }
            dismiss()
        }
        binding.trackSelectionDialogCancelButton.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss(dialog)
    }

    companion object {

        /** True when the selector's current tracks hold a video, audio or text group to choose. */
        fun willHaveContent(trackSelector: DefaultTrackSelector?): Boolean {
            val info = trackSelector?.currentMappedTrackInfo ?: return false
            return (0 until info.rendererCount).any { tabTitle(info, it) != null }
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

        private fun tabTitle(info: MappedTrackInfo, rendererIndex: Int): Int? {
            if (info.getTrackGroups(rendererIndex).length == 0) return null
            return when (info.getRendererType(rendererIndex)) {
                C.TRACK_TYPE_VIDEO -> R.string.exo_track_selection_title_video
                C.TRACK_TYPE_AUDIO -> R.string.exo_track_selection_title_audio
                C.TRACK_TYPE_TEXT -> R.string.exo_track_selection_title_text
                else -> null
            }
        }
    }
}
