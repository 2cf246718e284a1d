/*
 * Holds a Boolean and two resource ids. When invoked, it forwards them in declared order with the
 * Composer and changed flags to positionFeedCardHeaderContent2 and returns the result.
 */
package com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable

import androidx.compose.runtime.Composer

class PositionFeedCardHeaderLambda2(
  val `$isSymbolNameAvailable`: Boolean,
  val `$symbolLogoUrlResId`: Int,
  val `$liquidationIconResId`: Int,
): (Composer, Int) -> Any? {
  override fun invoke(composer: Composer, changed: Int): Any? {
    return positionFeedCardHeaderContent2(`$isSymbolNameAvailable`,
        `$symbolLogoUrlResId`,
        `$liquidationIconResId`,
        composer,
        changed)
  }
}
