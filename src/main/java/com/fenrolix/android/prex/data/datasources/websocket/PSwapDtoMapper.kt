/*
 * Turns one keyed JSON element into a view object: the table's Gson parses it as a PSwapDto, and
 * toVO receives the key, the fixed timeStamp and the owner's trusted time.
 */
package com.fenrolix.android.prex.data.datasources.websocket

import com.google.gson.JsonElement
import com.fenrolix.android.domain.data.models.websocket.PSwapDto

internal class PSwapDtoMapper (
        private val table: PrexWebSocketTableImpl,
        private val timeStamp: String,
        private val owner: PrexWebSocketTableImpl,
    ): (String, JsonElement) -> Any? {

        override fun invoke(key: String, element: JsonElement): Any? {
            // timeStamp is fixed when the mapper is built, but the trusted nanosecond time is read
            // again on each call.
            return table.gson
                .fromJson(element, PSwapDto::class.java)
                .toVO(
                    key,
                    timeStamp,
                    owner.timeHelper.trustedTimeStampInNano.toString(),
                )
        }
    }
