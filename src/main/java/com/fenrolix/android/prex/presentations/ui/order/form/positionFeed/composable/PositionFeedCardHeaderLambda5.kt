/*
 * Keeps one resource id and forwards it with the Composer and changed flags to
 * positionFeedCardHeaderContent5, returning the result.
 */
package com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable

import androidx.compose.runtime.Composer

class PositionFeedCardHeaderLambda5(val `$marginModeResId`: Int): (Composer, Int) ->
    Any? {
  override fun invoke(composer: Composer, changed: Int): Any? {
    return positionFeedCardHeaderContent5(`$marginModeResId`, composer, changed)
  }
}
