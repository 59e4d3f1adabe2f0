package com.welnero.welnero.chatModules.repository

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.welnero.welnero.chatModules.base.BaseCallback
import com.welnero.welnero.chatModules.ui.chat.StoryModel

public class StoryListener(private val callBack: BaseCallback<StoryModel>): ValueEventListener {
    override fun onDataChange(p0: DataSnapshot) {
        // Only an existing node yields a StoryModel; a missing node or cancelled read sends
        // nothing.
        if (p0.exists()){
            callBack.onSuccess(StoryModel(p0))
        }
    }
    override fun onCancelled(p0: DatabaseError) {
    }
}
