/*
 * Input guide variant that carries only the overridden message.
 */
package com.fenrolix.order.presentation.open.perp.amount

data class QtyAmountInputGuideRO(
    override val message: String
) : AmountInputGuideRO
