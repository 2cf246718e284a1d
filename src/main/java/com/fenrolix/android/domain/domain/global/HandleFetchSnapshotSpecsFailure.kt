/*
 * Logs a failed snapshot specs fetch as a warning and emits a failure action carrying the same
 * throwable.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.handleFetchSnapshotSpecsFailure(
    e: Throwable
) {
    Logger.w("Global", "Fetch snapshot specs from server failed. error : $e")
    emit(FetchSnapshotSpecsFromRemoteFailureAction(e))
}
