/*
 * Waits three seconds, then emits the action that marks a failed snapshot specs fetch as handled.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.handleFetchSnapshotSpecsFailureDelay() {
    delay(3000L)
    emit(FetchSnapshotSpecsFromRemoteHandledAction)
}
