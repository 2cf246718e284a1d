/*
 * Captures a Boolean and the Int paddingPx. Invoking it passes both, then the Composer and changed
 * flags, to positionFeedCardHeaderContent4.
 */
package com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable

import androidx.compose.runtime.Composer

class PositionFeedCardHeaderLambda4(
  val `$isReversePositionButtonShown`: Boolean,
  val `$paddingPx`: Int,
): (Composer, Int) -> Any? {
  override fun invoke(composer: Composer, changed: Int): Any? {
    return positionFeedCardHeaderContent4(`$isReversePositionButtonShown`,
        `$paddingPx`,
        composer,
        changed)
  }
}
