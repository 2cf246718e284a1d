/*
 * Prints a caught exception with the action it was thrown for, without rethrowing it.
 */
package com.fenrolix.android.domain.domain.my

import com.fenrolix.android.kotlinRedux.Action

internal class ClickVipBenefitErrorLogger(
    private val action: Action,
) {
    fun log(e: Throwable) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
