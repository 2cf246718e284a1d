/*
 * Prints an uncaught order-submit throwable and its action to standard output.
 */
package com.fenrolix.order.domain.stake.hedge

import com.fenrolix.android.kotlinRedux.Action

class UncaughtOrderSubmitErrorLogger(private val action: Action) {
    operator fun invoke(it: Throwable) {
        println("[Redux] Uncaught exception: $it while processing $action")
    }
}
