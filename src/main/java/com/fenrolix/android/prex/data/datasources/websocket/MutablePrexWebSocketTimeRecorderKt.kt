/*
 * Builds the recorder implementation around the given time helper.
 */
package com.fenrolix.android.prex.data.datasources.websocket

import com.fenrolix.core.helpers.TimeHelper

fun PrexWebSocketTimeRecorder(timeHelper: TimeHelper): MutablePrexWebSocketTimeRecorder {
    return WebSocketTimeRecorderImpl(timeHelper)
}
