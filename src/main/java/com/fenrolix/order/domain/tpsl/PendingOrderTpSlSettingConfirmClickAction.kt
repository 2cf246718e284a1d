/*
 * Bundles the fields of a TP/SL setting confirmation on a pending order into one immutable
 * TpSlAction value.
 */
package com.fenrolix.order.domain.tpsl

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.kotlinUtils.number.PrexNumber

/**
 * Equality as a data class compares all nine fields, so identical inputs give equal actions.
 */
data class PendingOrderTpSlSettingConfirmClickAction(
    val chartDisplayMode: String,
    val currentPrice: PrexNumber,
    val estimatedPnl: PrexNumber,
    val leverage: Int,
    val percentageDiffFromMarketPrice: PrexNumber,
    val side: OrderSide,
    val symbol: String,
    val quantity: PrexNumber,
    val tpSlPrice: PrexNumber,
) : TpSlAction()
