/*
 * Shows one type of call log in a list, lets the user call someone back or open contact details
 * from a row, and manages selecting and deleting logs. The view model owns the data and flags: the
 * list adapter turns row clicks into view-model events, and this fragment observes those events
 * and either starts activities or updates the selection. The edit flag decides whether a row click
 * selects the row or places a call. The host drives edit mode and deletion through editCallLogs
 * and deleteSelectedCallLogs, and it learns that a delete finished through the shared callback.
 */
package com.welnero.welnero.callLogs.allCallLogs

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.welnero.welnero.R
import com.welnero.welnero.activities.ContactDetailsActivity
import com.welnero.welnero.callLogs.CallLogsModel
import com.welnero.welnero.callLogs.DeleteSuccessCallBack
import com.welnero.welnero.chatModules.base.BaseFragment
import com.welnero.welnero.chatModules.repository.SessionRepository
import com.welnero.welnero.chatModules.utils.extension.setupUI
import com.welnero.welnero.databinding.FragmentCallLogsBinding
import com.welnero.welnero.twilioAVCall.model.UserCallModel
import com.welnero.welnero.twilioAVCall.view.AudioVideoCallActivity
import org.koin.android.viewmodel.ext.android.viewModel

class CallLogsFragment : BaseFragment<FragmentCallLogsBinding>() {

    private val callLogsViewModel: CallLogsViewModel by viewModel()

    companion object {

        const val TAG = "CallLogsFragment"
        private const val CALL_LOG_TYPE = "call_log_type"
        // This is a single field shared by every instance, so each newInstance call replaces the
        // callback of any earlier fragment; reading it before any newInstance call throws.
        lateinit var deleteSuccessCallBack: DeleteSuccessCallBack


        /**
         * Creates a CallLogsFragment for the given call log type
         *
         * @param callLogType type of the selected call logs, e.g. All, Rejected, Missed
         * @param deleteSuccessCallBack notified when selected call logs have been deleted
         */
        fun newInstance(callLogType: String, deleteSuccessCallBack: DeleteSuccessCallBack): CallLogsFragment {
            this.deleteSuccessCallBack = deleteSuccessCallBack
            val fragment = CallLogsFragment()
            val args = Bundle()
            args.putString(CALL_LOG_TYPE, callLogType)
            fragment.arguments = args
            return fragment
        }


    }

    override fun initBinder() {
        dataBinding.apply {

            callLogsViewModel.apply {

                // The load is requested before the observers below are registered; the fragment is
                // their lifecycle owner, so they only deliver while it is at least started.
                getCallLogs()

                callLogsInfoClickedEvent.observe(this@CallLogsFragment,
                    object : Observer<CallLogsModel> {
                        override fun onChanged(model: CallLogsModel?) {
                            ContactDetailsActivity.newInstance(activity, model)
                        }
                    })

                // The adapter raises this event on a plain row tap, so in edit mode a tap toggles
                // the row's selection and otherwise it calls the other party back.
                callLogsLongClickedEvent.observe(this@CallLogsFragment,
                    object : Observer<CallLogsModel> {
                        override fun onChanged(model: CallLogsModel?) {
                            model?.apply {
                                if (isCallLogsEditEnable.get()!!) {
                                    updatedSelectedCallLogsList(model)
                                } else {
                                    try {

                                        var callerUid: String?
                                        val receiverUid: String?
                                        if (model.caller == SessionRepository.uid) {
                                            callerUid = model.caller
                                            receiverUid = model.receiver
                                        } else {
                                            callerUid = model.receiver
                                            receiverUid = model.caller
                                        }

                                        // A null receiver id or an unknown user makes a !! throw
                                        // here; the catch below only prints the error, so no call
                                        // starts.
                                        val contact = SessionRepository.findUser(receiverUid!!)
                                        //Start a call to the selected user
                                        val conferenceId = "$callerUid-$receiverUid"

                                        // UserCallModel is Java, so the arguments go by position:
                                        // caller, image, receiver, direction (outgoing), call
                                        // type, name, and details (call id, token, room name).
                                        val userCallModel = UserCallModel(
                                            callerUid,
                                            contact!!.userImg,
                                            receiverUid,
                                            AudioVideoCallActivity.CallDirection.OUTGOING,
                                            model.type,
                                            contact.username,
                                            UserCallModel.CallDetails(
                                                "",
                                                "",
                                                conferenceId
                                            )
                                        )
                                        // The call model is passed as a JSON string, so the
                                        // activity has to deserialise the same UserCallModel
                                        // shape.
                                        AudioVideoCallActivity.start(
                                            context,
                                            Gson().toJson(userCallModel)
                                        )

                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }

                                }
                            }
                        }
                    })

                isCallLogDeleteSuccess.observe(this@CallLogsFragment,
                    object : Observer<Boolean> {
                        override fun onChanged(success: Boolean?) {
                            // A null value is ignored; only true notifies the host through the
                            // shared callback.
                            success?.let {
                                if (it) {
                                    deleteSuccessCallBack.callBackDeleteSuccess()
                                    Log.d(TAG, "Delete Success")
                                } else {
                                    Log.d(TAG, "Delete Fail ")
                                }
                            }
                        }
                    }
                )

                // The binding gets the view model only after the observers exist, so layout
                // expressions bind to a fully wired instance.
                viewModel = callLogsViewModel
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_call_logs
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Shows the search bar when scrolling up and hides it when scrolling down,
        //unless the list is being dragged
        var isDragging = false

        dataBinding.apply {
            rvCallLogs.apply {

                // A dy of zero counts as scrolling up and shows the bar; while the finger is down
                // nothing changes, so only flings and settling scrolls toggle it.
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        if (!isDragging) {
                            if (dy > 0) {
                                callLogsViewModel.isSearchBarToVisible.set(false)
                            } else {
                                callLogsViewModel.isSearchBarToVisible.set(true)
                            }
                        }
                    }

                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // The flag stays true only while the state is DRAGGING; it is cleared
                        // again on SETTLING and IDLE.
                        isDragging = newState == RecyclerView.SCROLL_STATE_DRAGGING
                    }

                })

                val mLayoutManager = LinearLayoutManager(rvCallLogs.context)
                mLayoutManager.orientation = LinearLayoutManager.VERTICAL
                layoutManager = mLayoutManager
                // The adapter starts with no rows and reads the edit flag and click handlers from
                // the same view model the fragment observes.
                adapter = CallLogsListAdapter(callLogsViewModel = callLogsViewModel)
            }
            activity?.apply {
                setupUI(mainView)
            }
        }
    }


    /**
     * Enables or disables selection for every row; the full rebind makes onBind clear and disable
     * the check boxes when edit mode is switched off.
     */
    fun editCallLogs(isEditable: Boolean) {
        //turn on, off check button from callLogs
        callLogsViewModel.isCallLogsEditEnable.set(isEditable)

        (dataBinding.rvCallLogs.adapter as CallLogsListAdapter).notifyDataSetChanged()
        // Leaving edit mode also drops the view model's selection, so a later delete has nothing
        // selected.
        if (!isEditable) callLogsViewModel.selectedCallLogsList.clear()

    }

    /**
     * The outcome comes back through isCallLogDeleteSuccess, which initBinder observes.
     */
    fun deleteSelectedCallLogs() {
        callLogsViewModel.deleteSelectedCallLogs()
    }
}
