/*
 * Login request pairing an identifier with a password, both nullable.
 */
package com.fb.keeper.model

data class Login(val identifier: String?, val password: String?)
