/*
 * Carries a symbol and a TP/SL type string as one TpSlAction value.
 */
package com.fenrolix.order.domain.tpsl

data class PendingOrderExecutedConfirmClickAction(
    val symbol: String,
    val tpSlType: String,
) : TpSlAction()
