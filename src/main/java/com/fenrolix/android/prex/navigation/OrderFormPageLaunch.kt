package com.fenrolix.android.prex.navigation

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import com.fenrolix.android.entities.feed.SocialFeedVO
import com.fenrolix.android.entities.order.OrderFormStartType
import com.fenrolix.android.entities.order.OrderVO
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.prex.presentations.ui.order.OrderViewModel
import com.fenrolix.util.PrexLog

/**
 * OrderFormPage
 * Launches the order form for a new symbol, or switches to the social feed tab
 * when the same symbol is opened again from the feed with a new timestamp.
 */
internal fun orderFormPageLaunch(
    symbol: String,
    viewModel: OrderViewModel,
    isGoToPosition: Boolean,
    isGoToHoldings: Boolean,
    analyticsEventLocation: String,
    orderFormStartType: OrderFormStartType,
    startTriggerTimestamp: String,
    orderAttributionType: OrderAttributionType,
    timeStamp: Long,
    lastSymbolDelegate: MutableState<String>,
    lastTimeStampDelegate: MutableLongState
) {
    PrexLog.d("OrderFormPage new:$symbol old:${lastSymbolDelegate.value}")
    // if move to PageOrder on same symbol, ignore it
    if (symbol != lastSymbolDelegate.value || viewModel.symbol.isEmpty()) {
        // An empty viewModel.symbol forces a launch even when the symbol matches the last one.
        viewModel.launch(
            symbol = symbol,
            isGoToPositionTab = isGoToPosition,
            isGoToHoldingsTab = isGoToHoldings,
            analyticsEventLocation = analyticsEventLocation,
            orderFormStartType = orderFormStartType,
            startTriggerTimestamp = startTriggerTimestamp,
            orderAttributionType = orderAttributionType
        )
        // The symbol is recorded only after launching, so the same symbol later goes to the
        // tab-switch branch.
        lastSymbolDelegate.value = symbol
    } else {
        // A timestamp of 0 never switches tabs. Only a FEED start with a new nonzero timestamp
        // does. For example, last 3 and new 5 switches to Social, while a repeat with 5 does
        // nothing.
        if ((timeStamp != lastTimeStampDelegate.longValue && timeStamp != 0L) && orderFormStartType == OrderFormStartType.FEED) {
            viewModel.changeTab(tab = OrderVO.ContentsTab.Social, feedType = SocialFeedVO.FeedType.TRADE)
            lastTimeStampDelegate.longValue = timeStamp
        }
    }
}
