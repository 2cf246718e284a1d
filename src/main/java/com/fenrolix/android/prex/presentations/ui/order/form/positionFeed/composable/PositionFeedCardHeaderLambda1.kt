/*
 * Captures nineteen header values and callbacks. When invoked with a Composer and changed flags,
 * it passes them all to positionFeedCardHeaderContent1 and returns that result unchanged.
 */
package com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable

import androidx.compose.runtime.Composer
import com.fenrolix.core.component.PnLRanking

/**
 * onAction is typed Function1<*, *>, so this class cannot call it itself and only hands it on.
 */
class PositionFeedCardHeaderLambda1(
  val `$isClosePositionButtonShown`: Boolean,
  val `$isMoreMenuButtonShown`: Boolean,
  val `$isReversePositionButtonShown`: Boolean,
  val `$marketDisplay`: String,
  val `$symbolName`: String,
  val `$accountMarginMode`: PnLRanking,
  val `$leverageDisplay`: String,
  val `$isSymbolNameAvailable`: Boolean,
  val `$isAdlAlertShowing`: Boolean,
  val `$isLiquidationPending`: Boolean,
  val `$onAction`: Function1<*, *>,
  val `$navigateToSymbol`: () -> Any?,
  val `$clickAdLButton`: () -> Any?,
  val `$clickLiquidationButton`: () -> Any?,
  val `$clickMaintenanceMargin`: () -> Any?,
  val `$clickFormTitle`: () -> Any?,
  val `$contentPadding`: Int,
  val `$paddingPx`: Int,
  val `$adjustHorizontalDpValue`: Int,
): (Composer, Int) -> Any? {
  override fun invoke(composer: Composer, changed: Int): Any? {
    // Arguments go in the order the fields are declared, with composer and changed last. Many
    // neighbouring fields share a type (Booleans, Strings, no-argument lambdas), so swapping two
    // of them would still compile but pass the wrong value.
    return positionFeedCardHeaderContent1(`$isClosePositionButtonShown`,
        `$isMoreMenuButtonShown`,
        `$isReversePositionButtonShown`,
        `$marketDisplay`,
        `$symbolName`,
        `$accountMarginMode`,
        `$leverageDisplay`,
        `$isSymbolNameAvailable`,
        `$isAdlAlertShowing`,
        `$isLiquidationPending`,
        `$onAction`,
        `$navigateToSymbol`,
        `$clickAdLButton`,
        `$clickLiquidationButton`,
        `$clickMaintenanceMargin`,
        `$clickFormTitle`,
        `$contentPadding`,
        `$paddingPx`,
        `$adjustHorizontalDpValue`,
        composer,
        changed)
  }
}
