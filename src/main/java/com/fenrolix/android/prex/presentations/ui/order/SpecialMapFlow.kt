/*
 * Each collect wraps upstream in a new SpecialMapCollector, so form mapping and TTI handling run
 * per collection and for each upstream value.
 */
package com.fenrolix.android.prex.presentations.ui.order

import com.fenrolix.android.entities.order.OrderVO
import com.fenrolix.android.prex.presentations.ui.order.form.OrderFormRO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * OrderVO 흐름을 OrderFormRO로 매핑한다.
 */
class SpecialMapFlow(
    private val upstream: Flow<OrderVO>,
    private val viewModel: OrderViewModel,
) : Flow<OrderFormRO> {
    override suspend fun collect(collector: FlowCollector<OrderFormRO>) {
        upstream.collect(SpecialMapCollector(collector, viewModel))
    }
}
