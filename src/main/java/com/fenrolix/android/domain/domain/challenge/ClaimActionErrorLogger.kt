package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.kotlinRedux.Action

/**
 * Final safety net for downstream exceptions.
 * It only logs the error (prints "[Redux] Uncaught exception ...").
 */
internal class ClaimActionErrorLogger(
    private val action: Action
) {
    /**
     * Prints only and never rethrows; the message uses the action's toString.
     */
    fun log(e: Throwable) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
