/*
 * Once invoked, waits 5,000 ms and then closes the channel of Long and response pairs it was built
 * with.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol

import com.google.gson.JsonElement
import com.fenrolix.android.domain.data.models.websocket.BaseCommandResponseDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel

internal class R230522ProtocolGetIntervalSnapshotTimeoutTask(
    private val channel: Channel<Pair<Long, BaseCommandResponseDto<JsonElement>>>
) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(timeMillis = 5_000)
        // After closing, receivers finish once the buffered pairs are drained, and further sends
        // throw.
        channel.close()
    }
}
