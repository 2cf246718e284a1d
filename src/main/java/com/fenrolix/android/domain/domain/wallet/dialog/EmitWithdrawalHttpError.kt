/*
 * Emits an ErrorAction for a withdrawal HTTP failure, carrying the exception message or "Unknown
 * Error" when that message is null.
 */
package com.fenrolix.android.domain.domain.wallet.dialog

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ErrorAction
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.emitWithdrawalHttpError(e: HttpResponseException) {
    emit(ErrorAction(e.message ?: "Unknown Error"))
}
