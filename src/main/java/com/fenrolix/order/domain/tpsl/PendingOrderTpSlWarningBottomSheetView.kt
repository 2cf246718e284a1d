/*
 * Packs leverage, side, symbol, TP/SL price, trigger price and type string into one immutable
 * TpSlAction value.
 */
package com.fenrolix.order.domain.tpsl

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class PendingOrderTpSlWarningBottomSheetView(
    val leverage: Int,
    val side: OrderSide,
    val symbol: String,
    val tpSlPrice: PrexNumber,
    val triggerPrice: PrexNumber,
    val tpSlType: String,
) : TpSlAction()
