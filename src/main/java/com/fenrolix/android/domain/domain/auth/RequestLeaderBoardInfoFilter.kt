package com.fenrolix.android.domain.domain.auth

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards only instances of [RequestLeaderBoardInfoAction] downstream.
 *
 * @param T The type of elements in the upstream flow.
 * @property collector Receives every value that is a [RequestLeaderBoardInfoAction].
 */
class RequestLeaderBoardInfoFilter<T>(private val collector: FlowCollector<RequestLeaderBoardInfoAction>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not a RequestLeaderBoardInfoAction, including null, is dropped
        // silently.
        when (value) {
            is RequestLeaderBoardInfoAction -> {
                collector.emit(value)
            }
        }
    }
}
