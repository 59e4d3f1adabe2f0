/*
 * Feeds the contact list from a layout's newmemberGroup attribute into the RecyclerView's
 * NewGroupAdapter, which must already be set, or the cast fails.
 */
package com.welnero.welnero.chatModules.ui.newGroup

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welnero.welnero.chatModules.ui.contacts.ContactsModel

object NewGroupBindings {
    @BindingAdapter("newmemberGroup")
    @JvmStatic
    fun setContactsList(recyclerView: RecyclerView, contactList: List<ContactsModel>?) {
        (recyclerView.adapter as NewGroupAdapter).setGroupContactList(contactList)
    }

}
