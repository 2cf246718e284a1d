/*
 * Keeps a count of which requesters want interval data for each key, and keeps the server's
 * interval-data subscription equal to the set of tracked keys. Every request sends the whole key
 * set, so each send replaces the previous subscription rather than adding to it. The mutex
 * serialises subscribe, unsubscribe and clear, so the map and the sent set stay in step. A
 * requester is recorded only after the send reports success.
 */
package com.fenrolix.android.prex.data.datasources.websocket.util

import com.fenrolix.android.entities.interval.IntervalKeyVO
import com.fenrolix.android.kotlinUtils.extension.orFalse
import com.fenrolix.android.prex.data.datasources.websocket.PrexWebSocketApiV2
import com.fenrolix.core.repository.websocket.WebSocketDataSource
import com.fenrolix.core.repository.websocket.WebSocketTopicRequester
import com.fenrolix.core.repository.websocket.WebSocketTopicSubscriber
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class IntervalDataSubscriber(
    jobHolder: WebSocketRepositoryJobHolder,
    private val dataSource: WebSocketDataSource,
    private val send: suspend (PrexWebSocketApiV2.Request) -> Boolean,
    private val onSubscribeFailed: () -> Unit,
): WebSocketTopicSubscriber<IntervalKeyVO>, WebSocketRepositoryJobHolder by jobHolder {

    /**
     * Maps each key to the identifiers of its requesters; a key is present only while it has at
     * least one requester or a record from a successful subscribe.
     */
    override val requesters = mutableMapOf<IntervalKeyVO, MutableSet<String>>()
    override val mutex = Mutex()

    override suspend fun subscribeMessage(requester: WebSocketTopicRequester, key: IntervalKeyVO, force: Boolean, remote: Boolean) {
        mutex.withLock {
            coroutineScope {
                // Only hit the websocket when forced or when the key has no subscribers yet.
                if (force || requesters[key].isNullOrEmpty()) {
                    // The pending job field comes from the delegated job holder, so an earlier
                    // in-flight send is cancelled before the new full set is sent.
                    requestIntervalDataJob?.cancel()
                    // Example: with tracked keys {A, B}, subscribing C sends {A, B, C}, while
                    // forcing A again sends {A, B}.
                    val newSet = requesters.keys.toMutableSet().apply {
                        this.add(key)
                    }
                    requestIntervalDataJob = async {
                        send.invoke(PrexWebSocketApiV2.Request.SetIntervalData(newSet.toSet()))
                    }
                    // A null await result counts as failure through orFalse.
                    val result = requestIntervalDataJob?.await().orFalse()
                    requestIntervalDataJob = null
                    if (result) {
                        // Adds the identifier to the existing set, or creates the set when the key
                        // is new.
                        requesters[key]?.add(requester.identifier) ?: run {
                            requesters[key] = mutableSetOf(requester.identifier)
                        }
                        PrexLog.d("WebSocket", "IntervalData($key) subscribe succeed. Current subscribers : [${requesters[key]?.joinToString(", ")}]")
                    } else {
                        PrexLog.w("WebSocket", "IntervalData($key) subscribe failed. Current subscribers : [${requesters[key]?.joinToString(", ")}]")
                        onSubscribeFailed.invoke()
                    }
                } else {
                    // The key is already subscribed on the server, so the requester is only added
                    // locally.
                    requesters[key]?.add(requester.identifier)
                    PrexLog.d("WebSocket", "Ticker($key) reSubscribe succeed without actual websocket request. Current subscribers : [${requesters[key]?.joinToString(", ")}]")
                }
            }
        }
    }

    override suspend fun unsubscribeMessage(requester: WebSocketTopicRequester, key: IntervalKeyVO) {
        mutex.withLock {
            requesters[key]?.remove(requester.identifier)
            if (requesters[key].isNullOrEmpty()) {
                requesters.remove(key)
            }
            PrexLog.d("WebSocket", "IntervalData($key) unsubscribe succeed. Current subscribers : [${requesters[key]?.joinToString(", ")}]")
            // Sends the remaining keys after each removal, including when the key still has other
            // requesters.
            send.invoke(PrexWebSocketApiV2.Request.SetIntervalData(requesters.keys))
        }
    }

    override suspend fun unsubscribeAll(requester: WebSocketTopicRequester) {
        mutex.withLock {
            // Drops every key for all requesters, then clears the cached interval data in the data
            // source.
            requesters.clear()
            send.invoke(PrexWebSocketApiV2.Request.SetIntervalData(emptySet()))
            dataSource.clearIntervalData()
            PrexLog.d("WebSocket", "IntervalData unsubscribeAll succeed.")
        }
    }
}
