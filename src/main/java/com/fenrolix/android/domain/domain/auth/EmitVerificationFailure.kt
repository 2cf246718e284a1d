/*
 * Like the HTTP variant, but accepts any Throwable and emits its message, which may be null.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.emitVerificationFailure(
    e: Throwable
) {
    emit(VerificationFailedAction(e.message))
}
