/*
 * Filters a Redux action stream down to ReferralShareTargetSelectedAction values, re-emitting each
 * match in upstream order and silently dropping every other action.
 */
package com.fenrolix.android.domain.domain.referral

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [ReferralShareTargetSelectedAction] 을 통과시키는 Flow operator.
 */
public class ShareTargetSelectedFlow(
    private val upstream: Flow<Action>,
) : Flow<ReferralShareTargetSelectedAction> {
    override suspend fun collect(collector: FlowCollector<ReferralShareTargetSelectedAction>) {
        // Each call to collect starts a fresh collection of the upstream, so nothing is shared
        // between collectors.
        upstream.collect { action ->
            if (action is ReferralShareTargetSelectedAction) {
                collector.emit(action)
            }
        }
    }
}
