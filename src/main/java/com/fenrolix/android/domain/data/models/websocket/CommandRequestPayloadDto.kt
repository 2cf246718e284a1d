/*
 * Sealed family of command request payloads whose Gson handling is described by TYPE_ADAPTER.
 */
package com.fenrolix.android.domain.data.models.websocket

import com.google.gson.annotations.SerializedName
import com.fenrolix.android.kotlinUtils.jsonparser.SealedTypeAdapterSpec

sealed class CommandRequestPayloadDto {
    companion object {
        /**
         * Built with the key "command" for SealedTypeAdapterSpec to use with the subclasses.
         */
        val TYPE_ADAPTER: SealedTypeAdapterSpec<CommandRequestPayloadDto> = SealedTypeAdapterSpec(
            "command",
        )
    }

    /**
     * maxCount defaults to null, so callers may pass only intervals.
     */
    data class IntervalSnapshot(
        @SerializedName("intervals")
        val intervals: List<String>,
        @SerializedName("maxCount")
        val maxCount: Int? = null,
    ) : CommandRequestPayloadDto()
}
