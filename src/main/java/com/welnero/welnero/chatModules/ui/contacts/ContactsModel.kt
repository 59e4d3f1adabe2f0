package com.welnero.welnero.chatModules.ui.contacts

import com.welnero.welnero.chatModules.ui.groupChatListing.User

/**
 * One saved phone contact of contacts/<uid>/<pushId>. The stored fields follow FireKey.Contact:
 * number, name, user (the uid of the account with that number, or null) and blocked. checked is
 * selection state and userModel the cached account of user; neither is stored. It also travels as
 * JSON between screens.
 */
data class ContactsModel(
    var number: String? = "",
    var name: String? = "",
    var user: String? = null,
    var blocked: Boolean = false,
    var checked: Boolean = false,
    var userModel: User? = null
)
