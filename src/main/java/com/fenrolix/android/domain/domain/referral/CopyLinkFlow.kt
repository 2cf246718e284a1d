/*
 * Filters a Redux action stream down to ReferralCopyLinkAction values, re-emitting each match in
 * upstream order and silently dropping every other action.
 */
package com.fenrolix.android.domain.domain.referral

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [ReferralCopyLinkAction] 을 통과시키는 Flow operator.
 */
public class CopyLinkFlow(
    private val upstream: Flow<Action>,
) : Flow<ReferralCopyLinkAction> {
    override suspend fun collect(collector: FlowCollector<ReferralCopyLinkAction>) {
        // Each call to collect starts a fresh collection of the upstream.
        upstream.collect { action ->
            if (action is ReferralCopyLinkAction) {
                collector.emit(action)
            }
        }
    }
}
