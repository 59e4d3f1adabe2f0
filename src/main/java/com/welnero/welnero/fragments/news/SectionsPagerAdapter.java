/*
 * Supplies the news pager with five pages: each position maps to a section key for a new
 * NewsSectionFragment and to a tab title from TAB_TITLES.
 */
package com.welnero.welnero.fragments.news;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.welnero.welnero.R;

public class SectionsPagerAdapter extends FragmentPagerAdapter {

    /**
     * This order must match the switch in getItem: position 0 is topData, then sports, ent, biz
     * and tech.
     */
    private static final int[] TAB_TITLES = new int[]{
            R.string.tab_topData,
            R.string.tab_sports,
            R.string.tab_ent,
            R.string.tab_biz,
            R.string.tab_tech
    };

    private final Context context;

    SectionsPagerAdapter(Context context, @NonNull FragmentManager fm) {
        // With this behavior, only the page currently shown reaches the resumed state; the other
        // pages stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0, and any position the switch does not list, gets "topData".
        String section = "topData";

        switch (position) {
            case 1: {
                section = "sports";
                break;
            }
            case 2: {
                section = "ent";
                break;
            }
            case 3: {
                section = "biz";
                break;
            }
            case 4: {
                section = "tech";
                break;
            }
        }

        // FragmentPagerAdapter calls this only when its fragment manager has no fragment for the
        // position yet.
        return new NewsSectionFragment(context, section);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Positions outside 0 to 4 throw an ArrayIndexOutOfBoundsException here.
        return context.getResources().getString(TAB_TITLES[position]);
    }

    @Override
    public int getCount() {
        // Taking the count from the title array keeps the number of tabs equal to the number of
        // titles.
        return TAB_TITLES.length;
    }
}
