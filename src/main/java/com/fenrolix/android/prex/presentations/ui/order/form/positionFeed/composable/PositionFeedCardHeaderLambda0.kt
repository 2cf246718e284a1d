/*
 * Keeps one resource id. When invoked with a Composer and changed flags, it forwards all three to
 * positionFeedCardHeaderContent0.
 */
package com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable

import androidx.compose.runtime.Composer

class PositionFeedCardHeaderLambda0(val `$titleResId`: Int): (Composer, Int) -> Any? {
  override fun invoke(composer: Composer, changed: Int): Any? {
    return positionFeedCardHeaderContent0(`$titleResId`, composer, changed)
  }
}
