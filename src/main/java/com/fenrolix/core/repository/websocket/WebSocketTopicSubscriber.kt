/*
 * Tracks, for each topic key, a set of requester identifier strings, and exposes a Mutex alongside
 * them. subscribeMessage and unsubscribeMessage take a requester and a key, while unsubscribeAll
 * takes only a requester.
 */
package com.fenrolix.core.repository.websocket

import kotlinx.coroutines.sync.Mutex

interface WebSocketTopicSubscriber<K> {

    val requesters: Map<K, Set<String>>
    val mutex: Mutex

    suspend fun subscribeMessage(
        requester: WebSocketTopicRequester,
        key: K,
        isForce: Boolean = false,
        isRetry: Boolean = false
    )

    suspend fun unsubscribeMessage(
        requester: WebSocketTopicRequester,
        key: K,
    )

    suspend fun unsubscribeAll(requester: WebSocketTopicRequester)
}
