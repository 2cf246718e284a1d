/*
 * Captures a Boolean and the Int paddingPx. Invoking it passes both, then the Composer and changed
 * flags, to positionFeedCardHeaderContent3.
 */
package com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable

import androidx.compose.runtime.Composer

class PositionFeedCardHeaderLambda3(
  val `$isClosePositionButtonShown`: Boolean,
  val `$paddingPx`: Int,
): (Composer, Int) -> Any? {
  override fun invoke(composer: Composer, changed: Int): Any? {
    return positionFeedCardHeaderContent3(`$isClosePositionButtonShown`,
        `$paddingPx`,
        composer,
        changed)
  }
}
