/*
 * Takes the mark-price explanation click and returns at once, doing nothing.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNUSED_PARAMETER")
internal suspend fun CloseActionProcessor.markPriceExplanationClick(
  collector: FlowCollector<Action>
) {
}
