/*
 * Renders the market trend item of the explore tab: MarketTrend at full width with 16dp horizontal
 * padding, fed by ro.marketTrendRO and userAction, then 32dp of vertical space. Unlike the
 * carousel items, it caches no callbacks and hands userAction to MarketTrend directly.
 */
package com.fenrolix.trade.presentation.home.explore

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class ExploreTabItemsLambda2(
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
      // Tracing runs only while a trace is in progress, and traceEventEnd below is guarded the
      // same way so start and end stay paired.
      if (isTraceInProgress()) {
        traceEventStart(
          197005948, `$dirty`, -1,
          "com.fenrolix.trade.presentation.home.explore.ExploreTabItems.<anonymous>.<anonymous>.<anonymous> (ExploreTab.kt:346)",
        )
      }
      MarketTrend(modifier = Modifier
          .fillMaxWidth(1f)
          .padding(horizontal = 16.dp),
          ro = ro.marketTrendRO, userAction = userAction, `$composer` = `$composer`, `$changed` = 0x6, `$default` = 0,)
      Spacer(modifier = Modifier.height(32.dp), `$composer` = `$composer`, `$changed` = 0x6,)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      // When skipped, the output of the previous composition is kept as it was.
      `$composer`.skipToGroupEnd()
    }
  }
}
