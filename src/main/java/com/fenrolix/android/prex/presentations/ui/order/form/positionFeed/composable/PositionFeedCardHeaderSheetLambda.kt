/*
 * Wraps a SheetController and onAction as a one-Int function. Each call hands both, plus the given
 * position, to positionFeedCardHeaderSheetItemSelected and returns the result.
 */
package com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable

import com.fenrolix.core.overlay.SheetController

class PositionFeedCardHeaderSheetLambda(val
    `$sheetController`: SheetController, val `$onAction`: Function1<*, *>,
    ) : (Int) -> Any? {
  override fun invoke(`$position`: Int): Any? = run {
    positionFeedCardHeaderSheetItemSelected(`$sheetController`, `$onAction`, `$position`)
  }

}
