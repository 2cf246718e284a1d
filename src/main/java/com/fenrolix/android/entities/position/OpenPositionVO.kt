/*
 * Holds one open position as an immutable value, with an optional autoSl trigger. Trigger status
 * text is parsed into an enum, and a shared placeholder with blank text, zero numbers and no
 * autoSl is provided.
 */
package com.fenrolix.android.entities.position

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class OpenPositionVO (
    val positionId: String,
    val symbol: String,
    val slot: Int,
    val avgPrice: PrexNumber,
    val size: PrexNumber,
    val leverage: Int,
    val initMargin: PrexNumber,
    val liqPrice: PrexNumber,
    val timestamp: String,
    val autoSl: AutoSlVO?,
) {
    data class AutoSlVO(
        val status: TriggerStatus,
        val triggerPrice: PrexNumber
    ) {
        enum class TriggerStatus(val title: String) {
            Success("Success"),
            UnknownPosition("UnknownPosition"),
            InternalError("InternalError"),
            None(""),
            ;

            companion object {
                /**
                 * Matches the exact, case-sensitive title text. Any other string, such as
                 * "success", yields None instead of throwing.
                 */
                fun from(value: String) = when (value) {
                    "Success" -> Success
                    "UnknownPosition" -> UnknownPosition
                    "InternalError" -> InternalError
                    else -> None
                }
            }
        }
    }

    companion object {
        /**
         * Created once and shared; callers can derive a filled value from it with the data class's
         * copy().
         */
        val empty = OpenPositionVO(
            positionId = "",
            symbol = "",
            slot = 0,
            avgPrice = PrexNumber.ZERO,
            size = PrexNumber.ZERO,
            leverage = 0,
            initMargin = PrexNumber.ZERO,
            liqPrice = PrexNumber.ZERO,
            timestamp = "",
            autoSl = null
        )
    }
}
