/*
 * Prints an uncaught exception together with the action being processed to standard output via
 * println.
 */
package com.fenrolix.order.domain.tpsl

import com.fenrolix.android.kotlinRedux.Action

class RemoveTpSlErrorLogger(
    private val action: Action
) {
    fun log(e: Throwable) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
