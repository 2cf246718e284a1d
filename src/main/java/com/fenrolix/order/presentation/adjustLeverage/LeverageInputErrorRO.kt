/*
 * Holds whether a leverage input error shows and which error type it carries; empty hides it with
 * no type.
 */
package com.fenrolix.order.presentation.adjustLeverage

data class LeverageInputErrorRO(
    val visible: Boolean,
    val errorType: AdjustLeverageErrorType?,
) {
    companion object {
        val empty = LeverageInputErrorRO(
            visible = false,
            errorType = null,
        )
    }
}
