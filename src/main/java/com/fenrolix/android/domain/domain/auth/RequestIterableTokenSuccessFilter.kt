package com.fenrolix.android.domain.domain.auth

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards only instances of [RequestIterableTokenSuccessAction] downstream.
 *
 * @param T The type of elements in the upstream flow.
 * @property collector Receives every value that is a [RequestIterableTokenSuccessAction].
 */
class RequestIterableTokenSuccessFilter<T>(private val collector: FlowCollector<RequestIterableTokenSuccessAction>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not a RequestIterableTokenSuccessAction, including null, is dropped
        // silently.
        when (value) {
            is RequestIterableTokenSuccessAction -> {
                collector.emit(value)
            }
        }
    }
}
