/*
 * Narrows a general action flow down to OnClickViewEarnedVipBenefit actions. Nothing runs until it
 * is collected, and each collector collects the upstream again.
 */
package com.fenrolix.android.domain.domain.my

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MyPageEarnedVipBenefitActionFlow(private val upstream: Flow<Action>) : Flow<OnClickViewEarnedVipBenefit> {

    // Passes on only the actions this transformer handles
    override suspend fun collect(collector: FlowCollector<OnClickViewEarnedVipBenefit>) {
        // Other action types are dropped silently, while upstream completion and errors pass
        // straight through.
        upstream.collect { value ->
            if (value is OnClickViewEarnedVipBenefit) collector.emit(value)
        }
    }
}
