/*
 * Prints an uncaught exception and the action that was being processed to standard output.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action

internal fun loginSuccessErrorLogger(uncaughtExceptionError: Throwable, action: Action) {
    println("[Redux] Uncaught exception: $uncaughtExceptionError while processing $action")
}
