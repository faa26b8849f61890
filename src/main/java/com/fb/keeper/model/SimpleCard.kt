/*
 * Card data whose cvv is a String, unlike PayCard's Int; name, notes, type, user and tag default
 * to empty.
 */
package com.fb.keeper.model

data class SimpleCard(
    val bank: String?,
    val card_number: String?,
    val cvv: String?,
    val expiry: String?,
    val name: String? = "",
    val notes: String? = "",
    val type: String? = "",
    val user: String? = "",
    val tag: String? = "",
)
