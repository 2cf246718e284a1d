/*
 * Merges the data, connection and subscription contracts into one type, adding no members of its
 * own.
 */
package com.fenrolix.core.repository.websocket

interface WebSocketRepository : WebSocketDataSource, WebSocketConnector, WebSocketSubscriber
