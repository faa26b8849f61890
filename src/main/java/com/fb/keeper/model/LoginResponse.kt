/*
 * Login result holding a jwt, a user and a mutable error.
 */
package com.fb.keeper.model

data class LoginResponse(val jwt: String?,
                         var error: ApiError?,
                         val user: User?)
