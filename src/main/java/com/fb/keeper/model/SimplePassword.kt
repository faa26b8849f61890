/*
 * Holds one stored credential and its display details; every field may be null, so readers must
 * check.
 */
package com.fb.keeper.model

data class SimplePassword(
    val icon: Icon?,
    val name: String?,
    val password: String?,
    val service: String?,
    val small_desc: String?,
    val updated: String?,
    val url: String?,
    val tag: String?,
    val username: String?,
    val user: String?
)
