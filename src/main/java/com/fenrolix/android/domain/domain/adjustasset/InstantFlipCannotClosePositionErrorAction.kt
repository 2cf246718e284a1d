/*
 * Action reporting that closing the position failed, carrying the request id, HTTP error and flip
 * error type.
 */
package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.android.entities.common.error.HttpResponseException

internal data class InstantFlipCannotClosePositionErrorAction(
    val requestId: String,
    val error: HttpResponseException,
    val errorType: InstantFlipErrorType
) : InstantFlipAction()
