package com.welnero.welnero.chatModules.ui.contacts

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

object ContactsBindings {

    @JvmStatic
    @BindingAdapter("listContacts")
    fun setContactsList(recyclerView: RecyclerView, contactList: List<ContactsModel>?) {
        // Expects the ContactsListAdapter that ContactsActivity attaches before binding.
        (recyclerView.adapter as ContactsListAdapter).setContactList(contactList)
    }

    @JvmStatic
    @BindingAdapter("filterTextContacts")
    fun setSearchFilters(recyclerView: RecyclerView, filterText: String?) {
        (recyclerView.adapter as ContactsListAdapter).filter(filterText)
    }
}
