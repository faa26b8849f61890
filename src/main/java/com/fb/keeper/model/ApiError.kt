/*
 * Carries an API error message, numeric code, and success flag (default true).
 */
package com.fb.keeper.model

data class ApiError(val message: String?, var isSuccess: Boolean = true, val code: Int)
