package com.welnero.welnero.chatModules.ui.groupChatListing

/**
 * The members of a chat room other than the signed-in user, by uid. A member missing from the
 * user cache maps to null.
 */
data class Users(
    var maps: MutableMap<String, User?> = mutableMapOf()
)
