/*
 * Renders one explore-tab list item: the high funding rates carousel, then a 32dp spacer.
 * ExploreTabItemsLambda13 is called with the item scope, the Composer and a change mask, and
 * either rebuilds the body or skips the whole group. Three click callbacks are built through
 * Composer.cache, each in its own replace group, so they stay the same instances across
 * recompositions. Each callback forwards to userAction, and the info callback also opens a bottom
 * sheet through sheetController.
 */
package com.fenrolix.trade.presentation.home.explore

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.trade.SelectionType
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.overlay.SheetController

internal class ExploreTabItemsLambda13(
  private val ro: ExploreTabRO,
  private val userAction: UserAction,
  private val sheetController: SheetController,
) : Function3<LazyItemScope, Composer, Int, Unit> {
  override operator fun invoke(
    `$this$item`: LazyItemScope,
    `$composer`: Composer,
    `$changed`: Int,
  ) {
    val `$dirty` = `$changed`
    // Skip when nothing changed and the composer allows skipping.
    if ((`$dirty` and 0x11) != 16 || !`$composer`.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(
          -711026819, `$dirty`, -1,
          "com.fenrolix.trade.presentation.home.explore.ExploreTabItems.<anonymous>.<anonymous>.<anonymous> (ExploreTab.kt:510)",
        )
      }
      `$composer`.startReplaceGroup(-878382630)
      val onClickSymbol: (Int) -> Unit = `$composer`.cache(`$composer`.changedInstance(userAction)) {
        { index -> userAction.onHighFundingRateItemClicked(index) }
      }
      `$composer`.endReplaceGroup()
      `$composer`.startReplaceGroup(-878379372)
      // The non-short-circuit or makes both changedInstance checks run on every pass, and each
      // check compares and stores its own remembered value. The lambda is rebuilt if either
      // sheetController or userAction is a different instance.
      val onClickInfo: () -> Unit = `$composer`.cache(
        `$composer`.changedInstance(sheetController) or `$composer`.changedInstance(userAction),
      ) {
        {
          // The sheet opens before onCarouselInfoClicked is reported.
          sheetController.openSheet(CommonBottomSheet, content = `ComposableSingletons$ExploreTabKt`.`lambda-2`)
          userAction.onCarouselInfoClicked()
        }
      }
      `$composer`.endReplaceGroup()
      `$composer`.startReplaceGroup(-878371373)
      val onClickSeeAll: (SelectionType) -> Unit = `$composer`.cache(`$composer`.changedInstance(userAction)) {
        { type -> userAction.onSeeAllButtonClicked(type) }
      }
      `$composer`.endReplaceGroup()
      SymbolCarousel(
        scrollTag = "carousel_no6",
        carousel = ro.highFundingRates,
        onClickSymbol = onClickSymbol,
        onClickInfo = onClickInfo,
        onClickSeeAll = onClickSeeAll,
        `$composer` = `$composer`,
        `$changed` = 0x6,
        `$default` = 0,
      )
      Spacer(modifier = Modifier.height(32.dp), `$composer` = `$composer`, `$changed` = 0x6,)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      `$composer`.skipToGroupEnd()
    }
  }
}
