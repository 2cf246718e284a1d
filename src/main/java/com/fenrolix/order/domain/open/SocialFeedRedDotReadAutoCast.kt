/*
 * Accepts only a SocialFeedTabRedDotReadAction and returns a flow that marks the social feed red
 * dot as read.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun socialFeedRedDotReadAutoCast(
    action: Any?,
    processor: OrderActionProcessor
): Flow<Any?> {
    if (action !is SocialFeedTabRedDotReadAction) throw IllegalArgumentException("Action type mismatch")
    // catchHttpError is a member extension of HttpErrorHandler, which the processor implements
    return with(processor) {
        // HTTP errors from socialFeedRedDotRead are mapped through socialFeedRedDotReadError.
        flow<Action> { socialFeedRedDotRead(processor) }
            .catchHttpError { e -> socialFeedRedDotReadError(e) }
    }
}
