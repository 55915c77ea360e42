/*
 * Gives a ViewPager2 its three match-day pages, creating a new fragment whenever one is asked for;
 * FragmentStateAdapter keeps and restores their state.
 */
package com.player.ktv.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.player.ktv.ui.view.navigation.matches.TodayMatches
import com.player.ktv.ui.view.navigation.matches.TomorrowMatches
import com.player.ktv.ui.view.navigation.matches.YesterdayMatches

/**
 * Pages the match days in tab order: position 0 yesterday, 1 today, 2 tomorrow.
 */
class MatchesViewPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> YesterdayMatches()
            1 -> TodayMatches()
            else -> TomorrowMatches()
        }
    }

    override fun getItemCount(): Int {
        return 3
    }
}
