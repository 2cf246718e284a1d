/*
 * Position figures logged on a closing-price click; only the two unrealized PnL values may be
 * null.
 */
package com.fenrolix.android.entities.asset

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class ClosingPriceClickLogVO(
    val entryPrice: PrexNumber,
    val liqPrice: PrexNumber,
    val unrealizedPnlPercentage: PrexNumber?,
    val unrealizedPnl: PrexNumber?,
    val symbol: String,
    val quantity: PrexNumber
)
