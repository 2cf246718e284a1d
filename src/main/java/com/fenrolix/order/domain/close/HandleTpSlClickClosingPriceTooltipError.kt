/*
 * Error callback for the closing-price tooltip flow. Its body is empty, so it emits nothing to the
 * collector and state stays unchanged.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun handleTpSlClickClosingPriceTooltipError(
    collector: FlowCollector<Action>,
    e: HttpResponseException
) {
    // Errors are ignored.
}
