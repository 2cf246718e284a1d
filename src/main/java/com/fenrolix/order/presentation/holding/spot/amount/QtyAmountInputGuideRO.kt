/*
 * Carries the guide message shown for a quantity amount input, as the AmountInputGuideRO message.
 */
package com.fenrolix.order.presentation.holding.spot.amount

data class QtyAmountInputGuideRO(override val message: String) : AmountInputGuideRO
