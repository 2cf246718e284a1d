/*
 * Forwards only ReferralShareTargetSelectedAction values to the wrapped collector and drops nulls
 * and other actions. The unchecked cast to T relies on T accepting that action type.
 */
package com.fenrolix.android.domain.domain.referral

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class ShareTargetSelectedCollector<T>(private val downstream: FlowCollector<T>) :
    FlowCollector<Action?> {
    override suspend fun emit(value: Action?) {
        if (value is ReferralShareTargetSelectedAction) {
            return downstream.emit(value as T)
        }
    }
}
