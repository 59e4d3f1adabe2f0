/*
 * Supplies a fixed pair of fragment pages, titled "All" and "Missed", to a ViewPager from a list
 * passed in by the caller.
 */
package com.welnero.welnero.callLogs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class CallsViewPagerAdapter (fm: FragmentManager, private val fragments:List<Fragment>) :
    FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemPosition(`object`: Any): Int {
        return super.getItemPosition(`object`)
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Every position other than 0 is titled "Missed".
        return when (position) {
            0 -> "All"
            else -> {"Missed"}

        }
    }

    override fun getCount(): Int {
        // The count is fixed at 2, so the list must hold at least two fragments; any extra ones
        // are never shown.
        return 2
    }


}
