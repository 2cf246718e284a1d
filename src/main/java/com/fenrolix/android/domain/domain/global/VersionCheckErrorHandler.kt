/*
 * Turns a version-check failure into an ErrorAction dispatched to the store. It uses the exception
 * message, or "Unknown Error" when the message is null.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ErrorAction
import kotlinx.coroutines.flow.FlowCollector

internal class VersionCheckErrorHandler(
    private val processor: GlobalActionProcessor
) {
    suspend fun handle(collector: FlowCollector<Action>, e: Throwable) {
        processor.dispatcher.dispatch(ErrorAction(e.message ?: "Unknown Error"))
    }
}
