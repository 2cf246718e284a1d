/*
 * Builds the trade home header, which shows the banner only while the list behind the active tab
 * is scrolled to its first item. headerRO turns a page VO into the tab list and banner data.
 * Header maps the pager's current page index to a tab, derives the banner flag from that tab's
 * LazyListState and passes it to BannerContainer. SpotOnlyHeader skips the tab lookup and decides
 * the flag from the SPOT list alone.
 */
package com.fenrolix.trade.presentation.home.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.trade.entities.TradeHomePageVO
import com.fenrolix.trade.presentation.home.TradeHomeTab
import com.fenrolix.trade.presentation.home.TradeHomeUserAction
import com.fenrolix.trade.presentation.home.tabRO
import com.fenrolix.trade.presentation.home.banner.Banner
import com.fenrolix.trade.presentation.home.banner.bannerRO

/**
 * Only tradeHomeTabs is taken from the result of tabRO().
 */
fun TradeHomePageVO.headerRO(): HeaderRO {
  return HeaderRO(
    tradeHomeTabs = this.tabRO().tradeHomeTabs,
    bannerRO = this.bannerRO()
  )
}

/**
 * PSWAP / SPOT 통합 헤더. 현재 pager 탭의 리스트가 최상단일 때만 배너를 보여줌.
 * 현재 탭이 없으면 배너를 숨김.
 */
@Composable
fun Header(
  modifier: Modifier = Modifier,
  pagerState: PagerState,
  pswapListState: LazyListState,
  spotListState: LazyListState,
  headerRO: HeaderRO,
  action: TradeHomeUserAction,
) {
  // The tab is null when the page index is outside tradeHomeTabs; for example, with an empty list
  // every page gives null.
  val tab by currentTab(headerRO, pagerState)

  val isBannerVisible by rememberHeaderVisibility(tab, pswapListState, spotListState)

  BannerContainer(
    isBannerVisible = isBannerVisible,
    modifier = modifier,
    headerRO = headerRO,
    action = action,
  )
}

/**
 * SPOT 리스트만 쓰는 헤더.
 * 처음 구성될 때 리스트가 최상단이면 배너를 보여줌 (이후 스크롤에는 반응하지 않음).
 */
@Composable
fun SpotOnlyHeader(
  modifier: Modifier = Modifier,
  spotListState: LazyListState,
  headerRO: HeaderRO,
  action: TradeHomeUserAction,
) {
  // remember has no keys, so if a different spotListState is passed later, the value first
  // computed is kept.
  val isBannerVisible = remember { spotListState.firstVisibleItemIndex == 0 }

  BannerContainer(
    isBannerVisible = isBannerVisible,
    modifier = modifier,
    headerRO = headerRO,
    action = action,
  )
}

@Composable
private fun BannerContainer(
  isBannerVisible: Boolean,
  modifier: Modifier,
  headerRO: HeaderRO,
  action: TradeHomeUserAction,
) {
  // When the flag is false, no Column is emitted, so the header takes no space and has no spacing.
  if (isBannerVisible) {
    Column(
      modifier = modifier,
      verticalArrangement = Arrangement.spacedBy(12.dp),
      horizontalAlignment = Alignment.Start,
    ) {
      Banner(
        Modifier.fillMaxWidth(),
        headerRO.bannerRO,
        action
      )
    }
  }
}

@Composable
private fun currentTab(headerRO: HeaderRO, pagerState: PagerState): State<TradeHomeTab?> {
  // The key is the tab list, so a new list builds a fresh derived state. derivedStateOf only
  // notifies readers when the resolved tab changes. For example, with [PSwap, Spot], page 1 gives
  // Spot and page 2 gives null.
  return remember(headerRO.tradeHomeTabs, pagerState) {
    derivedStateOf { headerRO.tradeHomeTabs.getOrNull(pagerState.currentPage) }
  }
}

@Composable
private fun rememberHeaderVisibility(
  currentTab: TradeHomeTab?,
  pswapListState: LazyListState,
  spotListState: LazyListState,
): State<Boolean> {
  // The key is currentTab, so each tab switch builds a new derivedStateOf that watches only the
  // active list. Only the item index is compared, so scrolling within item 0 keeps the banner
  // shown.
  return remember(currentTab, pswapListState, spotListState) {
    derivedStateOf {
      when (currentTab) {
        TradeHomeTab.PSwap -> pswapListState.firstVisibleItemIndex == 0
        TradeHomeTab.Spot -> spotListState.firstVisibleItemIndex == 0
        null -> false
      }
    }
  }
}
