/*
 * Image record with nullable text fields; enable defaults to true when omitted.
 */
package com.fb.keeper.model

data class Image(val enable: Boolean = true,
    val _id: String?,
    val id: String?,
    val name: String?,
    val link: String?,
    val url: String?,
    val createdAt: String?,
    val updatedAt: String?
)
