/*
 * Prints an uncaught exception and the action being processed to standard output, prefixed with
 * "[Redux]".
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action

internal class BiometricsRegisterErrorHandler(private val action: Action) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
