/*
 * Command reply payloads; IntervalSnapshot maps each IntervalKeyVO to a list of IntervalDto.
 */
package com.fenrolix.android.domain.data.models.websocket

import com.google.gson.reflect.TypeToken
import com.fenrolix.android.entities.interval.IntervalKeyVO

sealed class CommandResponsePayloadDto {
    data class IntervalSnapshot(
        val snapshot: Map<IntervalKeyVO, List<IntervalDto>>,
    ) : CommandResponsePayloadDto() {
        companion object {
            /**
             * Keeps the full generic map type at runtime, since type erasure would otherwise hide
             * it from Gson.
             */
            val typeToken: TypeToken<Map<IntervalKeyVO, List<IntervalDto>>> =
                object : TypeToken<Map<IntervalKeyVO, List<IntervalDto>>>() {}
        }
    }
}
