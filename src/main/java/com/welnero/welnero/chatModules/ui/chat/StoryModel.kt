/*
 * Builds a story from an optional Firebase snapshot, reading only imageUrl and time.
 */
package com.welnero.welnero.chatModules.ui.chat

import com.google.firebase.database.DataSnapshot

class StoryModel(snapShot: DataSnapshot? = null) {

    var videoUrl: String? = ""
    var time: Double? = 0.0
    var imageUrl: String? = null
    var imageWidth: Int? = null
    var imageHeight: Int? = null

    init {
        // A null or absent snapshot leaves the defaults: empty videoUrl, time 0.0 and null image
        // fields.
        if (snapShot != null && snapShot.exists()) {
            var child = snapShot.child("imageUrl")
            imageUrl = child.value.toString()
            child = snapShot.child("time")
            time = child.value.toString().toDouble()

        }
    }
}
