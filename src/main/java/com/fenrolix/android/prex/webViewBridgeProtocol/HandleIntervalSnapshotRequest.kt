/*
 * Answers a web view request for an interval snapshot. It fetches the snapshot from the protocol,
 * converts each interval to its DTO form, wraps either the result or the error text in a command
 * response, and sends that response back to the requesting session. The response channel and the
 * session's entry for this command request are released before the reply goes out.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.fenrolix.android.domain.data.models.websocket.BaseCommandRequestDto
import com.fenrolix.android.domain.data.models.websocket.BaseCommandResponseDto
import com.fenrolix.android.domain.data.models.websocket.CommandRequestPayloadDto
import com.fenrolix.android.domain.data.models.websocket.CommandResponsePayloadDto
import com.fenrolix.android.domain.data.models.websocket.serialize
import com.fenrolix.android.prex.webViewBridgeProtocol.types.R230522ProtocolTypes
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.channels.Channel

internal suspend inline fun handleIntervalSnapshotRequest(
    commandRequest: BaseCommandRequestDto<CommandRequestPayloadDto>,
    protocol: R230522Protocol,
    cmdRequestId: String,
    responseChannel: Channel<Pair<Long, BaseCommandResponseDto<JsonElement>>>,
    sessionId: String,
    session: R230522Protocol.SessionState,
) {
    val requestPayload = commandRequest.request as CommandRequestPayloadDto.IntervalSnapshot
    val commandResponse: BaseCommandResponseDto<JsonElement> = try {
        val snapshot = protocol.getIntervalSnapshot(cmdRequestId, responseChannel,
            intervals = requestPayload.intervals)
        // Each key keeps its list in order, with every interval mapped through toDto, so a key
        // holding two intervals yields the same key holding two DTOs; a null snapshot stays null.
        val snapshotDtoPayload = snapshot?.map {
            it.key to it.value.map { interval ->
                interval.toDto()
            }
        }?.toMap()

        BaseCommandResponseDto(commandRequest.requestId,
            response = snapshotDtoPayload?.let {
                // When the snapshot is null, the response payload falls back to JsonNull with no
                // error set.
                CommandResponsePayloadDto.IntervalSnapshot(snapshot = snapshotDtoPayload).serialize(protocol.gson)
            } ?: JsonNull.INSTANCE,
            error = null)
    } catch (e: R230522Protocol.CommandRequestError) {
        // Command request errors are returned to the caller as error text and are not logged.
        BaseCommandResponseDto(commandRequest.requestId, JsonNull.INSTANCE, e.toString())
    } catch (t: Throwable) {
        PrexLog.e(
            "webview_bridge_interval_snapshot_error",
            t,
            mapOf(
                "error_category" to "javascript_errors",
                "error_message" to "Error getting interval snapshot",
                "webview_bridge_context" to mapOf(
                    "session_id" to sessionId,
                    "channel_name" to protocol.channelName,
                ),
                "domain" to "trade",
                "log_version" to 1,
            )
        )
        BaseCommandResponseDto(commandRequest.requestId, JsonNull.INSTANCE, t.toString())
    } finally {
        // Runs after success and after either caught failure, so the channel and the pending
        // request entry are cleaned up in those cases.
        responseChannel.close()
        session.commandRequests.remove(cmdRequestId)
    }

    protocol.sendAppMessage(sessionId, R230522ProtocolTypes.AppMessage(
        commandResponse = commandResponse
    ))
}
