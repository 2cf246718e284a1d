package com.fenrolix.order.domain.open

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits nothing for any throwable, so the collecting flow just ends.
 */
internal suspend fun FlowCollector<Action>.requestSymbolFavoriteStatusError(e: Throwable) {
    // The error is swallowed; nothing is emitted.
}
