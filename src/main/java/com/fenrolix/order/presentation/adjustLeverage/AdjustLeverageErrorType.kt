/*
 * Declares a sealed class with no members; any subclasses must share this package and module.
 */
package com.fenrolix.order.presentation.adjustLeverage

sealed class AdjustLeverageErrorType {
}
