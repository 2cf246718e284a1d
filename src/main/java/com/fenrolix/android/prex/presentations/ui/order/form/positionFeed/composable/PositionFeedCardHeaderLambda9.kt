/*
 * Keeps one Int, isMoreMenuButtonShown, and forwards it with the Composer and changed flags to
 * positionFeedCardHeaderContent9, returning the result.
 */
package com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable

import androidx.compose.runtime.Composer

class PositionFeedCardHeaderLambda9(val `$isMoreMenuButtonShown`: Int): (Composer, Int)
    -> Any? {
  override fun invoke(composer: Composer, changed: Int): Any? {
    return positionFeedCardHeaderContent9(`$isMoreMenuButtonShown`, composer, changed)
  }
}
