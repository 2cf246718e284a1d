/*
 * Failure state linking a request id to its error kind and message.
 */
package com.fenrolix.android.domain.domain.adjustasset

data class FlipErrorState(
    val requestId: String,
    val error: InstantFlipErrorType,
    val errorCodeMsg: String
) : InstantFlipState()
