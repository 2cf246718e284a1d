/*
 * Reports an exception together with the action being processed by printing one Redux-tagged line
 * to standard output.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinRedux.Action

internal class LoadStakeTabErrorLogger(private val action: Action) {
    fun log(e: Throwable) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
