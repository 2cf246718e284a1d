/*
 * Type-checks each value emitted into it and passes matches unchanged to the wrapped collector,
 * while other values are dropped without error or signal.
 */
package com.fenrolix.android.domain.domain.my

import kotlinx.coroutines.flow.FlowCollector

// Forwards only OnClickViewEarnedVipBenefit values downstream.
internal class EarnedVipBenefitFilterCollector(
    private val downstream: FlowCollector<Any>,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is OnClickViewEarnedVipBenefit) downstream.emit(value)
    }
}
