/*
 * Question-and-answer record where enable and sort_order are non-null and all other fields are
 * nullable.
 */
package com.fb.keeper.model

data class Question(
    val _id: String?,
    val answer: String?,
    val createdAt: String?,
    val enable: Boolean,
    val id: String?,
    val question: String?,
    val sort_order: Int,
    val updatedAt: String?
)
