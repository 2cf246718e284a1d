/*
 * Gson envelope for a command reply, read from "id", "res" and "error"; error may be null.
 */
package com.fenrolix.android.domain.data.models.websocket

import com.google.gson.annotations.SerializedName

data class BaseCommandResponseDto<C>(
    @SerializedName("id")
    val requestId: String,
    @SerializedName("res")
    val response: C,
    @SerializedName("error")
    val error: String?,
)
