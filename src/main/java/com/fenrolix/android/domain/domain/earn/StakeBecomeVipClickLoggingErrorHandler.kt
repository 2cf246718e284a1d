/*
 * Prints an exception together with its stored action to standard output; nothing is rethrown.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinRedux.Action

class StakeBecomeVipClickLoggingErrorHandler(
    private val action: Action
) {
    fun report(e: Throwable) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
