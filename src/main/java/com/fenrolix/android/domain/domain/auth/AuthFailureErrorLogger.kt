/*
 * Prints a caught exception to standard output along with the action whose processing raised it.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action

internal class AuthFailureErrorLogger(
    private val action: Action,
) {

    fun log(e: Throwable) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
