/*
 * Reports a failure by printing the error and the action being processed to standard output,
 * without rethrowing it.
 */
package com.fenrolix.android.domain.domain.developerMode

import com.fenrolix.android.kotlinRedux.Action

class ChangeDebugBannerEnableErrorHandler(
    private val action: Action
) {
    fun handle(error: Throwable) {
        println("[Redux] Uncaught exception: $error while processing $action")
    }
}
