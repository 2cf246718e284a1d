/*
 * Builds the event implementation from the shared gson instance and the caller's time helper.
 */
package com.fenrolix.android.prex.data.datasources.websocket

import com.fenrolix.android.kotlinUtils.jsonparser.gson
import com.fenrolix.core.helpers.TimeHelper

fun PrexWebSocketEvent(timeHelper: TimeHelper): MutablePrexWebSocketEvent {
    return PrexWebSocketEventImpl(gson, timeHelper)
}
