/*
 * Holds the tab list and banner data that the header needs.
 */
package com.fenrolix.trade.presentation.home.header

import com.fenrolix.trade.presentation.home.TradeHomeTab
import com.fenrolix.trade.presentation.home.banner.BannerRO

import kotlin.collections.emptyList

data class HeaderRO(
  val tradeHomeTabs: List<TradeHomeTab>,
  val bannerRO: BannerRO,
) {
  companion object {
    /**
     * With no tabs, Header resolves every page to null and hides the banner.
     */
    val empty: HeaderRO = HeaderRO(
      tradeHomeTabs = emptyList(),
      bannerRO = BannerRO.empty
    )
  }
}
