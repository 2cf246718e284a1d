/*
 * Extends the read-side socket event interface with suspend update methods: three take a single
 * JSON element, and three take a map of JSON elements plus a key.
 */
package com.fenrolix.android.prex.data.datasources.websocket

import com.google.gson.JsonElement
import com.fenrolix.core.repository.websocket.PrexWebSocketEvent

interface MutablePrexWebSocketEvent : PrexWebSocketEvent {
    suspend fun updateUserAlerts(jsonElement: JsonElement)
    suspend fun updateAdhocPublic(jsonElement: JsonElement)
    suspend fun updateNotifications(jsonElement: JsonElement)
    suspend fun updateNewPositionInsert(data : Map<String, JsonElement>, key: String)
    suspend fun updateNewListingPSwap(data : Map<String, JsonElement>, key: String)
    suspend fun updateNewListingSpot(data : Map<String, JsonElement>, key: String)
}
