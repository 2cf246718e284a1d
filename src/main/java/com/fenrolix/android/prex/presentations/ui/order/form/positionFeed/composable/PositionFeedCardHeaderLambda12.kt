/*
 * Keeps one resource id and forwards it with the Composer and changed flags to
 * positionFeedCardHeaderContent12.
 */
package com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable

import androidx.compose.runtime.Composer

class PositionFeedCardHeaderLambda12(val `$ADL_resId`: Int): (Composer, Int) -> Any? {
  override fun invoke(composer: Composer, changed: Int): Any? {
    return positionFeedCardHeaderContent12(`$ADL_resId`, composer, changed)
  }
}
