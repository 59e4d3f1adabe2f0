package com.welnero.welnero.chatModules.mediaDocs

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.welnero.welnero.chatModules.mediaDocs.docsFragment.DocsFragment
import com.welnero.welnero.chatModules.mediaDocs.mediaFragment.MediaFragment

class MediaDocsPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    // Returns total number of pages//
    override fun getCount(): Int {
        return NUM_ITEMS
    }

    // Returns the fragment to display for that page//
    override fun getItem(position: Int): Fragment {
        // Any position other than 0 gives the docs page; getCount keeps positions to 0 and 1.
        return when (position) {
            0 -> MediaFragment.newInstance()
            else -> DocsFragment.newInstance()
        }
    }

    // Returns the page title for the top indicator//
    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> "Medias"
            1 -> "Docs"
            else -> null
        }
    }

    // Returns the fragment for the position//
    fun getFragment(position: Int): Fragment {
        // Indexes follow the order in which instantiateItem first saw each fragment, which is not
        // always the page position.
        return fragmentList[position]
    }

    // maintains a ArrayList of loaded fragments//
    private val fragmentList: ArrayList<Fragment> = ArrayList(NUM_ITEMS)
    override fun instantiateItem(
        container: ViewGroup,
        position: Int
    ): Any {
        // The superclass may return an existing fragment from the FragmentManager. The contains
        // check skips repeats, and the size check keeps at most NUM_ITEMS entries.
        val fragment = super.instantiateItem(container, position) as Fragment
        if (fragmentList.size < NUM_ITEMS) {
            if (!fragmentList.contains(fragment)) {
                fragmentList.add(fragment)
            }
        }
        return fragment
    }

    companion object {
        // Static value for number of pages to load//
        private const val NUM_ITEMS = 2
    }
}
