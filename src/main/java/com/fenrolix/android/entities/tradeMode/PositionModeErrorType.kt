/*
 * Lists the kinds of position-mode error, each pairing a type string with an empty message, to
 * fill PrexErrorTypeV2's type and errorMsg.
 */
package com.fenrolix.android.entities.tradeMode

import com.fenrolix.android.entities.common.error.PrexErrorTypeV2

enum class PositionModeErrorType(
    override val type: String,
    override val errorMsg: String,
) : PrexErrorTypeV2 {
    INVALID_REQUEST("InvalidRequest", ""),
    REMAINING_POSITIONS_EXIST("RemainingPositionsExist", ""),
    REMAINING_ORDERS_EXIST("RemainingOrdersExist", ""),
    UNKNOWN("Unknown", ""),
    ;
}
