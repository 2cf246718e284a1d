package com.fenrolix.android.kotlinUtils.number

import java.math.RoundingMode

/**
 * DOWN truncates toward zero and UP rounds away from it, e.g. 1.234 to two places gives 1.23 or
 * 1.24.
 */
object PrexRoundingType {
    val Amount: RoundingMode = RoundingMode.DOWN

    val ChangePct: RoundingMode = RoundingMode.DOWN

    val StakeAmount = RoundingMode.DOWN

    val MinOrderAmount: RoundingMode = RoundingMode.UP

    val Pnl: RoundingMode = RoundingMode.DOWN

    val PnlPercent: RoundingMode = RoundingMode.DOWN

    val YAxisDecimal: RoundingMode = RoundingMode.DOWN

    val FundReserved: RoundingMode = RoundingMode.UP
}
