/*
 * Sits between a source flow and its real collector and type-checks each value, and
 * VipBannerFilterFlow creates one per collection.
 */
package com.fenrolix.android.domain.domain.my

import kotlinx.coroutines.flow.FlowCollector

// Forwards only OnViewVipBanner values downstream.
internal class VipBannerFilterCollector(
    private val downstream: FlowCollector<Any>,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is OnViewVipBanner) downstream.emit(value)
    }
}
