/*
 * Samples the form state flow once per 1000 ms and hands each sample to an
 * OrderFormPlaceholderCollector for logging.
 */
package com.fenrolix.android.prex.presentations.ui.order

import com.fenrolix.android.prex.presentations.ui.order.form.OrderFormRO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.sample

/**
 * StateFlow → sample(1000ms) → 1초 간격 로깅.
 */
internal class OrderFormRoSampling(
    private val roFlow: StateFlow<OrderFormRO>,
    private val viewModel: OrderViewModel,
) {

    suspend fun run(scope: CoroutineScope) {
        // A StateFlow never completes, so this call suspends until the calling coroutine is
        // cancelled.
        roFlow.sample(1000).collect(OrderFormPlaceholderCollector(viewModel, scope))
    }
}
