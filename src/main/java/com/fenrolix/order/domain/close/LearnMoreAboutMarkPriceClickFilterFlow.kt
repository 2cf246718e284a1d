/*
 * A cold flow that, on each collect, routes every upstream value through a
 * LearnMoreAboutMarkPriceClickFilterCollector, so collectors only see learn-more clicks.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LearnMoreAboutMarkPriceClickFilterFlow(
    private val upstream: Flow<Action?>,
) : Flow<Action?> {
    override suspend fun collect(collector: FlowCollector<Action?>) {
        upstream.collect(LearnMoreAboutMarkPriceClickFilterCollector(collector))
    }
}
