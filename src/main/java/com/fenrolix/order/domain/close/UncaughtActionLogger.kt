/*
 * Prints one line to standard output naming an uncaught exception and the action being processed.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.kotlinRedux.Action

class UncaughtActionLogger(
    private val action: Action,
) {
    operator fun invoke(it: Throwable) {
        println("[Redux] Uncaught exception: $it while processing $action")
    }
}
