/*
 * Holds the missed-call screen's state and works with the repository. getMissedCallLogs loads all
 * call logs and keeps only missed ones in listMissedCallLogs. updatedSelectedCallLogsList builds
 * the selection that deleteSelectedCallLogs sends for removal, and a success reply prunes the
 * matching logs from both lists. Taps passed in from the adapter become events for the screen,
 * while the edit and search flags are observable fields read by the adapter and layout.
 */
package com.welnero.welnero.callLogs.missedCallLogs

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList

import com.welnero.welnero.callLogs.CallLogsModel
import com.welnero.welnero.chatModules.base.BaseCallback
import com.welnero.welnero.chatModules.base.BaseViewModel
import com.welnero.welnero.chatModules.repository.Repository
import com.welnero.welnero.chatModules.repository.SessionRepository
import com.welnero.welnero.chatModules.utils.SingleLiveEvent

class MissedCallLogsViewModel(val repository: Repository):BaseViewModel() {

    val missedCallLogsInfoClickedEvent = SingleLiveEvent<CallLogsModel>()
    val missedCallLogsLongClickedEvent = SingleLiveEvent<CallLogsModel>()
    val isCallLogDeleteSuccess = SingleLiveEvent<Boolean>()
    /**
     * Starts as false rather than null, which the adapter relies on when it reads the flag with
     * !!.
     */
    val isMissedCallLogsEditEnable = ObservableField(false)
    val isSearchBarToVisible = ObservableField(false)
    val listMissedCallLogs: ObservableList<CallLogsModel> = ObservableArrayList()
    val selectedCallLogsList: ObservableList<CallLogsModel> = ObservableArrayList()

    // Missed calls are incoming calls (not placed by the current user) with zero duration
    fun getMissedCallLogs() {
        repository.getCallLogsList(object : BaseCallback<List<CallLogsModel>>{
            override fun onSuccess(response: List<CallLogsModel>) {
                val tempMissedCallList:MutableList<CallLogsModel> = mutableListOf()
                response.forEach {
                    // With uid "u1", a log from caller "u2" with duration 0 is kept, while one
                    // from "u1" or with duration 5 is dropped.
                    if (!it.caller.equals(SessionRepository.uid) && it.duration == 0){
                        tempMissedCallList.add(it)
                    }
                }
                // The list is cleared before it is refilled, so each load replaces the earlier
                // results instead of adding to them.
                listMissedCallLogs.clear()
                listMissedCallLogs.addAll(tempMissedCallList)
            }

            override fun onError(message: String) {

            }
        })
    }

    val missedSearchText = ObservableField("")

    fun infoClicked(callLogsModel: CallLogsModel, pos: Int) {
        missedCallLogsInfoClickedEvent.value = callLogsModel
    }

    fun itemLongClicked(callLogsModel: CallLogsModel, pos: Int) {
        missedCallLogsLongClickedEvent.value = callLogsModel
    }


    fun updatedSelectedCallLogsList(callLogsModel: CallLogsModel) {
        // Toggles membership by equality, so passing the same log a second time removes it from
        // the selection.
        if (selectedCallLogsList.contains(callLogsModel)) {
            selectedCallLogsList.remove(callLogsModel)
        } else {
            selectedCallLogsList.add(callLogsModel)
        }
    }

    fun deleteSelectedCallLogs() {
        repository.deleteSelectedCallLog(
            selectedCallLogsList,
            object : BaseCallback<String> {
                override fun onSuccess(response: String) {
                    // The flag is set before pruning and is true for any success reply, even one
                    // that names no listed log.
                    isCallLogDeleteSuccess.value = true
                    // Iterates a copy so removing from listMissedCallLogs mid-loop is allowed;
                    // every log whose nodeId the returned "<nodeId> deleted successfully" names is
                    // removed from both lists.
                    for (callLog in listMissedCallLogs.toList()) {
                        // For nodeId "n7", only the exact reply "n7 deleted successfully" matches.
                        if ("${callLog.nodeId} deleted successfully" == response) {
                            listMissedCallLogs.remove(callLog)
                            selectedCallLogsList.remove(callLog)
                        }
                    }
                }

                override fun onError(message: String) {
                    isCallLogDeleteSuccess.value = false
                }
            })
    }
}
