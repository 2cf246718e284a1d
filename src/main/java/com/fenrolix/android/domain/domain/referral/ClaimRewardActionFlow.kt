/*
 * Narrows an upstream action flow to ClaimRewardAction values by wrapping each collector in a new
 * ClaimRewardActionCollector.
 */
package com.fenrolix.android.domain.domain.referral

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ClaimRewardActionFlow(
    private val upstream: Flow<Action?>,
) : Flow<Action?> {
    override suspend fun collect(collector: FlowCollector<Action?>) {
        upstream.collect(ClaimRewardActionCollector(collector))
    }
}
