/*
 * Payment card record whose fields may all be null except cvv, a non-null Int.
 */
package com.fb.keeper.model

data class PayCard(
    val _id: String?,
    val bank: String?,
    val card_number: String?,
    val createdAt: String?,
    val cvv: Int,
    val expiry: String?,
    val id: String?,
    val name: String?,
    val notes: String?,
    val tag: String?,
    val type: String?,
    val updatedAt: String?
)
