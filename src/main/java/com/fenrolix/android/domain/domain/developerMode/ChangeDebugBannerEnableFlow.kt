/*
 * Narrows an Action flow to ChangeDebugBannerEnableAction values; each collect call collects the
 * upstream anew through a fresh filter wrapping the given collector.
 */
package com.fenrolix.android.domain.domain.developerMode

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChangeDebugBannerEnableFlow(
    private val upstream: Flow<Action>
) : Flow<ChangeDebugBannerEnableAction> {

    override suspend fun collect(collector: FlowCollector<ChangeDebugBannerEnableAction>) {
        upstream.collect(ChangeDebugBannerEnableFilter(collector))
    }
}
