/*
 * Shows the missed-call log list and turns user gestures into actions. newInstance stores the
 * delete callback in the companion, so it is shared by every instance, and puts the log type into
 * the arguments. initBinder starts the fetch and wires three observers: an info click opens
 * contact details, a long click either toggles selection in edit mode or places an outgoing call
 * to the other party, and a delete result is passed on to the callback. onViewCreated attaches the
 * adapter and a scroll listener that hides or shows the search bar. editCallLogs and
 * deleteSelectedCallLogs let the host switch modes and trigger deletion.
 */
package com.welnero.welnero.callLogs.missedCallLogs

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.welnero.welnero.R
import com.welnero.welnero.activities.ContactDetailsActivity
import com.welnero.welnero.callLogs.DeleteSuccessCallBack
import com.welnero.welnero.chatModules.base.BaseFragment
import com.welnero.welnero.chatModules.repository.SessionRepository
import com.welnero.welnero.chatModules.utils.extension.setupUI
import com.welnero.welnero.databinding.FragmentMissedCallLogsBinding
import com.welnero.welnero.twilioAVCall.model.UserCallModel
import com.welnero.welnero.twilioAVCall.view.AudioVideoCallActivity

import org.koin.android.viewmodel.ext.android.viewModel

class MissedCallLogsFragment : BaseFragment<FragmentMissedCallLogsBinding>() {

    companion object {

        /**
         * Set by newInstance, and the latest call wins for all instances. Reading it before any
         * newInstance call throws, which happens when a delete succeeds.
         */
        lateinit var deleteSuccessCallBack: DeleteSuccessCallBack
        const val TAG = "MissedCallLogsFragment"
        private const val CALL_LOG_TYPE = "call_log_type"
        fun newInstance(
            callLogType: String,
            deleteSuccessCallBack: DeleteSuccessCallBack
        ): MissedCallLogsFragment =
            MissedCallLogsFragment().also { MissedCallLogsFragment.deleteSuccessCallBack = deleteSuccessCallBack }.apply {
                val bundle = Bundle()
                bundle.putString(CALL_LOG_TYPE, callLogType)
                arguments = bundle
            }
    }

    /**
     * Koin supplies this view model lazily, scoped to this fragment.
     */
    private val missedCallLogsViewModel: MissedCallLogsViewModel by viewModel()

    override fun getLayout(): Int {
        return R.layout.fragment_missed_call_logs
    }

    override fun initBinder() {
        dataBinding.run {
            missedCallLogsViewModel.getMissedCallLogs()
            missedCallLogsViewModel.missedCallLogsInfoClickedEvent.observe(
                this@MissedCallLogsFragment,
                Observer {
                    ContactDetailsActivity.newInstance(activity, it)
                }
            )
            missedCallLogsViewModel.missedCallLogsLongClickedEvent.observe(
                this@MissedCallLogsFragment,
                Observer {
                    it?.let { callLog ->
                        if (missedCallLogsViewModel.isMissedCallLogsEditEnable.get()!!) {
                            missedCallLogsViewModel.updatedSelectedCallLogsList(callLog)
                        } else {
                            try {
                                val caller: String?
                                val receiver: String?

                                if (callLog.caller.equals(SessionRepository.uid)) {
                                    caller = callLog.caller
                                    receiver = callLog.receiver
                                } else {
                                    caller = callLog.receiver
                                    receiver = callLog.caller
                                }

                                // If the receiver is null or findUser returns null, the !! throws;
                                // the catch below absorbs it and no call starts.
                                val userModel = SessionRepository.findUser(receiver!!)!!
                                // The third field joins both ids with a hyphen, for example "A-B";
                                // the first two fields are empty strings.
                                val dataModel = UserCallModel.CallDetails(
                                    "",
                                    "",
                                    "$caller-$receiver"
                                )
                                // The call details are serialized to JSON with Gson. The direction
                                // is always OUTGOING, and the call type is copied from the log.
                                AudioVideoCallActivity.start(
                                    context,
                                    Gson().toJson(
                                        UserCallModel(
                                            caller,
                                            userModel.userImg,
                                            receiver,
                                            AudioVideoCallActivity.CallDirection.OUTGOING,
                                            callLog.type,
                                            userModel.username,
                                            dataModel
                                        )
                                    )
                                )
                            } catch (e: Exception) {
                                // Any failure here is only printed, and the user gets no feedback.
                                e.printStackTrace()
                            }
                        }
                    }
                }
            )
            missedCallLogsViewModel.isCallLogDeleteSuccess.observe(
                this@MissedCallLogsFragment,
                Observer {
                    // Only a success reaches the host callback; a failure is just logged.
                    it?.let { isSuccess ->
                        if (isSuccess) {
                            deleteSuccessCallBack.callBackDeleteSuccess()
                            Log.d(TAG, "Delete Success")
                        } else {
                            Log.d(TAG, "Delete Fail ")
                        }
                    }
                }
            )
            // The view model is bound after the observers are registered.
            dataBinding.viewModel = missedCallLogsViewModel
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rvMissedCallLogs = dataBinding.rvMissedCallLogs
        // This local flag is captured by both overrides, so the drag state set in
        // onScrollStateChanged controls onScrolled.
        var isDragging = false // is the slide currently Dragged?

        rvMissedCallLogs.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                super.onScrolled(recyclerView, dx, dy)

                // Ignore scroll events while the list is being dragged
                if (isDragging) return

                // A dy of 0 falls into the else branch, so the bar is shown.
                if (dy > 0) {
                    // Down
                    missedCallLogsViewModel.isSearchBarToVisible.set(false)
                } else {
                    // Up
                    missedCallLogsViewModel.isSearchBarToVisible.set(true)
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

                super.onScrollStateChanged(recyclerView, newState)

                // This is true only in the dragging state. During settling after a fling it is
                // false, so the bar still toggles then.
                isDragging = newState == RecyclerView.SCROLL_STATE_DRAGGING
            }
        })

        val linearLayoutManager = LinearLayoutManager(rvMissedCallLogs.context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        rvMissedCallLogs.layoutManager = linearLayoutManager
        rvMissedCallLogs.adapter = MissedCallLogsListAdapter(missedCallLogsViewModel)
        activity?.setupUI(dataBinding.mainViewMissed)
    }

    /**
     * The flag is set before notifyDataSetChanged so rebound rows see the new mode. The cast
     * assumes the adapter from onViewCreated, so call this only after the view exists. Leaving
     * edit mode also drops the selection.
     */
    fun editCallLogs(isEditable: Boolean) {
        missedCallLogsViewModel.isMissedCallLogsEditEnable.set(isEditable)
        val rvMissedCallLogs = dataBinding.rvMissedCallLogs
        (rvMissedCallLogs.adapter as MissedCallLogsListAdapter).notifyDataSetChanged()
        if (!isEditable) {
            missedCallLogsViewModel.selectedCallLogsList.clear()
        }
    }

    /**
     * The result comes back asynchronously through the isCallLogDeleteSuccess observer registered
     * in initBinder.
     */
    fun deleteSelectedCallLogs() {
        missedCallLogsViewModel.deleteSelectedCallLogs()
    }
}
