/*
 * Bridges a Long-valued flow to the view model by dispatching each emitted value as a
 * CheckAndFetchSnapshotSpecsFromRemoteAction's updateRequiredTimeNanos.
 */
package com.fenrolix.android.prex.presentations.ui

import com.fenrolix.android.domain.domain.global.CheckAndFetchSnapshotSpecsFromRemoteAction
import kotlinx.coroutines.flow.FlowCollector

internal class CheckAndFetchSnapshotSpecsCollector(private val model: MainViewModel) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        model.dispatch(CheckAndFetchSnapshotSpecsFromRemoteAction(updateRequiredTimeNanos = value))
    }
}
