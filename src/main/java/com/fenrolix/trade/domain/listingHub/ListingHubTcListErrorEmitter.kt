/*
 * Emits an ErrorAction for an HTTP failure of the TcList request, substituting Unknown error when
 * the exception message is null.
 */
package com.fenrolix.trade.domain.listingHub

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ErrorAction
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.emitTcListError(e: HttpResponseException) {
    emit(ErrorAction(e.message ?: "Unknown error"))
}
