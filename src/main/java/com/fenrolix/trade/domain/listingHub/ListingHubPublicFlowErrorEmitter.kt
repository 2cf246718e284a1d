/*
 * Emits an ErrorAction for an HTTP failure of the public-flow request, using the exception
 * message, or Unknown error when it is null.
 */
package com.fenrolix.trade.domain.listingHub

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ErrorAction
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.emitPublicFlowError(e: HttpResponseException) {
    emit(ErrorAction(e.message ?: "Unknown error"))
}
