/*
 * Prints an exception raised while processing a trading competition registration action.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.kotlinRedux.Action

internal fun logRegisterTradingCompetitionError(e: Throwable, action: Action) {
    println("[Redux] Uncaught exception: $e while processing $action")
}
