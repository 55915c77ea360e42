/*
 * Hosts a two-tab pager (movies and series), applies the saved night-mode preference, and
 * schedules an interstitial ad. onAttach starts an ad load and posts a delayed show on the
 * main-thread handler; onDetach clears that handler so the show cannot fire after the fragment
 * leaves its activity.
 */
package com.player.ktv.ui.view.navigation.movies

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayoutMediator
import com.player.ktv.R
import com.player.ktv.data.datastore.PrefManager
import com.player.ktv.databinding.FragmentVideosContainerBinding
import com.player.ktv.ui.adapter.VideosViewPagerAdapter
import com.player.ktv.utils.AdsUtils
import com.player.ktv.utils.DarkMode

class VideosContainerFragment : Fragment() {
  private var _binding : FragmentVideosContainerBinding? = null
  private val binding get() = _binding!!
  private val handler = Handler(Looper.getMainLooper())
  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    _binding = FragmentVideosContainerBinding.inflate(inflater, container, false)
    // The preferences file name equals Constants.SHARED_PREFERENCES, written out here as a
    // literal.
    if (PrefManager.getBooleanData(requireContext(), "com.player.ktv.prefs_manager", "nightMode")) {
      DarkMode.enableDarkMode()
    } else {
      DarkMode.disableDarkMode()
    }
    // The pager adapter is given the host activity, so the host must be a FragmentActivity or this
    // cast throws.
    binding.fragmentVideosViewPager.adapter = VideosViewPagerAdapter(context as FragmentActivity)
    // Position 0 is labelled movies and 1 series; any other position gets no text.
    TabLayoutMediator(binding.fragmentVideosTabLayout, binding.fragmentVideosViewPager) { tab, position ->
      when (position) {
        0 -> tab.text = getString(R.string.tab_movies_fragment)
        1 -> tab.text = getString(R.string.tab_series_fragment)
      }
    }.attach()

    // Swiping is turned off, so pages change only by tapping a tab.
    binding.fragmentVideosViewPager.isUserInputEnabled = false

    return binding.root
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    AdsUtils.loadAdWithCurrentStatus(context)
    // The ad is shown 3000 ms after attach so the load has time to start, unless the fragment is
    // detached first; the cast requires the host to be a FragmentActivity.
    handler.postDelayed({AdsUtils.showAdWithCurrentStatus(context as FragmentActivity)}, 3000)
  }

  override fun onDetach() {
    super.onDetach()
    // Passing null removes every pending callback, including the delayed ad show.
    handler.removeCallbacksAndMessages(null)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }
}
