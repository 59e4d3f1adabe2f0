/*
 * Holds one call-log row: who called whom, when, for how long and by which medium, plus display
 * names, images and selection flags. Every field has a default, so a no-argument constructor
 * exists.
 */
package com.welnero.welnero.callLogs

data class CallLogsModel(
    val caller: String? = "",
    val duration: Int? = 0,
    val receiver: String? = "",
    val startTime: Long? = 0L,
    val type: String? = "",
    var callerImg: String? = "",
    var callerName: String? = "",
    var isCheckable: Boolean = false,
    var isSelected: Boolean = false,
    var nodeId: String? = "",
    var receiverImg: String? = "",
    var receiverName: String? = ""
)
