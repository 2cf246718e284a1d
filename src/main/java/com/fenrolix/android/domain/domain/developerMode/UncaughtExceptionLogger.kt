/*
 * Writes one line to standard output naming the exception and the action being processed.
 */
package com.fenrolix.android.domain.domain.developerMode

import com.fenrolix.android.kotlinRedux.Action

class UncaughtExceptionLogger(private val action: Action?) {
    fun log(e: Throwable) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
