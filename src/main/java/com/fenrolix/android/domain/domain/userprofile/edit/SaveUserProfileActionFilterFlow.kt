package com.fenrolix.android.domain.domain.userprofile.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the SaveUserProfileAction items of the upstream flow.
internal class SaveUserProfileActionFilterFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect {
            // Anything else, including null, is dropped; kept items stay in upstream order.
            if (it is SaveUserProfileAction) {
                collector.emit(it)
            }
        }
    }
}
