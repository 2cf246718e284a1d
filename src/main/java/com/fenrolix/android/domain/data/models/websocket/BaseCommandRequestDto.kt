/*
 * Gson envelope for an outgoing command, with the request id as "id" and the payload as "req".
 */
package com.fenrolix.android.domain.data.models.websocket

import com.google.gson.annotations.SerializedName

data class BaseCommandRequestDto<C>(
    @SerializedName("id")
    val requestId: String,
    @SerializedName("req")
    val request: C,
)
