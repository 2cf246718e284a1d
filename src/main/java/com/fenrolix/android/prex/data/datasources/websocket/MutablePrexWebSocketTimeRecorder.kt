/*
 * Write side of the socket time recorder: it takes raw messages, table and event names, and spot
 * and PSwap detail updates, and clear empties it.
 */
package com.fenrolix.android.prex.data.datasources.websocket

import com.fenrolix.android.prex.data.datasources.websocket.response.EventName
import com.fenrolix.android.prex.data.datasources.websocket.response.TableName
import com.fenrolix.android.prex.data.datasources.websocket.response.Update.MarketTableUpdate
import com.fenrolix.core.repository.websocket.PrexWebSocketTimeRecorder

interface MutablePrexWebSocketTimeRecorder : PrexWebSocketTimeRecorder {
    /**
     * id 를 추출하여 수신한 시간을 구합니다.
     */
    fun recordReceive(message : String)

    /**
     * Two overloads let callers record either a table name or an event name.
     */
    fun record(name : TableName)
    fun record(name : EventName)

    fun recordSpotDetailUpdate(data : MarketTableUpdate)
    fun recordPSwapDetailUpdate(data : MarketTableUpdate)
    fun clear()
}
