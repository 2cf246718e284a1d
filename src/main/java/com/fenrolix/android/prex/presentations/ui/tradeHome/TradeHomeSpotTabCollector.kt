package com.fenrolix.android.prex.presentations.ui.tradeHome

import androidx.compose.foundation.lazy.LazyListState
import com.fenrolix.android.prex.presentations.ui.main.bottomNavigation.ItemRO
import com.fenrolix.core.navigation.Page

// Scrolls the explore list back to the top when the market page item is emitted.
internal class TradeHomeSpotTabCollector(
  private val exploreLazyListState: LazyListState
): kotlinx.coroutines.flow.FlowCollector<ItemRO>
{
  override suspend fun emit(value: ItemRO)
  {
    run {
      // Items for any other page are ignored, so the explore scroll position stays put.
      if (value.page == Page.MarketPage)
      {
        // Suspends this collector until the animation ends, delaying later emissions.
        exploreLazyListState.animateScrollToItem(0)
        
      }
    }
  }
}
