/*
 * Enumerates error kinds for a leverage adjustment; each constant fills the type and message
 * properties required by PrexErrorTypeV2, with the type spelled as its name in PascalCase.
 */
package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.android.entities.common.error.PrexErrorTypeV2

enum class AdjustLeverageErrorType(
    override val type: String,
    override val errorMsg: String
) : PrexErrorTypeV2 {
    INVALID_REQUEST("InvalidRequest", ""),
    UNKNOWN_SYMBOL("UnknownSymbol", ""),
    UNKNOWN_POSITION("UnknownPosition", ""),
    TOO_HIGH_LEVERAGE("TooHighLeverage", ""),
    INVALID_INIT_LEVERAGE("InvalidInitLeverage", ""),
    LOCKED_POSITION("LockedPosition", ""),
    NOT_ENOUGH_MARGIN("NotEnoughMargin", ""),
    UNKNOWN("Unknown", "")
}
