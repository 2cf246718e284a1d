/*
 * Holds two Booleans and an Int named isMoreMenuButtonShown. On invocation it passes them in that
 * order, followed by composer and changed, to positionFeedCardHeaderContent10.
 */
package com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable

import androidx.compose.runtime.Composer

class PositionFeedCardHeaderLambda10(
  val `$isReversePositionButtonShown`: Boolean,
  val `$isClosePositionButtonShown`: Boolean,
  val `$isMoreMenuButtonShown`: Int,
): (Composer, Int) -> Any? {
  override fun invoke(composer: Composer, changed: Int): Any? {
    return positionFeedCardHeaderContent10(`$isReversePositionButtonShown`,
        `$isClosePositionButtonShown`,
        `$isMoreMenuButtonShown`,
        composer,
        changed)
  }
}
