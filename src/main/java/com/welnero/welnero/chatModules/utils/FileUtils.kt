package com.welnero.welnero.chatModules.utils

/**
 * File name helpers for uploads.
 */
object FileUtils {

    /**
     * The extension of the last path segment of a path or URI, with its dot, e.g. ".m4a" for
     * "file:///data/recording_1.m4a". Query and fragment are ignored. Null for a null input; ""
     * when the name has no extension.
     */
    fun getExtension(uri: String?): String? {
        if (uri == null) return null
        val path = uri.substringBefore('#').substringBefore('?')
        val name = path.substringAfterLast('/')
        val dot = name.lastIndexOf('.')
        return if (dot >= 0) name.substring(dot) else ""
    }
}
