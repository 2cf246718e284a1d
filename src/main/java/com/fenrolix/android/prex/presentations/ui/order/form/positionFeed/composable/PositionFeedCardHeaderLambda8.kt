/*
 * Keeps one resource id and forwards it with the Composer and changed flags to
 * positionFeedCardHeaderContent8, returning the result.
 */
package com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable

import androidx.compose.runtime.Composer

class PositionFeedCardHeaderLambda8(val `$leverageResId`: Int): (Composer, Int) ->
    Any? {
  override fun invoke(composer: Composer, changed: Int): Any? {
    return positionFeedCardHeaderContent8(`$leverageResId`, composer, changed)
  }
}
