/*
 * Presents an upstream action flow filtered down to RequestMySettingsAction values.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UserProfileMySettingsFlow(private val upstream: Flow<Action>) : Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        // Every collect call collects upstream anew through a fresh filter.
        upstream.collect(UserProfileMySettingsCollector(collector))
    }
}
