/*
 * Emits a VerificationFailedAction into the action flow, holding the HTTP exception's message,
 * which may be null.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.emitHttpVerificationFailure(
    e: HttpResponseException
) {
    emit(VerificationFailedAction(e.message))
}
