package com.fenrolix.android.domain.domain.auth

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards only instances of [RequestIterableTokenAction] downstream.
 *
 * @param T The type of elements in the upstream flow.
 * @property collector Receives every value that is a [RequestIterableTokenAction].
 */
class RequestIterableTokenFilter<T>(private val collector: FlowCollector<RequestIterableTokenAction>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any other value, including null, is dropped silently.
        when (value) {
            is RequestIterableTokenAction -> {
                collector.emit(value)
            }
        }
    }
}
