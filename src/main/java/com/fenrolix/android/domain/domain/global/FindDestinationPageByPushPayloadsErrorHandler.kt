/*
 * Handles failures of the push-payload destination lookup by logging them at debug level only, and
 * emits no action to the collector.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

class FindDestinationPageByPushPayloadsErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<Action>,
        err: Throwable,
    ) {
        Logger.d("Global", "findDestinationPageByPushPayloads exception : $err")
    }
}
