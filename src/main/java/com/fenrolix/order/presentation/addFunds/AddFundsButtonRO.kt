/*
 * Holds the add-funds button's render state; empty treats the available amount as nonzero.
 */
package com.fenrolix.order.presentation.addFunds

data class AddFundsButtonRO(
    val isAvailableAmountZero: Boolean
){
    companion object {
        val empty = AddFundsButtonRO(
            isAvailableAmountZero = false
        )
    }
}
