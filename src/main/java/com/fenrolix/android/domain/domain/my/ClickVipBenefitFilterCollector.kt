/*
 * Type-checks each value emitted into it before passing it to the wrapped collector, and
 * ClickVipBenefitFilterFlow installs one per collection.
 */
package com.fenrolix.android.domain.domain.my

import kotlinx.coroutines.flow.FlowCollector

// Forwards only OnClickViewVipBenefit values downstream.
internal class ClickVipBenefitFilterCollector(
    private val downstream: FlowCollector<Any>,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is OnClickViewVipBenefit) downstream.emit(value)
    }
}
