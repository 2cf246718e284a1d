/*
 * Treats the InteractionState list as a stack: apply pushes a value on top, and release pops the
 * top after a short delay.
 */
package com.fenrolix.library.fds.foundation.click

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

class InteractionScopeImpl<T>(
    scope: CoroutineScope,
    private val state: InteractionState<T>
) : InteractionScope<T>, CoroutineScope by scope {
    override fun apply(value: T) {
        state.values.value = state.values.value + value
    }

    override suspend fun release() {
        // The pushed value stays current for at least 50 ms after release is called.
        delay(50.milliseconds)

        // [initial, a] becomes [initial]; popping [initial] leaves an empty list, and
        // InteractionState.value then falls back to initial.
        val last = state.values.value.dropLast(1)
        state.values.value = last
    }
}
