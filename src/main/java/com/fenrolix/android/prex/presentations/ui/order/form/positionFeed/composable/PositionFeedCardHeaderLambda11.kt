/*
 * Keeps one resource id and forwards it with the Composer and changed flags to
 * positionFeedCardHeaderContent11 when invoked.
 */
package com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable

import androidx.compose.runtime.Composer

class PositionFeedCardHeaderLambda11(val `$liquidatedResId`: Int): (Composer, Int)
    -> Any? {
  override fun invoke(composer: Composer, changed: Int): Any? {
    return positionFeedCardHeaderContent11(`$liquidatedResId`, composer, changed)
  }
}
