/*
 * Note record with title, body, tag, color, timestamps and owning user.
 */
package com.fb.keeper.model

data class Note(val _id: String?, val color: String?, val createdAt: String?, val id: String?,
    val note: String?, val tag: String?, val title: String?, val updatedAt: String?, val user: User?)
