/*
 * Tracks which requesters want the detail stream for each symbol key and sends the matching
 * SetSymbol requests. Under one mutex, subscribeMessage sends a request only when the key has no
 * requesters or force is set, and records the requester only if the send succeeds.
 * unsubscribeMessage and unsubscribeAll send SetSymbol(null) and clear the data source. For
 * example, A then B subscribing to "X" sends one request, and only the second unsubscribe sends
 * null.
 */
package com.fenrolix.android.prex.data.datasources.websocket.util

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

class PSwapDetailSubscriber(
    jobHolder: WebSocketRepositoryJobHolder,
    private val dataSource: WebSocketDataSource,
    private val send: suspend (PrexWebSocketApiV2.Request) -> Boolean,
    private val onSubscribeFailed: () -> Unit
) : WebSocketTopicSubscriber<String>,
    WebSocketRepositoryJobHolder by jobHolder {
    /**
     * Maps each key to the identifiers of its requesters. A set can become empty and stay in the
     * map, so emptiness is checked per value rather than on the map itself.
     */
    override val requesters: MutableMap<String, MutableSet<String>> = mutableMapOf()
    /**
     * All three operations hold this lock for their whole body. Mutex is not reentrant, so code
     * reached through send must not call back into these methods.
     */
    override val mutex: Mutex = Mutex()

    override suspend fun subscribeMessage(
        requester: WebSocketTopicRequester,
        key: String,
        force: Boolean,
        preventClearData: Boolean
    ) {
        mutex.withLock {
            coroutineScope {
                // A duplicate identifier in the early return is absorbed by the set. With force,
                // the request is sent again even when the key already has requesters.
                if (!force &&
                    requesters[key].orEmpty().isNotEmpty()
                ) {
                    // already subscribed
                    requesters[key]?.add(requester.identifier)
                    PrexLog.d(
                        "WebSocket",
                        "PSWapDetail($key) reSubscribe succeed without actual websocket request. Current subscribers : [${
                            requesters[key]?.joinToString(", ") { it }
                        }]"
                    )
                    return@coroutineScope
                }

                // The job slot comes from the delegated holder. Any job still stored there is
                // cancelled before a new one is started.
                requestPSwapDetailJob?.cancel()
                requestPSwapDetailJob = async {
                    if (!preventClearData) dataSource.clearPSwapDetail()
                    send(
                        PrexWebSocketApiV2.Request.SetSymbol(
                            key
                        )
                    )
                }
                // A null job or result counts as failure through orFalse.
                val subscribeResult = requestPSwapDetailJob?.await().orFalse()
                requestPSwapDetailJob = null

                if (subscribeResult) {
                    // The identifier is recorded only on success, so a failed subscribe leaves the
                    // map unchanged.
                    requesters[key]?.add(requester.identifier) ?: run {
                        requesters[key] = mutableSetOf(requester.identifier)
                    }
                    PrexLog.d(
                        "WebSocket",
                        "PSWapDetail($key) subscribe succeed. Current subscribers : [${
                            requesters[key]?.joinToString(
                                separator = ", "
                            ) { it }
                        }]"
                    )
                } else {
                    PrexLog.w(
                        "WebSocket",
                        "PSWapDetail($key) subscribe failed. Current subscribers : [${
                            requesters[key]?.joinToString(
                                separator = ", "
                            ) { it }
                        }]"
                    )
                    onSubscribeFailed()
                }
            }
        }
    }

    override suspend fun unsubscribeMessage(requester: WebSocketTopicRequester, key: String) {
        mutex.withLock {
            // An unknown key or identifier is a no-op here, and the check below then sends
            // nothing.
            requesters[key]?.remove(requester.identifier)
            PrexLog.d(
                "WebSocket",
                "PSWapDetail($key) unsubscribe succeed. Current subscribers : [${
                    requesters[key]?.joinToString(
                        separator = ", "
                    ) { it }
                }]"
            )
            // A SetSymbol(null) is sent only when removal empties an existing set and no other key
            // still has requesters; an unknown key sends nothing.
            if (requesters[key]?.isEmpty() == true && requesters.values.all { it.isEmpty() }) {
                send(PrexWebSocketApiV2.Request.SetSymbol(null))
                dataSource.clearPSwapDetail()
            }
        }
    }

    /**
     * The requester argument is not used. Every key is dropped, and null is sent even if nothing
     * was subscribed.
     */
    override suspend fun unsubscribeAll(requester: WebSocketTopicRequester) {
        mutex.withLock {
            coroutineScope {
                requesters.clear()
                PrexLog.d("WebSocket", "PSWapDetail unsubscribe all succeed.")
                send(PrexWebSocketApiV2.Request.SetSymbol(null))
                dataSource.clearPSwapDetail()
            }
        }
    }
}
