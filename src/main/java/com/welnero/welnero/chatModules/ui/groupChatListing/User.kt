package com.welnero.welnero.chatModules.ui.groupChatListing

/**
 * The name and image of a users/<uid> record, read with getValue(User::class.java). The property
 * names are the stored names (FireKey.UserKey).
 */
data class User(
    var username: String? = null,
    var userImg: String? = null
)
