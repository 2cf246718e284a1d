package com.fenrolix.android.domain.domain.withdrawalV2.amount

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Drops the throwable; nothing is emitted and nothing rethrown.
 */
internal suspend fun FlowCollector<Action>.ignoreNavigateMfaPageError(e: Throwable) {
    // The error is ignored; no action is emitted
}
