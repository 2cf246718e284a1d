/*
 * Takes an HttpResponseException and an action collector, then returns without emitting any action
 * or rethrowing the exception.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class StakeConvertToUSDTClickLoggingFailureHandler {
    suspend fun invoke(
        collector: FlowCollector<Action>,
        e: HttpResponseException
    ) {
    }
}
