/*
 * Renders the open portfolio carousel item of the explore tab, scroll-tagged "carousel_no1",
 * followed by a 32dp spacer. Two callbacks, one for symbol clicks and one for see-all, are cached
 * on the userAction instance in separate replace groups. They forward the clicked index or the
 * SelectionType to userAction.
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

internal class ExploreTabItemsLambda3(
  private val ro: ExploreTabRO,
  private val userAction: UserAction,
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
          1079470604, `$dirty`, -1,
          "com.fenrolix.trade.presentation.home.explore.ExploreTabItems.<anonymous>.<anonymous>.<anonymous> (ExploreTab.kt:359)",
        )
      }
      `$composer`.startReplaceGroup(-878626121)
      // Rebuilt only when userAction is a different instance from the last composition. Otherwise
      // the same lambda comes back, so SymbolCarousel gets an identical callback on each pass.
      val onClickSymbol: (Int) -> Unit = `$composer`.cache(`$composer`.changedInstance(userAction)) {
        { index -> userAction.onOpenPositionItemClicked(index) }
      }
      `$composer`.endReplaceGroup()
      `$composer`.startReplaceGroup(-878622989)
      val onClickSeeAll: (SelectionType) -> Unit = `$composer`.cache(`$composer`.changedInstance(userAction)) {
        { type -> userAction.onSeeAllButtonClicked(type) }
      }
      `$composer`.endReplaceGroup()
      SymbolCarousel(
        scrollTag = "carousel_no1",
        carousel = ro.openPortfolio,
        onClickSymbol = onClickSymbol,
        onClickInfo = null,
        onClickSeeAll = onClickSeeAll,
        `$composer` = `$composer`,
        `$changed` = 0x6,
        `$default` = 0x8,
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
