package com.welnero.welnero.chatModules.utils

import java.io.File

/**
 * Chat helpers that need no Context. Voice messages are recorded into RECORDING_PATH before they
 * are uploaded.
 */
class Helper private constructor() {

    /**
     * Makes sure the recordings folder exists; false if it cannot be created.
     */
    fun createRecordingFolder(): Boolean {
        val folder = File(RECORDING_PATH)
        return folder.isDirectory || folder.mkdirs()
    }

    companion object {
        val helperInstance: Helper by lazy { Helper() }

        /**
         * A "recordings" folder in the temporary directory, which Android sets to the app's own
         * cache folder, so no storage permission is needed to write there.
         */
        val RECORDING_PATH: String
            get() = File(System.getProperty("java.io.tmpdir"), "recordings").path
    }
}
