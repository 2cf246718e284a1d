package com.fenrolix.order.domain.open

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits nothing, so a failed verification lookup produces no action.
 */
suspend fun FlowCollector<Action>.requestUserVerificationStatusError(e: Throwable) {
    // The error is swallowed; nothing is emitted.
}
