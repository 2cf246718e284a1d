/*
 * Rejects anything but a ClickFundingFeeTextAction with IllegalArgumentException, then returns a
 * flow that calls clickFundingFeeText with the processor and action once collected.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun clickFundingFeeTextAutoCast(
    action: Any?,
    processor: OrderActionProcessor
): Flow<Any?> {
    if (action !is ClickFundingFeeTextAction) throw IllegalArgumentException("Action type mismatch")
    return flow<Action> { clickFundingFeeText(processor, action) }
}
