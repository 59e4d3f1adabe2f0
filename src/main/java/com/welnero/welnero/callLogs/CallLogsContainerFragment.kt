package com.welnero.welnero.callLogs

import android.view.View
import com.welnero.welnero.R
import com.welnero.welnero.callLogs.allCallLogs.CallLogsFragment
import com.welnero.welnero.callLogs.missedCallLogs.MissedCallLogsFragment
import com.welnero.welnero.chatModules.base.BaseFragment
import com.welnero.welnero.databinding.FragmentCallLogsContainerBinding

/**
 * The Calls tab of the home screen: the All and Missed call-log lists in a pager, with Edit to
 * turn selection on and off in both lists and Delete to remove the logs selected in the list
 * shown. A successful delete leaves edit mode.
 */
class CallLogsContainerFragment : BaseFragment<FragmentCallLogsContainerBinding>(), DeleteSuccessCallBack {

    private lateinit var callLogsFragment: CallLogsFragment
    private lateinit var missedCallLogsFragment: MissedCallLogsFragment
    private var isEditMode = false

    override fun getLayout(): Int {
        return R.layout.fragment_call_logs_container
    }

    override fun initBinder() {
        callLogsFragment = CallLogsFragment.newInstance("All", this)
        missedCallLogsFragment = MissedCallLogsFragment.newInstance("Missed", this)
        dataBinding.apply {
            viewPager.adapter = CallsViewPagerAdapter(
                childFragmentManager,
                listOf(callLogsFragment, missedCallLogsFragment)
            )
            tabLayout.setupWithViewPager(viewPager)
            tvEdit.setOnClickListener { setEditMode(!isEditMode) }
            tvDelete.setOnClickListener {
                if (viewPager.currentItem == 0) {
                    callLogsFragment.deleteSelectedCallLogs()
                } else {
                    missedCallLogsFragment.deleteSelectedCallLogs()
                }
            }
        }
    }

    private fun setEditMode(isEditable: Boolean) {
        isEditMode = isEditable
        dataBinding.tvEdit.setText(if (isEditable) R.string.done else R.string.edit)
        dataBinding.tvDelete.visibility = if (isEditable) View.VISIBLE else View.GONE
        callLogsFragment.editCallLogs(isEditable)
        missedCallLogsFragment.editCallLogs(isEditable)
    }

    override fun callBackDeleteSuccess() {
        setEditMode(false)
    }
}
