/*
 * Extension helpers for coroutine flows: emitting into shared flows without suspending the caller
 * or after a pause, dropping values that come too quickly, deriving a StateFlow, retrying a
 * suspending check, letting only some matching values through, and emitting list items or periodic
 * timestamps.
 */
package com.fenrolix.android.kotlinUtils.extension

import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock

/**
 * Returns at once; the emit, including any suspension, runs in a new coroutine in scope.
 */
fun <T> MutableSharedFlow<T>.emit(scope: CoroutineScope, value: T) {
    scope.launch { emit(value) }
}

suspend fun <T> MutableSharedFlow<T>.emit(delayMillis: Long, value: T) {
    delay(delayMillis)
    emit(value)
}

fun <T> Flow<T>.throttleFirst(periodMillis: Long): Flow<T> {
    require(periodMillis > 0) { "period should be positive" }
    return flow {
        var lastTime = 0L
        // lastTime starts at 0, so the first value always passes. With period 500, values at 0,
        // 200 and 600 ms after it emit the first and the 600 ms one.
        collect {
            val now = Clock.System.now().toEpochMilliseconds()
            if (abs(now - lastTime) >= periodMillis) {
                lastTime = now
                emit(it)
            }
        }
    }
}

fun <T, R> StateFlow<T>.map(scope: CoroutineScope, mapper: (T) -> R): StateFlow<R> {
    // mapper(value) is computed right away, so the result has a value before the lazy upstream
    // starts.
    return map { mapper(it) }.stateIn(scope, SharingStarted.Lazily, mapper(value))
}

suspend fun retry(times: Int, delayMillis: Long = 0, block: suspend () -> Boolean): Boolean {
    // The delay comes only between attempts. With times 3 the order is block, delay, block, delay,
    // block. With times 0 or less, block never runs.
    repeat(times) {
        if (block()) return true
        else if (it < times - 1) {
            delay(delayMillis)
        }
    }
    return false
}

fun <T> Flow<T>.mapWithIgnoreCount(
    ignoreCount: Int,
    isIgnore: (T) -> Boolean,
    isIgnoreAll: () -> Boolean,
): Flow<T> {
    var ignoreCountInternal = 0
    // With ignoreCount 2, ignored values A, B and C drop A and B, pass C and reset the count. A
    // value that isIgnore rejects also resets it, and isIgnoreAll drops values without counting
    // them.
    return mapNotNull {
        if (isIgnore(it)) {
            if (isIgnoreAll()) {
                null
            } else if (ignoreCountInternal >= ignoreCount) {
                ignoreCountInternal = 0
                it
            } else {
                ignoreCountInternal++
                null
            }
        } else {
            ignoreCountInternal = 0
            it
        }
    }

}

fun <T> Iterable<T>.asIndexedFlow(): Flow<Pair<Int, T>> = flow {
    for ((index, value) in withIndex()) {
        emit(index to value)
    }
}

fun intervalFlow(delayMillis: Long, initialDelayMillis: Long = 0L): Flow<Long> {
    return flow {
        // These checks run inside the flow builder, so they throw on collection, not on creation.
        require(delayMillis > 0) { "delayMillis must be positive" }
        require(initialDelayMillis >= 0) { "initialDelayMillis cannot be negative" }

        if (initialDelayMillis > 0) {
            delay(initialDelayMillis)
        }
        emit(Clock.System.now().toEpochMilliseconds())
        while (true) {
            delay(delayMillis)
            emit(Clock.System.now().toEpochMilliseconds())
        }
    }
        .cancellable()
        .buffer()
}
