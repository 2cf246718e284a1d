/*
 * Handles a See all click by sending one SeeAllClick analytics event that describes the carousel,
 * trade type and list kind, then routing by selection type: open positions and open holdings go to
 * the assets page, and every other selection opens the all-selections page.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsType
import com.fenrolix.android.entities.trade.SelectionType
import com.fenrolix.android.entities.trade.analyticsParam
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.trade.domain.router.TradeRouter
import com.fenrolix.android.entities.asset.AssetSectionVO
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.openSeeAll(
  action: TradeHomeClickSeeAllAction,
  analyticsHelper: AnalyticsHelper,
  tradeRouter: TradeRouter
) {
  // ListType is "Symbols" only for SelectionType.All; any other selection, including OpenPositions
  // and OpenHoldings, reports "Categories".
  val tabName = when (action.selections) {
    SelectionType.All -> "Symbols"
    else -> "Categories"
  }
  analyticsHelper.sendEvent(
    AnalyticsEvent.SeeAllClick,
    mapOf(
      AnalyticsEventParam.CarouselType to action.selections.analyticsParam,
      AnalyticsEventParam.TradeType to action.productType.analyticsType(),
      AnalyticsEventParam.ListType to tabName
    )
  )
  // Navigation follows the event, so the click is recorded first; for example OpenHoldings opens
  // the AssetsHoldings section instead of an all-selections list.
  when (action.selections) {
    SelectionType.OpenPositions -> tradeRouter.navigateToAssetsPage(AssetSectionVO.PositionsOpen)
    SelectionType.OpenHoldings -> tradeRouter.navigateToAssetsPage(AssetSectionVO.AssetsHoldings)
    else -> tradeRouter.navigateToAllSelectionsPage(action.selections, action.productType)
  }
}
