/*
 * Holds the rounding mode for each kind of value: most truncate toward zero with DOWN, while
 * minOrderAmount and fundReserved use UP.
 */
package com.fenrolix.android.kotlinUtils.number

import java.math.RoundingMode

object PrexRoundingType {
    val amount: RoundingMode = RoundingMode.DOWN

    val changePct: RoundingMode = RoundingMode.DOWN

    val stakeAmount = RoundingMode.DOWN

    val minOrderAmount: RoundingMode = RoundingMode.UP

    val pnl: RoundingMode = RoundingMode.DOWN

    val pnlPercent: RoundingMode = RoundingMode.DOWN

    val yAxisDecimal: RoundingMode = RoundingMode.DOWN

    val fundReserved: RoundingMode = RoundingMode.UP
}
