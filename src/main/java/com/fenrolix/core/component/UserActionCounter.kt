/*
 * Counts user actions, logging and returning each new count; going from Int.MAX_VALUE - 1 wraps to
 * 0.
 */
package com.fenrolix.core.component

import com.fenrolix.util.PrexLog

data class UserActionCounter(
    private var counter: Int
) {
    val count get() = counter
    fun action(): Int {
        counter = (counter + 1) % Int.MAX_VALUE
        val currentCount = count
        PrexLog.d("UserActionCounter", "currentCount : $currentCount")
        return counter
    }
}
