/*
 * Prints an uncaught exception and the action being processed to standard output.
 */
package com.fenrolix.android.domain.domain.mfa

import com.fenrolix.android.kotlinRedux.Action

internal class TotpVerifyUncaughtLogger(private val action: Action) {
    fun log(e: Throwable) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
