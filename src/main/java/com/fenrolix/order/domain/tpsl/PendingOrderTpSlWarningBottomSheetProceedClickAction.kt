/*
 * Mirrors PendingOrderTpSlWarningBottomSheetView's six fields as a separate TpSlAction subtype, so
 * instances of the two never compare equal.
 */
package com.fenrolix.order.domain.tpsl

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class PendingOrderTpSlWarningBottomSheetProceedClickAction(
    val leverage: Int,
    val side: OrderSide,
    val symbol: String,
    val tpSlPrice: PrexNumber,
    val triggerPrice: PrexNumber,
    val tpSlType: String,
) : TpSlAction()
