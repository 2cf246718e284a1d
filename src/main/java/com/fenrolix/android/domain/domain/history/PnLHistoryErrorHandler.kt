package com.fenrolix.android.domain.domain.history

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Ends the load with a failure action, so the state leaves loading for the failed state.
 */
internal suspend fun FlowCollector<Action>.onRequestPnLHistoryError(
    e: HttpResponseException,
) {
    emit(RequestPnlHistoryFailedAction(e))
}
