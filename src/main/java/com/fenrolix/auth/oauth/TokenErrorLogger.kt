/*
 * Prints one standard-output line naming the exception and the interrupted action.
 */
package com.fenrolix.auth.oauth

import com.fenrolix.android.kotlinRedux.Action

internal class TokenErrorLogger(
    private val action: Action
) {

    operator fun invoke(e: Throwable) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
