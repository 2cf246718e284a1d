/*
 * Holds the confirm button state, defaulting to a group built from ConfirmButtonRO.empty.
 */
package com.fenrolix.order.presentation.holding.spot.amount

data class AmountConfirmButtonGroupRO(
    val buttonRO: ConfirmButtonRO
) {
    companion object {
        val empty = AmountConfirmButtonGroupRO(
            buttonRO = ConfirmButtonRO.empty
        )
    }
}
