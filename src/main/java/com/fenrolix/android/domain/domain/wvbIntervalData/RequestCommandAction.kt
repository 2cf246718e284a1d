/*
 * Action describing a command request: its id and JSON payload, plus a channel meant to receive
 * Long-tagged responses.
 */
package com.fenrolix.android.domain.domain.wvbIntervalData

import com.google.gson.JsonElement
import com.fenrolix.android.domain.data.models.websocket.BaseCommandResponseDto
import kotlinx.coroutines.channels.Channel

internal data class RequestCommandAction(
    val requestId: String,
    val payload: JsonElement,
    val responseChannel: Channel<Pair<Long, BaseCommandResponseDto<JsonElement>>>,
) : WvbIntervalDataAction()
