/*
 * Lists four kinds of data operation: add, edit, delete and get.
 */
package com.welnero.welnero.chatModules.utils

enum class TASK {
    ADD,
    EDIT,
    DELETE,
    GET
}
