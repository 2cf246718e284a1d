/*
 * Builds the table implementation, passing gson, the time helper and the callback straight
 * through.
 */
package com.fenrolix.android.prex.data.datasources.websocket

import com.google.gson.Gson
import com.fenrolix.core.helpers.TimeHelper

fun PrexWebSocketTable(gson: Gson, timeHelper: TimeHelper,callback: () -> Unit): MutablePrexWebSocketTable {
    return PrexWebSocketTableImpl(gson, timeHelper,callback)
}
