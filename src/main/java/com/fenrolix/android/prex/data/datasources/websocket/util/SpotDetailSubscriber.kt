/*
 * Keeps, per symbol key, the set of requester identifiers subscribed to spot detail, and sends the
 * websocket SetSymbol request when that set changes. Subscribing reuses an existing subscription
 * unless forced; otherwise it cancels any pending request, may clear cached spot detail, sends
 * SetSymbol and records the requester only if the send returns true. Unsubscribing removes one
 * requester and releases the symbol once no key has subscribers, while unsubscribeAll releases it
 * unconditionally. All three methods run under the same mutex, so updates to the requesters map
 * are serialized.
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

class SpotDetailSubscriber(
    holder: WebSocketRepositoryJobHolder,
    private val dataSource: WebSocketDataSource,
    private val send: suspend (PrexWebSocketApiV2.Request) -> Boolean,
    private val onSubscribeFailed: () -> Unit,
) : WebSocketTopicSubscriber<String>, WebSocketRepositoryJobHolder by holder {
    /**
     * Maps each symbol key to the identifiers subscribed to it; being a set, a repeat subscription
     * by the same identifier adds nothing.
     */
    override val requesters: MutableMap<String, MutableSet<String>> = mutableMapOf()
    override val mutex: Mutex = Mutex()

    override suspend fun subscribeMessage(
        requester: WebSocketTopicRequester,
        key: String,
        force: Boolean,
        preventClearData : Boolean,
    ) = mutex.withLock {
        coroutineScope {
            // Example: if "X" already holds {"a"} and force is false, "b" joins with no network
            // request, giving {"a", "b"}; an absent or empty set, or force, takes the request
            // path.
            if (force.not() && requesters[key].isNullOrEmpty().not()) {
                requesters[key]?.add(requester.identifier)
                val numbered = requesters[key]?.joinToString(", ") { it }
                PrexLog.d(
                    "WebSocket",
                    "SpotDetail($key) reSubscribe succeed without actual websocket request. Current subscribers : [$numbered]"
                )
            } else {

                // Drops any request still held in the shared job holder so that only the newest
                // SetSymbol result is awaited.
                requestSpotDetailJob?.cancel()
                requestSpotDetailJob = async {
                    if (!preventClearData) {
                        dataSource.clearSpotDetail()
                    }
                    // The send's Boolean result becomes the job's result and decides whether the
                    // requester is recorded.
                    send(PrexWebSocketApiV2.Request.SetSymbol(key))
                }

                val success = requestSpotDetailJob?.await().orFalse()
                // Clears the finished job so a later cancel does not target it.
                requestSpotDetailJob= null
                if (success) {
                    // Appends to the key's existing set, or creates a set with this requester if
                    // the key is absent.
                    requesters[key]?.add(requester.identifier)
                        ?: run { requesters[key] = mutableSetOf(requester.identifier) }
                    val numbered = requesters[key]?.joinToString(", ") { it }
                    PrexLog.d(
                        "WebSocket",
                        "SpotDetail($key) subscribe succeed. Current subscribers : [$numbered]"
                    )
                } else {
                    val numbered = requesters[key]?.joinToString(", ") { it }
                    PrexLog.w(
                        "WebSocket",
                        "SpotDetail($key) subscribe failed. Current subscribers : [$numbered]"
                    )

                    // The requester is left unrecorded, so a retry goes through the request path
                    // again.
                    onSubscribeFailed()
                }
            }
        }
    }

    override suspend fun unsubscribeMessage(
        requester: WebSocketTopicRequester,
        key: String,
    ) = mutex.withLock {
        requesters[key]?.remove(requester.identifier)
        val numbered = requesters[key]?.joinToString(", ") { it }
        PrexLog.d(
            "WebSocket",
            "SpotDetail($key) unsubscribe succeed. Current subscribers : [$numbered]"
        )
        // Only release the symbol once a known key and every other key have no subscribers left
        if (requesters[key]?.isEmpty() == true && requesters.values.all { it.isEmpty() }) {
            send(PrexWebSocketApiV2.Request.SetSymbol(null))
            dataSource.clearSpotDetail()
        }
    }

    override suspend fun unsubscribeAll(requester: WebSocketTopicRequester) = mutex.withLock {
        coroutineScope {
            // Removes every key's subscribers, not only those of the calling requester.
            requesters.clear()
            PrexLog.d(
                "WebSocket",
                "SpotDetail unsubscribe all succeed."
            )
            send(PrexWebSocketApiV2.Request.SetSymbol(null))
            dataSource.clearSpotDetail()
        }
    }
}
