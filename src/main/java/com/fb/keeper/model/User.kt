/*
 * Holds one account's profile and flags; only _id must be given, and the rest default to empty
 * strings or fixed booleans.
 */
package com.fb.keeper.model

data class User(
    val _id: String?,
    val blocked: Boolean=false,
    val confirmed: Boolean=true,
    val createdAt: String? = "",
    val email: String? = "",
    val name: String? = "",
    val provider: String? = "",
    val updatedAt: String? = "",
    val username: String? = "",
    val phone: String? = "",
    val paid: Boolean = false,
    val notification: Boolean = false,
    val active: Boolean = true
)
