/*
 * Declares the per-topic subscribers, keyed by symbol string, currency list or IntervalKeyVO. It
 * also declares subscribe and unsubscribe for the whole socket, and sendCommand, which takes a
 * command name, JSON params and a Channel.
 */
package com.fenrolix.core.repository.websocket

import com.google.gson.JsonElement
import com.fenrolix.android.entities.interval.IntervalKeyVO

import kotlinx.coroutines.channels.Channel

interface WebSocketSubscriber {
    val pSwapDetailSubscriber: WebSocketTopicSubscriber<String>
    val spotDetailSubscriber: WebSocketTopicSubscriber<String>
    val orderBookSubscriber: WebSocketTopicSubscriber<String>
    val tickerSubscriber: WebSocketTopicSubscriber<String>
    val currencyDetailSubscriber: WebSocketTopicSubscriber<List<String>>
    val intervalDataSubscriber: WebSocketTopicSubscriber<IntervalKeyVO>

    suspend fun subscribeMessage()
    suspend fun unsubscribeMessage()
    suspend fun sendCommand(
        command: String,
        params: JsonElement,
        deferred: Channel<*>
    )
}
