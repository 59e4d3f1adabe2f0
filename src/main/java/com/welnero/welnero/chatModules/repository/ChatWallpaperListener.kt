package com.welnero.welnero.chatModules.repository

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.welnero.welnero.chatModules.base.BaseCallback
import java.util.HashMap

public class ChatWallpaperListener(private val callBack: BaseCallback<HashMap<String, String>>):
    ValueEventListener {
    override fun onDataChange(p0: DataSnapshot) {
        // A missing node sends no callback. Values are stringified, so nested children arrive as
        // map text.
        if (p0.exists()){
            val map = HashMap<String,String>()
            p0.children.forEach {
                map[it.key.toString()] = it.value.toString()
            }
            callBack.onSuccess(map)
        }
    }

    override fun onCancelled(p0: DatabaseError) {
    }

}
