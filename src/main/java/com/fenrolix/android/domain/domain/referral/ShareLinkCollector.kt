/*
 * Passes only ReferralShareLinkAction values on to the wrapped collector and drops nulls and all
 * other actions. The cast to T is unchecked.
 */
package com.fenrolix.android.domain.domain.referral

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class ShareLinkCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<Action?> {
    override suspend fun emit(value: Action?) {
        if (value is ReferralShareLinkAction) {
            return downstream.emit(value as T)
        }
    }
}
