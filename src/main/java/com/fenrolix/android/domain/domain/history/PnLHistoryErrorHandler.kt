package com.fenrolix.android.domain.domain.history

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * The exception is neither inspected nor rethrown, so callers see no failure action.
 */
internal suspend fun FlowCollector<Action>.onRequestPnLHistoryError(
    e: HttpResponseException,
) {
    // The error is swallowed; no action is emitted.
}
