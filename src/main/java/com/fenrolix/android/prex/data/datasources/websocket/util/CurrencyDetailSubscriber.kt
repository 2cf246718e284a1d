/*
 * Tracks which requesters want detail updates for each currency list and turns that into one
 * SetCurrencies request covering every currency still wanted. Subscribe, unsubscribe and
 * unsubscribeAll each hold the shared mutex while they read the map, send and update it. Sends go
 * through the injected send function, and a failed subscribe send calls onSubscribeFailed.
 */
package com.fenrolix.android.prex.data.datasources.websocket.util

import com.fenrolix.android.prex.data.datasources.websocket.PrexWebSocketApiV2
import com.fenrolix.core.repository.websocket.WebSocketTopicRequester
import com.fenrolix.core.repository.websocket.WebSocketTopicSubscriber
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class CurrencyDetailSubscriber(
    private val send: suspend (PrexWebSocketApiV2.Request) -> Boolean,
    private val onSubscribeFailed: () -> Unit,
) : WebSocketTopicSubscriber<List<String>> {

    /**
     * Keyed by the whole currency list; a key whose set becomes empty stays in the map but is left
     * out of every request.
     */
    override val requesters: MutableMap<List<String>, MutableSet<String>> = mutableMapOf()
    override val mutex: Mutex = Mutex()

    override suspend fun subscribeMessage(
        requester: WebSocketTopicRequester,
        topic: List<String>,
        forceSend: Boolean,
        isResubscribe: Boolean,
    ) {
        mutex.withLock {
            val changed = topic
            // A request goes out only when forceSend is set or nobody holds this exact list yet;
            // otherwise the requester is only recorded.
            if (forceSend || requesters[changed].isNullOrEmpty()) {
                // For example, a held key [BTC, ETH], an empty key [ETH] and a changed list [XRP,
                // BTC] give [BTC, ETH, XRP]: the set drops the repeated BTC.
                val requestTopic = (requesters.filter { it.value.isNotEmpty() }.keys.flatten() + changed)
                    .toSet().toList()
                val result = send(PrexWebSocketApiV2.Request.SetCurrencies(requestTopic))
                if (result) {
                    // The requester is recorded only after a successful send, so a failed send
                    // leaves the map unchanged.
                    requesters[changed]?.add(requester.identifier) ?: run {
                        requesters[changed] = mutableSetOf(requester.identifier)
                    }
                    PrexLog.d(
                        "WebSocket",
                        "CurrencyDetail($changed) subscribe succeed. Current subscribers : [${requesters[changed]?.joinToString(", ")}]"
                    )
                } else {
                    PrexLog.w(
                        "WebSocket",
                        "CurrencyDetail($changed) subscribe failed. Current subscribers : [${requesters[changed]?.joinToString(", ")}]"
                    )
                    onSubscribeFailed.invoke()
                }
            } else {
                requesters[changed]?.add(requester.identifier)
                PrexLog.d(
                    "WebSocket",
                    "CurrencyDetail($changed) reSubscribe succeed without actual websocket request. Current subscribers : [${requesters[changed]?.joinToString(", ")}]"
                )
            }
        }
    }

    override suspend fun unsubscribeMessage(
        requester: WebSocketTopicRequester,
        topic: List<String>,
    ) {
        mutex.withLock {
            requesters[topic]?.remove(requester.identifier)
            // Another request is sent only when the last requester of this list leaves, and its
            // currencies are dropped unless another held list still has them.
            if (requesters[topic]?.isEmpty() == true){
                val requestTopic = requesters.filter { it.value.isNotEmpty() }.keys.flatten().toSet().toList()
                send(PrexWebSocketApiV2.Request.SetCurrencies(requestTopic))
            }
            PrexLog.d(
                "WebSocket",
                "CurrencyDetail($topic) unsubscribe succeed. Current subscribers : [${requesters[topic]?.joinToString(", ")}]"
            )
        }
    }

    override suspend fun unsubscribeAll(requester: WebSocketTopicRequester) {
        mutex.withLock {
            // Clears entries for every requester, not just the one passed in.
            requesters.clear()
            send(PrexWebSocketApiV2.Request.SetCurrencies(emptyList()))
            PrexLog.d(
                "WebSocket",
                "CurrencyDetail unsubscribeAll succeed. Current subscribers"
            )
        }
    }

}
