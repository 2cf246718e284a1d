/*
 * Stores a single resource id. Each invocation passes it, the Composer and the changed flags to
 * positionFeedCardHeaderContent13 and returns the result.
 */
package com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable

import androidx.compose.runtime.Composer

class PositionFeedCardHeaderLambda13(val `$maintenanceMarginInfoResId`: Int): (Composer, Int)
    -> Any? {
  override fun invoke(composer: Composer, changed: Int): Any? {
    return positionFeedCardHeaderContent13(`$maintenanceMarginInfoResId`, composer, changed)
  }
}
