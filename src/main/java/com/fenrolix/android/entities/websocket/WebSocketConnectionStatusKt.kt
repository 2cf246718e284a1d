/*
 * Groups connection states into predicates, so callers can test a category without matching each
 * subtype.
 */
package com.fenrolix.android.entities.websocket

/**
 * Counts a close still in progress as disconnected too, so Disconnecting(1000) returns true.
 */
fun WebSocketConnectionStatus.isDisconnectedOrProgress() = this is WebSocketConnectionStatus.Disconnected || this is WebSocketConnectionStatus.Disconnecting
/**
 * Connecting also counts, so this is true before the socket is actually open.
 */
fun WebSocketConnectionStatus.isConnectedOrProgress() = this is WebSocketConnectionStatus.Connected || this is WebSocketConnectionStatus.Connecting
fun WebSocketConnectionStatus.isConnected() = this is WebSocketConnectionStatus.Connected
fun WebSocketConnectionStatus.isConnecting() = this is WebSocketConnectionStatus.Connecting
