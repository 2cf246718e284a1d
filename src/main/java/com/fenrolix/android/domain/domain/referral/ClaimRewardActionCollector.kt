/*
 * Forwards only ClaimRewardAction values to the wrapped collector; null and every other action are
 * dropped silently.
 */
package com.fenrolix.android.domain.domain.referral

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class ClaimRewardActionCollector(
    private val collector: FlowCollector<Action?>,
) : FlowCollector<Action?> {
    override suspend fun emit(value: Action?) {
        if (value is ClaimRewardAction) {
            collector.emit(value)
        }
    }
}
