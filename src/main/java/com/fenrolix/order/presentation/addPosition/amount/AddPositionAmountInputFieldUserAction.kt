package com.fenrolix.order.presentation.addPosition.amount

/**
 * User actions for the input field.
 */
interface AddPositionAmountInputFieldUserAction {
    /**
     * Receives the raw field text on every edit.
     */
    fun onAmountChanged(amount: String)
}
