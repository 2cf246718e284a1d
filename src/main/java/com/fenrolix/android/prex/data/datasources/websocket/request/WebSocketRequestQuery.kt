/*
 * Outgoing websocket request with an optional q string and optional s and c maps.
 */
package com.fenrolix.android.prex.data.datasources.websocket.request

data class WebSocketRequestQuery(
    val q: String?,
    val s: Map<String, Any?>?,
    val c: Map<String, Any>?,
)
