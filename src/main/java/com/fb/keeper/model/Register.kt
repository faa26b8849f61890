/*
 * Registration details: username, email, password, phone and name, each a nullable String.
 */
package com.fb.keeper.model

data class Register(
    val username: String?,
    val email: String?,
    val password: String?,
    val phone: String?,
    val name: String?,
)
