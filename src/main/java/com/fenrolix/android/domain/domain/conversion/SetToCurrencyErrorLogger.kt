package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.kotlinRedux.Action

/**
 * Prints an uncaught exception together with the action that was being processed.
 */
class SetToCurrencyErrorLogger(
    private val action: Action,
) {
    /**
     * Prints to standard output using the throwable's toString, so no stack trace is printed.
     */
    fun log(throwable: Throwable) {
        println("[Redux] Uncaught exception: $throwable while processing $action")
    }
}
