/*
 * Hosts a pager of match lists with a tab strip above it; the tab at position 0 is labelled
 * yesterday, 1 today and 2 tomorrow, and other positions get no text. The view binding lives only
 * between onCreateView and onDestroyView.
 */
package com.player.ktv.ui.view.navigation.matches

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.player.ktv.R
import com.player.ktv.databinding.FragmentMatchesBinding
import com.player.ktv.ui.adapter.MatchesViewPagerAdapter

class MatchesFragment : Fragment() {

    private var _binding: FragmentMatchesBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentMatchesBinding.inflate(inflater, container, false)

        // The adapter takes the host as a FragmentActivity, so this cast throws if the fragment is
        // attached to any other kind of context.
        binding.fragmentMatchesViewPager.adapter = MatchesViewPagerAdapter(context as FragmentActivity)

        TabLayoutMediator(
            binding.fragmentMatchesTabLayout,
            binding.fragmentMatchesViewPager,
            TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, position: Int ->
                // Keep today's tab selected
                binding.fragmentMatchesViewPager.currentItem = 1
                // This runs once per tab each time the mediator builds the tabs, so every build
                // ends with page 1 and its tab indicator in place.
                binding.fragmentMatchesTabLayout.setScrollPosition(1, 0f, true)

                when (position) {
                    0 -> tab.text = getString(R.string.tab_yesterday_matches)
                    1 -> tab.text = getString(R.string.tab_today_matches)
                    2 -> tab.text = getString(R.string.tab_tomorrow_matches)
                }
            }
        ).attach()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to release the view
        // tree.
        _binding = null
    }
}
