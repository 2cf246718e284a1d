/*
 * Accepts only RequestSocialFeedTabRedDotLoadAction and returns a flow that calls
 * emitSocialFeedTabRedDotLoad with the processor; the action's contents are not passed on.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun feedTabRedDotLoadAutoCast(
    action: Any?,
    processor: OrderActionProcessor
): Flow<Any?> {
    if (action !is RequestSocialFeedTabRedDotLoadAction) throw IllegalArgumentException("Action type mismatch")
    return flow<Action> { emitSocialFeedTabRedDotLoad(processor) }
}
