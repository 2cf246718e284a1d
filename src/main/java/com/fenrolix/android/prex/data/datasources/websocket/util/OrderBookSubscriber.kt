/*
 * Tracks which requesters want each order book key and turns those registrations into socket
 * requests. Subscribe, unsubscribe and unsubscribe-all each run under one mutex, so the requester
 * map and the shared request job change one call at a time. A subscribe either just records the
 * requester, when the key already has listeners and force is off, or sends a SetOrderBook request
 * and records the requester only if the send reports success. Unsubscribing sends
 * SetOrderBook(null) and clears stored order-book data once no requester is left under any key.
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

class OrderBookSubscriber(
    holder: WebSocketRepositoryJobHolder,
    val dataSource: WebSocketDataSource,
    val send: suspend (PrexWebSocketApiV2.Request) -> Boolean,
    val onSubscribeFailed: () -> Unit
): WebSocketTopicSubscriber<String>, WebSocketRepositoryJobHolder by holder {
    /**
     * Maps each order book key to the identifiers of its requesters; a set emptied by
     * unsubscribing stays in the map rather than being removed.
     */
    override val requesters: MutableMap<String, MutableSet<String>> = mutableMapOf()
    override val mutex = Mutex()

    override suspend fun subscribeMessage(
        requester: WebSocketTopicRequester,
        key: String,
        force: Boolean,
        preventClearData: Boolean,
    ) = mutex.withLock {
        coroutineScope {
            // A key whose set exists but is empty counts as not subscribed and goes through a real
            // send; force always resends even when listeners exist.
            val isSucceed = if (!force && (requesters[key]?.isNotEmpty() == true)) {
                // Already subscribed on the socket: only register the requester.
                requesters[key]?.add(requester.identifier)
                PrexLog.d("WebSocket", "OrderBook($key) reSubscribe succeed without actual websocket request. Current subscribers : [${requesters[key]?.joinToString(", ") { it }}]")
                return@coroutineScope
            } else {
                // Cancels any order-book request still pending in the shared job before starting
                // this one.
                requestOrderBookJob?.cancel()
                requestOrderBookJob = async {
                    if (!preventClearData) {
                        dataSource.clearOrderBook()
                    }
                    send(PrexWebSocketApiV2.Request.SetOrderBook(key))
                }
                // The job is set back to null after awaiting, so a finished request is never left
                // stored.
                requestOrderBookJob?.await().orFalse().also {
                    requestOrderBookJob = null
                }
            }

            if (isSucceed) {
                // Adds to the existing set or creates it, e.g. the first successful subscribe of
                // key "A" by r1 stores {r1}.
                requesters[key]?.add(requester.identifier) ?: run {
                    requesters[key] = mutableSetOf(requester.identifier)
                }
                PrexLog.d("WebSocket", "OrderBook($key) subscribe succeed. Current subscribers : [${requesters[key]?.joinToString(", ") { it }}]")
            } else {
                // On failure the requester is not recorded, so a later subscribe for the same key
                // sends again.
                PrexLog.w("WebSocket", "OrderBook($key) subscribe failed. Current subscribers : [${requesters[key]?.joinToString(", ") { it }}]")
                onSubscribeFailed()
            }
        }
    }

    override suspend fun unsubscribeMessage(
        requester: WebSocketTopicRequester,
        key: String,
    ) = mutex.withLock {
        // An unknown key or identifier leaves the map unchanged.
        requesters[key]?.remove(requester.identifier)

        PrexLog.d("WebSocket", "OrderBook($key) unsubscribe succeed. Current subscribers : [${requesters[key]?.joinToString(", ") { it }}]")

        // Only the last requester across all keys leaving stops the socket order book and clears
        // data; an unknown key sends nothing.
        if (requesters[key]?.isEmpty() == true && requesters.values.all { it.isEmpty() }) {
            send(PrexWebSocketApiV2.Request.SetOrderBook(null))
            dataSource.clearOrderBook()
        }
    }

    override suspend fun unsubscribeAll(
        requester: WebSocketTopicRequester,
    ) = mutex.withLock {
        // Empties every key whatever requester is passed, then always stops the socket order book
        // and clears the data.
        requesters.clear()
        PrexLog.d("WebSocket", "OrderBook unsubscribeAll succeed.")

        send(PrexWebSocketApiV2.Request.SetOrderBook(null))
        dataSource.clearOrderBook()
    }
}
