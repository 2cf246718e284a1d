/*
 * Narrows a flow of nullable actions to RequestUpdateUserTier by collecting the source through the
 * matching filter collector. Each collect call collects the source again.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UnsafeTransformRequestUpdateUserTierFlow(private val source: Flow<Action?>) : Flow<RequestUpdateUserTier> {
    override suspend fun collect(collector: FlowCollector<RequestUpdateUserTier>) {
        source.collect(UnsafeFilterRequestUpdateUserTierCollector(collector))
    }
}
