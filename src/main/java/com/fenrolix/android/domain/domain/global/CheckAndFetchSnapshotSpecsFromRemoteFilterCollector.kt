package com.fenrolix.android.domain.domain.global

import kotlinx.coroutines.flow.FlowCollector

internal class CheckAndFetchSnapshotSpecsFromRemoteFilterCollector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Forwards only CheckAndFetchSnapshotSpecsFromRemoteAction; every other value, null
        // included, is silently dropped.
        when (value) {
        is CheckAndFetchSnapshotSpecsFromRemoteAction -> collector.emit(value)

        else -> {}
    }
    }
}
