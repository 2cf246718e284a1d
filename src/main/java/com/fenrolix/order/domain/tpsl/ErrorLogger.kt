/*
 * Prints an uncaught throwable to standard output along with the Redux action that was being
 * processed.
 */
package com.fenrolix.order.domain.tpsl

import com.fenrolix.android.kotlinRedux.Action

class ErrorLogger(private val action: Action) {
    fun log(throwable: Throwable) {
        println("[Redux] Uncaught exception: $throwable while processing $action")
    }
}
