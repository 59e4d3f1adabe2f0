package com.welnero.welnero.chatModules.ui.contacts

/**
 * The contacts picked for a new group, sent as JSON to the chat screen under "listContacts".
 */
data class ListContacts(
    var listContactsArray: List<ContactsModel> = ArrayList()
)
