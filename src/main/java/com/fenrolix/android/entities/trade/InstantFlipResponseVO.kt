/*
 * Bundles a flip result: the resulting open position, an optional timestamp, a combo count, and
 * the closed position's PnL and id.
 */
package com.fenrolix.android.entities.trade

import com.fenrolix.android.entities.position.OpenPositionVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class InstantFlipResponseVO(
    val flippedPosition: OpenPositionVO,
    val timestamp: String?,
    val achievedFlipComboCount: Int,
    val closePositionPnl: PrexNumber,
    val closePositionId: String,
) {
    companion object {
        /**
         * A shared placeholder with a null timestamp, zero count, ZERO PnL and blank id.
         */
        val empty: InstantFlipResponseVO = InstantFlipResponseVO(
            flippedPosition = OpenPositionVO.empty,
            timestamp = null,
            achievedFlipComboCount = 0,
            closePositionPnl = PrexNumber.ZERO,
            closePositionId = ""
        )
    }
}
