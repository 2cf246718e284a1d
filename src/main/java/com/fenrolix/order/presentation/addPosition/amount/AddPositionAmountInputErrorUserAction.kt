package com.fenrolix.order.presentation.addPosition.amount

/**
 * User actions for the error message.
 */
interface AddPositionAmountInputErrorUserAction {
    /**
     * Called with the exact text shown, so analytics records what the user saw.
     */
    fun onErrorVisible(message: String)
}
