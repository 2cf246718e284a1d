/*
 * Narrows an upstream action flow to ReferralInitAction values by wrapping each collector in a new
 * ReferralInitActionCollector.
 */
package com.fenrolix.android.domain.domain.referral

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ReferralInitActionFlow(
    private val upstream: Flow<Action?>,
) : Flow<Action?> {
    override suspend fun collect(collector: FlowCollector<Action?>) {
        upstream.collect(ReferralInitActionCollector(collector))
    }
}
