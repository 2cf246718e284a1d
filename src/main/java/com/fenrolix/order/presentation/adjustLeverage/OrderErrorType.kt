/*
 * Leverage input errors for the order case, sealed under AdjustLeverageErrorType so that
 * when-checks over its cases stay exhaustive.
 */
package com.fenrolix.order.presentation.adjustLeverage

import com.fenrolix.android.kotlinUtils.number.PrexNumber

internal sealed class OrderErrorType : AdjustLeverageErrorType() {
    data object EmptyInput : OrderErrorType()
    /**
     * Range errors carry the bound that was crossed, and available-range and hard-limit breaches
     * are kept as separate cases.
     */
    data class MoreThanMaxAvailableRange(val max: PrexNumber) : OrderErrorType()
    data class LessThanMinAvailableRange(val min: PrexNumber) : OrderErrorType()

    data class MoreThanMaxHardLimit(val max: PrexNumber) : OrderErrorType()
    data class LessThanMinHardLimit(val min: PrexNumber) : OrderErrorType()
}
