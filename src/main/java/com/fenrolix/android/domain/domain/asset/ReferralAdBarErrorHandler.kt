/*
 * Prints an uncaught throwable with the action being processed for the ReferralAdBar click effect.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action

// Effect: ReferralAdBar Click — catch
internal fun referralAdBarErrorHandler(e: Throwable, action: Action) {
    println("[Redux] Uncaught exception: $e while processing $action")
}
