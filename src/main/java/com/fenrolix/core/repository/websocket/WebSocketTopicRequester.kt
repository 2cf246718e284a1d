/*
 * Identifies the party that asked for a topic by a single string identifier.
 */
package com.fenrolix.core.repository.websocket

interface WebSocketTopicRequester {
    val identifier: String
}
