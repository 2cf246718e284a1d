/*
 * Counts ticker subscriptions per key so that only the first requester of a key, or a forced call,
 * sends a SetTicker request, while later requesters are just added to that key's set. When a key's
 * last requester leaves, or on unsubscribeAll, SetTicker(null) is sent and both spot and PSwap
 * ticker caches are cleared. All three operations hold one mutex, so the requesters map and the
 * delegated requestTickerJob are changed by one call at a time.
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

private const val LOG_TAG = "WebSocket"

class TickerSubscriber(
    private val jobHolder: WebSocketRepositoryJobHolder,
    private val dataSource: WebSocketDataSource,
    private val send: suspend (PrexWebSocketApiV2.Request) -> Boolean,
    private val onSubscribeFailed: () -> Unit,
) : WebSocketTopicSubscriber<String>, WebSocketRepositoryJobHolder by jobHolder {

    /**
     * Maps each ticker key to its requesters' identifiers; a key is entered only after a send for
     * it returns true.
     */
    override val requesters: MutableMap<String, MutableSet<String>> =
        mutableMapOf<String, MutableSet<String>>()

    override val mutex: Mutex = Mutex()

    override suspend fun subscribeMessage(
        requester: WebSocketTopicRequester,
        key: String,
        force: Boolean,
        preventClearData: Boolean
    ) = mutex.withLock {
        coroutineScope {
            // A forced call resends even when the key already has requesters; their set is kept
            // and the new identifier is added to it.
            if (force || requesters[key].isNullOrEmpty()) {
                // Cancels any earlier ticker job stored in the delegated job holder before
                // starting the new one.
                requestTickerJob?.cancel()
                requestTickerJob = async {
                    if (!preventClearData) {
                        dataSource.clearPSwapTicker()
                        dataSource.clearSpotTicker()
                    }
                    send(PrexWebSocketApiV2.Request.SetTicker(key))
                }
                // A null job or a false send result counts as failure, which leaves the map
                // unchanged and calls onSubscribeFailed.
                val isSubscribeSucceed = requestTickerJob?.await().orFalse()
                requestTickerJob = null
                if (isSubscribeSucceed) {
                    // Example: a first success for "BTC" by requester A yields {"BTC": [A]}, and a
                    // forced success by B gives {"BTC": [A, B]}.
                    requesters[key]?.add(requester.identifier) ?: requesters.put(
                        key,
                        mutableSetOf(requester.identifier)
                    )
                    PrexLog.d(
                        LOG_TAG,
                        "Ticker($key) subscribe succeed. Current subscribers : [${
                            requesters[key]?.joinToString(", ")
                        }]",
                    )
                } else {
                    PrexLog.w(
                        LOG_TAG,
                        "Ticker($key) subscribe failed. Current subscribers : [${
                            requesters[key]?.joinToString(", ")
                        }]",
                    )
                    onSubscribeFailed()
                }
            } else {
                // This branch needs a non-empty set, so the add always finds an existing entry.
                requesters[key]?.add(requester.identifier)
                PrexLog.d(
                    LOG_TAG,
                    "Ticker($key) reSubscribe succeed without actual websocket request. Current subscribers : [${
                        requesters[key]?.joinToString(", ")
                    }]",
                )
            }
        }
    }

    override suspend fun unsubscribeMessage(
        requester: WebSocketTopicRequester,
        key: String
    ) = mutex.withLock {
        requesters[key]?.remove(requester.identifier)
        PrexLog.d(
            LOG_TAG,
            "Ticker($key) unsubscribe succeed. Current subscribers : [${
                requesters[key]?.joinToString(", ")
            }]",
        )
        // Only an existing key whose last subscriber has left releases the ticker
        if (requesters[key]?.isEmpty() == true) {
            // The emptied set stays in the map, so the next subscribe to this key sees it empty
            // and sends a fresh request.
            send(PrexWebSocketApiV2.Request.SetTicker(null))
            dataSource.clearPSwapTicker()
            dataSource.clearSpotTicker()
        }
    }

    override suspend fun unsubscribeAll(requester: WebSocketTopicRequester) = mutex.withLock {
        // Drops every key for all requesters, and then sends SetTicker(null) even if nothing was
        // subscribed.
        requesters.clear()
        PrexLog.d(
            LOG_TAG,
            "Ticker unsubscribeAll succeed.",
        )
        send(PrexWebSocketApiV2.Request.SetTicker(null))
        dataSource.clearPSwapTicker()
        dataSource.clearSpotTicker()
    }
}
