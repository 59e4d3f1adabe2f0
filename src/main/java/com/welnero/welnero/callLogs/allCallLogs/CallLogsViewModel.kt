/*
 * Holds the state of the call-log list for data binding: observable flags and lists that the
 * layout reads, and single-fire events that report clicks and delete results to the screen.
 * getCallLogs fills listCallLogs from the repository. Item clicks turn into events.
 * updatedSelectedCallLogsList builds the selection that deleteSelectedCallLogs then sends to the
 * repository, and on success the matching entries are removed from both lists.
 */
package com.welnero.welnero.callLogs.allCallLogs

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList

import com.welnero.welnero.callLogs.CallLogsModel
import com.welnero.welnero.chatModules.base.BaseCallback
import com.welnero.welnero.chatModules.base.BaseViewModel
import com.welnero.welnero.chatModules.repository.Repository
import com.welnero.welnero.chatModules.utils.SingleLiveEvent

class CallLogsViewModel(val repository: Repository) : BaseViewModel() {

    val callLogsInfoClickedEvent =
        SingleLiveEvent<CallLogsModel>()

    val callLogsLongClickedEvent =
        SingleLiveEvent<CallLogsModel>()

    val isCallLogsEditEnable = ObservableField<Boolean>(false)
    val isSearchBarToVisible = ObservableField(false)

    val isCallLogDeleteSuccess = SingleLiveEvent<Boolean>()


    /**
     * The list shown on screen; a successful fetch replaces all of its contents.
     */
    val listCallLogs: ObservableList<CallLogsModel> = ObservableArrayList<CallLogsModel>()

    /**
     * Because of the toggle in updatedSelectedCallLogsList, this list holds an item at most once,
     * judged by CallLogsModel equality.
     */
    val selectedCallLogsList: ObservableList<CallLogsModel> = ObservableArrayList<CallLogsModel>()

    val searchText = ObservableField("")

    /**
     * Clearing before addAll keeps repeated fetches from duplicating rows; on error the previous
     * list stays as it was.
     */
    fun getCallLogs() {
        repository.getCallLogsList(
            object : BaseCallback<List<CallLogsModel>> {
                override fun onSuccess(response: List<CallLogsModel>) {
                    listCallLogs.clear()
                    listCallLogs.addAll(response)
                }

                override fun onError(message: String) {
                }

            }
        )
    }

    /**
     * The position is ignored; only the model is emitted, and SingleLiveEvent delivers it once.
     */
    fun infoClicked(callLogsModel: CallLogsModel, pos: Int) {
        callLogsInfoClickedEvent.value = callLogsModel
    }

    fun itemLongClicked(callLogsModel: CallLogsModel, pos: Int) {
        callLogsLongClickedEvent.value = callLogsModel
    }

    /**
     * Each call flips membership: the first call with a log adds it, and a second call with an
     * equal log removes it again.
     */
    fun updatedSelectedCallLogsList(callLogsModel: CallLogsModel) {
        if (selectedCallLogsList.contains(callLogsModel)) {
            selectedCallLogsList.remove(callLogsModel)
        } else {
            selectedCallLogsList.add(callLogsModel)
        }
    }

    fun deleteSelectedCallLogs() {
        // The live selection list itself is passed, not a snapshot, so it should not change while
        // the request is in flight.
        repository.deleteSelectedCallLog(
            selectedCallLogsList,
            object : BaseCallback<String> {
                // The response is "<nodeId> deleted successfully". Every log with that nodeId leaves
                // both the shown list and the selection, and a response matching no log removes nothing.
                override fun onSuccess(response: String) {
                    // The success flag is posted before pruning, so observers see it while the
                    // deleted rows are still in the lists.
                    isCallLogDeleteSuccess.value = true
                    // Iterate over a copy so matching items can be removed from the live list
                    for (item in listCallLogs.toList()) {
                        if ("${item.nodeId} deleted successfully" == response) {
                            listCallLogs.remove(item)
                            selectedCallLogsList.remove(item)
                        }
                    }
                }

                override fun onError(message: String) {
                    // On failure, both the shown list and the selection are left untouched.
                    isCallLogDeleteSuccess.value = false
                }
            }
        )
    }

}
