/*
 * Builds the connector from an endpoint, turning the endpoint into the base WebSocket URL once, at
 * creation time.
 */
package com.fenrolix.android.prex.data.datasources.websocket.util

import com.fenrolix.core.data.config.PrexApiEndpoint
import com.fenrolix.core.data.config.webSocketEndpoint
import com.fenrolix.core.helpers.tti.AppStartTTIHelper
import com.fenrolix.core.repository.websocket.WebSocketClient
import com.fenrolix.core.repository.websocket.WebSocketConnector
import com.fenrolix.core.repository.websocket.WebSocketSubscriber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Callers that don't pass a scope get a new IO-dispatcher scope with no parent job; nothing in the
 * connector ever cancels it.
 */
fun WebSocketConnector(
    endpoint: PrexApiEndpoint,
    client: WebSocketClient,
    subscriber: WebSocketSubscriber,
    appStartTTIHelper: AppStartTTIHelper,
    scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
): WebSocketConnector = PrexWebSocketConnector(
    webSocketUrl = endpoint.webSocketEndpoint(),
    client = client,
    subscriber = subscriber,
    appStartTTIHelper = appStartTTIHelper,
    scope = scope
)
