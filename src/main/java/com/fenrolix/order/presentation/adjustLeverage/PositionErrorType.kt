/*
 * Defines the sealed set of position-specific input errors for leverage adjustment, so a `when`
 * over them is exhaustive.
 */
package com.fenrolix.order.presentation.adjustLeverage

internal sealed class PositionErrorType : AdjustLeverageErrorType() {
       data object LessThanOne : PositionErrorType()
       data object InputOutOfAvailableRange : PositionErrorType()
       data object InputOutOfHardLimitRange : PositionErrorType()
       data object EmptyInput : PositionErrorType()
}
