/*
 * Returns a PrexWebSocketClient built over the given OkHttp client and listener, typed as
 * WebSocketClient.
 */
package com.fenrolix.android.prex.data.datasources.websocket

import com.fenrolix.core.repository.websocket.WebSocketClient
import okhttp3.OkHttpClient

fun WebSocketClient(
    client: OkHttpClient,
    listener: PrexWebSocketListener
): WebSocketClient = PrexWebSocketClient(client, listener)
