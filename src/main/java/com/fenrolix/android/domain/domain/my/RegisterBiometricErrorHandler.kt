/*
 * Prints a throwable with the action being processed. Nothing is rethrown or emitted.
 */
package com.fenrolix.android.domain.domain.my

import com.fenrolix.android.kotlinRedux.Action

internal class RegisterBiometricErrorHandler(private val action: Action) {
    fun handle(e: Throwable) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
