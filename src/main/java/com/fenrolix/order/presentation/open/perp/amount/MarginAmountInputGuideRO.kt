/*
 * Margin input guide adding flags for zero funds and add-funds button.
 */
package com.fenrolix.order.presentation.open.perp.amount

data class MarginAmountInputGuideRO(
    override val message: String,
    val hasZeroAvailableFunds: Boolean,
    val showAddFundsButton: Boolean
) : AmountInputGuideRO
