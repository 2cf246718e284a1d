/*
 * Presents an upstream action flow filtered down to RequestTradingActivityAction values.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UserProfileTradingActivityFlow(private val upstream: Flow<Action>) : Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        // Each collect call starts upstream again with a new filtering collector.
        upstream.collect(UserProfileTradingActivityCollector(collector))
    }
}
