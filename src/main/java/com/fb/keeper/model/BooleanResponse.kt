/*
 * Wraps a single boolean ok result returned by a call.
 */
package com.fb.keeper.model

data class BooleanResponse(val ok: Boolean)
