/*
 * A suspend handler for a flow collector and an HttpResponseException that does nothing with
 * either, so it emits no action.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class EarnTabEventButtonClickLoggingErrorHandler : suspend (FlowCollector<Action>, HttpResponseException) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action>, e: HttpResponseException) {
        // NOP
    }
}
