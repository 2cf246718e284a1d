/*
 * Prints a throwable to standard output alongside the action captured at construction.
 */
package com.fenrolix.android.domain.domain.wallet.dialog

import com.fenrolix.android.kotlinRedux.Action

internal class UncaughtExceptionLogger(
    action: Action,
) {
    private val action = action

    operator fun invoke(e: Throwable) {
        println("[Redux] Uncaught exception: $e while processing ${this.action}")
    }
}
