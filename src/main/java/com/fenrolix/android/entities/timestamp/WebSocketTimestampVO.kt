/*
 * Pairs a server timestamp with a client timestamp, both zero by default.
 */
package com.fenrolix.android.entities.timestamp

data class WebSocketTimestampVO(
    val serverTimestamp: Long = 0,
    val clientTimestamp: Long = 0,
)
