/*
 * Note with color, text, tag, title and user, all nullable, with no defaults.
 */
package com.fb.keeper.model

data class SimpleNote(
    val color: String?,
    val note: String?,
    val tag: String?,
    val title: String?,
    val user: String?
)
