/*
 * Prints an uncaught exception to standard output, naming the action being processed.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action

class MfaOpenActionErrorLogger(
    private val action: Action
) {
    fun log(e: Throwable) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
