/*
 * One setting with a non-null Boolean flag plus nullable name, type and value.
 */
package com.fb.keeper.model

data class Settings(
    val flag: Boolean,
    val name: String?,
    val type: String?,
    val value: String?
)
