/*
 * Bundles the trigger, entry and current prices, estimated PnL, quantity, leverage, side and chart
 * state into one immutable TpSlAction value.
 */
package com.fenrolix.order.domain.tpsl

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.kotlinUtils.number.PrexNumber

/**
 * All twelve fields take part in data-class equality; positionId is the only one that may be null.
 */
data class TpSlSettingConfirmClickAction(
    val triggerPrice: PrexNumber,
    val estimatedPnl: PrexNumber,
    val percentageDiffFromEntryPrice: PrexNumber,
    val entryPrice: PrexNumber,
    val symbol: String,
    val side: OrderSide,
    val leverage: Int,
    val quantity: PrexNumber,
    val currentPrice: PrexNumber,
    val tpSlType: String,
    val isChartOpened: Boolean,
    val positionId: String?
) : TpSlAction()
