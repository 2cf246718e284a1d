package com.fenrolix.android.prex.data.datasources.websocket

import com.fenrolix.core.helpers.TimeHelper
import com.fenrolix.core.helpers.tti.AppStartTTIHelper
import com.fenrolix.core.repository.websocket.WebSocketDataSource

/**
 * Factory that exposes only the interface, keeping the implementation type internal to callers.
 */
fun WebSocketDataSource(
    timeHelper: TimeHelper,
    ttiHelper: AppStartTTIHelper,
): WebSocketDataSource {
    return PrexWebSocketDataSource(
        timeHelper = timeHelper,
        ttiHelper = ttiHelper,
    )
}
