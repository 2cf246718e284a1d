/*
 * Prints an uncaught exception to standard output, naming the action that was being processed.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action

class RequestLoginWithCaptchaActionErrorLogger(
    private val action: Action
) {
    fun log(e: Throwable) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
