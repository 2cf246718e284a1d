/*
 * Renders the explore-tab item that holds the trading idea feed section at full width, then a 32dp
 * spacer. invoke either skips the group or builds six callbacks and passes them with
 * ro.tradingIdeaFeedSectionRO to TradingIdeaFeedSection. Each callback is cached on the userAction
 * instance inside its own replace group. Every callback only forwards its arguments to a matching
 * userAction method, so the section's events reach userAction and no state is held here.
 */
package com.fenrolix.trade.presentation.home.explore

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.trade.presentation.component.tradingIdea.TradingIdeaFeedSection

internal class ExploreTabItemsLambda14(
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
          1408024156, `$dirty`, -1,
          "com.fenrolix.trade.presentation.home.explore.ExploreTabItems.<anonymous>.<anonymous>.<anonymous> (ExploreTab.kt:526)",
        )
      }
      // Placeholder state comes from ro.showPlaceholder, applied through prexPlaceholder on top of
      // the full-width modifier.
      val modifier = Modifier
          .fillMaxWidth(1f)
          .prexPlaceholder(ro.showPlaceholder)
      val tradingIdeaFeedSectionRO = ro.tradingIdeaFeedSectionRO
      // Each startReplaceGroup must be paired with the endReplaceGroup after its cache call. This
      // keeps every remembered callback matched to the same group on each recomposition, so a
      // callback does not pick up another's stored lambda.
      `$composer`.startReplaceGroup(-878351564)
      val onLoad: () -> Unit = `$composer`.cache(`$composer`.changedInstance(userAction)) {
        { userAction.onViewTradingIdeaFeedSection() }
      }
      `$composer`.endReplaceGroup()
      `$composer`.startReplaceGroup(-878346535)
      // Hands back the Boolean that userAction.onEconomicEventItemOrderClick returns, so the
      // section gets the handler's result unchanged.
      val onEcoItemClick: (String, String) -> Boolean = `$composer`.cache(`$composer`.changedInstance(userAction)) {
        { p0, p1 -> userAction.onEconomicEventItemOrderClick(p0, p1) }
      }
      `$composer`.endReplaceGroup()
      `$composer`.startReplaceGroup(-878340327)
      val onEcoEconomicEventItemButtonActionClick: (Int, String, String, String) -> Unit =
        `$composer`.cache(`$composer`.changedInstance(userAction)) {
          { p0, p1, p2, p3 -> userAction.onEconomicEventItemConfirmClick(p0, p1, p2, p3) }
        }
      `$composer`.endReplaceGroup()
      `$composer`.startReplaceGroup(-878333201)
      val onLinkClick: (String) -> Unit = `$composer`.cache(`$composer`.changedInstance(userAction)) {
        { link -> userAction.onMarketNewsItemSourceLinkClick(link) }
      }
      `$composer`.endReplaceGroup()
      `$composer`.startReplaceGroup(-878327324)
      val onMarketNewsItemActionClick: (Int, String, String) -> Unit =
        `$composer`.cache(`$composer`.changedInstance(userAction)) {
          { p0, p1, p2 -> userAction.onMarketNewsItemTradeButtonClick(p0, p1, p2) }
        }
      `$composer`.endReplaceGroup()
      `$composer`.startReplaceGroup(-878320806)
      val onClickSeeAll: () -> Unit = `$composer`.cache(`$composer`.changedInstance(userAction)) {
        { userAction.onTradingIdeaFeedSeeAllButtonClick() }
      }
      `$composer`.endReplaceGroup()
      TradingIdeaFeedSection(
        modifier = modifier,
        ro = tradingIdeaFeedSectionRO,
        onLoad = onLoad,
        onEcoItemClick = onEcoItemClick,
        onEcoEconomicEventItemButtonActionClick = onEcoEconomicEventItemButtonActionClick,
        onLinkClick = onLinkClick,
        onMarketNewsItemActionClick = onMarketNewsItemActionClick,
        onClickSeeAll = onClickSeeAll,
        `$composer` = `$composer`,
        `$changed` = 0,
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
