/*
 * Mutable wrapper holding one ListContacts value in listContacts.
 */
package com.welnero.welnero.chatModules.ui.contacts

data class ContactList(
    var listContacts: ListContacts
)
