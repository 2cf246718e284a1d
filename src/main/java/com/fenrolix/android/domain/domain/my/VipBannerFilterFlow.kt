/*
 * On each collect, re-collects the source through a new VipBannerFilterCollector, so the caller
 * receives only OnViewVipBanner values.
 */
package com.fenrolix.android.domain.domain.my

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VipBannerFilterFlow(
    private val source: Flow<Any>,
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect(VipBannerFilterCollector(collector))
    }
}
