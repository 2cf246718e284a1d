/*
 * Holds the render state of the buy and sell confirm buttons. The empty value sets both buttons to
 * ConfirmButtonRO.empty.
 */
package com.fenrolix.order.presentation.open.perp.amount

data class AmountConfirmButtonGroupRO(
    val buyButtonRO: ConfirmButtonRO,
    val sellButtonRO: ConfirmButtonRO,
) {
    companion object {
        val empty = AmountConfirmButtonGroupRO(
            buyButtonRO = ConfirmButtonRO.empty,
            sellButtonRO = ConfirmButtonRO.empty,
        )
    }
}
