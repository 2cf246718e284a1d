/*
 * Dispatches an HTTP failure as an ErrorAction, using fixed fallback text when the exception
 * message is null.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.ErrorAction

internal fun CloseActionProcessor.dispatchPositionCloseClearError(e: HttpResponseException) {
    dispatcher.dispatch(
        ErrorAction(e.message ?: "Unknown Error")
    )
}
