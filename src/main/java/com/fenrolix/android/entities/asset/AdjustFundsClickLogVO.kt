/*
 * Immutable record of a position's prices, invested funds, quantity, leverage and list order, with
 * amounts as PrexNumber and leverage as Int.
 */
package com.fenrolix.android.entities.asset

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class AdjustFundsClickLogVO(
    val entryPrice: PrexNumber,
    val liqPrice: PrexNumber,
    val investedFunds: PrexNumber,
    val symbol: String,
    val quantity: PrexNumber,
    val position: String,
    val listOrder: Int,
    val leverage: Int,
)
