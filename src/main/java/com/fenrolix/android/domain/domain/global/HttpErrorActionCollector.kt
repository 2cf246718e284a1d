/*
 * Handles an HTTP error action by handing it to the processor's session-invalid handling only when
 * the raw status equals the Unauthorized code; any other status emits nothing.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.entities.common.http.HttpResponseStatus
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class HttpErrorActionCollector(
    private val action: RequestHttpErrorHandleAction,
    private val processor: GlobalActionProcessor,
) {
    suspend operator fun invoke(collector: FlowCollector<Action>) {
        if (action.httpException.rawCode == HttpResponseStatus.Unauthorized.code) {
            processor.processSessionInvalid(collector, action.isAuthenticated)
        }
    }
}
