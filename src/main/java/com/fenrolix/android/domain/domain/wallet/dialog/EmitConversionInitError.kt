/*
 * Emits an ErrorAction for a failed conversion start, using the exception message or "Unknown
 * Error" when it is null.
 */
package com.fenrolix.android.domain.domain.wallet.dialog

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ErrorAction
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.emitConversionInitError(e: Throwable) {
    emit(ErrorAction(e.message ?: "Unknown Error"))
}
