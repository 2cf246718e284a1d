package com.fenrolix.order.domain.close

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.ErrorAction

/**
 * Dispatches an error action when [RequestTpSlInfoAction] processing fails.
 */
internal fun CloseActionProcessor.dispatchRequestTpSlInfoError(e: HttpResponseException) {
    // A message-less exception still yields fallback text, and the action goes straight to the
    // dispatcher rather than a flow.
    dispatcher.dispatch(ErrorAction(msg = e.message ?: "Unknown Error"))
}
