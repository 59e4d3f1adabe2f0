/*
 * Four media categories: image, video, document and audio.
 */
package com.welnero.welnero.chatModules.ui.chat

enum class Type {
    IMAGE,
    VIDEO,
    DOCUMENT,
    AUDIO,
}
