/*
 * Supplies a two-page pager with its fragments: page 0 shows movies and page 1 shows series.
 */
package com.player.ktv.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.player.ktv.ui.view.navigation.movies.MoviesFragment;
import com.player.ktv.ui.view.navigation.movies.SeriesFragment;

public class VideosViewPagerAdapter extends FragmentStateAdapter {
    public VideosViewPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new MoviesFragment();
            case 1:
                return new SeriesFragment();
            default:
                // getItemCount returns 2, so the pager only asks for positions 0 and 1 and never
                // reaches this branch.
                return null;
        }
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
