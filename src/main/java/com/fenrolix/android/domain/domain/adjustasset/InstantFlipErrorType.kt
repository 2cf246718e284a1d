/*
 * Instant-flip error kinds, each pairing a type string with a user-facing message through the
 * PrexErrorTypeV2 properties it overrides.
 */
package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.android.entities.common.error.PrexErrorTypeV2

enum class InstantFlipErrorType(override val type: String, override val errorMsg: String) : PrexErrorTypeV2 {
    CANNOT_CLOSE_POSITION(
        "CannotClosePosition",
        "Flip failed due to market conditions. You can try flipping again or manually close the position and open one in the opposing direction."
    ),
    /**
     * Unlike the close failure, this message tells the user the close already succeeded and only
     * the reopen is left.
     */
    CANNOT_OPEN_POSITION(
        "CannotOpenPosition",
        "Position closed successfully, but opening the opposing position failed. Please manually open a position in the desired direction if needed."
    ),
    REJECTED_AROUND_FUNDING_TIME("RejectedAroundFundingTime", "")
}
