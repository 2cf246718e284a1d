package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.kotlinRedux.Action

/**
 * Logs any escaped exception from downstream pipeline,
 * together with the action being processed.
 */
internal class RegisterActionErrorLogger(
    private val action: Action
) {
    /**
     * Output relies on the action's toString and goes to standard output.
     */
    fun log(e: Throwable) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
