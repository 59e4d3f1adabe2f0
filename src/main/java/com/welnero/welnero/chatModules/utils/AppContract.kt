/*
 * Groups the app's shared constants into nested holder classes, each with a companion object of
 * compile-time values. Permission codes go with runtime permission requests and RequestCode values
 * with started activities. The two share the numbers 1000 to 1002, so a handler must know which
 * callback delivered a code. A 1002 means LOCATION in a permission result but FILES in an activity
 * result.
 */
package com.welnero.welnero.chatModules.utils

/**
 * AppContract
 * This class contains constants that can be used in the entire app
 */

class AppContract {
    class Permission {
        companion object {
            const val CAMERA = 1000
            const val GALLERY = 1001
            const val LOCATION = 1002
            const val REQUEST_AUDIO = 1003
            const val READ_CONTACTS = 1004
        }
    }

    class RequestCode {
        companion object {
            // Maps intent calls codes
            const val CAMERA = 1000
            const val GALLERY = 1001
            const val FILES = 1002
            const val FROM_CAMERA = 300
            const val FROM_CHAT = 301
            const val FROM_STORY = 303
            const val FROM_WALLPAPER = 304
        }
    }

    class Extension {
        companion object {
            /**
             * These values match the part of a MIME type before the slash, so a MIME type's prefix
             * can be compared against them.
             */
            const val IMAGE = "image"
            const val VIDEO = "video"
            const val DOCUMENT = "application"
            const val AUDIO = "audio"
        }
    }

    class FileType {
        companion object {
            /**
             * These are suffixes added to generated file names, and each includes the leading dot.
             */
            const val IMAGE = ".jpg"
            const val VIDEO = ".mp4"
            const val AUDIO = ".m4a"
        }
    }

    class Extra {
        companion object {
            /**
             * These are key names for intent extras, so sender and receiver must use the same
             * constant.
             */
            const val DATA = "extra_data"
            const val ID = "id"
            const val IMAGE_PATH = "image_path"
            const val SHOW_CROP_VIEW = "show_crop_view"
            const val COMPRESS_IMAGE = "compress_image"
            const val OPENED_FROM = "opened_from"
        }
    }

    class ChatType {
        companion object {
            const val ONETOONE = 1
            const val GROUPCHAT = 2
        }
    }

    class CallLogsType {
        companion object {
            const val ALL = "All"
            const val MISSED = "Missed"
        }
    }
}
