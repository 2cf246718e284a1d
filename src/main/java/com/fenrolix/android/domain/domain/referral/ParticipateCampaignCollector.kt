/*
 * Forwards only ParticipateCampaign values to the wrapped collector and drops nulls and every
 * other action. The cast to T is unchecked.
 */
package com.fenrolix.android.domain.domain.referral

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class ParticipateCampaignCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<Action?> {
    override suspend fun emit(value: Action?) {
        if (value is ParticipateCampaign) {
            return downstream.emit(value as T)
        }
    }
}
