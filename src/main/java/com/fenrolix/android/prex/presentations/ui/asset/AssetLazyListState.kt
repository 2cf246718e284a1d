/*
 * Wraps a LazyListState with Compose-observable tab selections and section start indices, and
 * provides suspend helpers that scroll to those sections. Callers store each section's item index
 * first. Each helper then goes through scrollTo, which logs and then animates or jumps.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

import com.fenrolix.android.entities.asset.PositionsTab
import com.fenrolix.util.PrexLog

class AssetLazyListState(
  val lazyListState: LazyListState,
) {
  /**
   * Positions start on OPEN and assets on PURCHASED. Both return to these defaults whenever the
   * tab key recreates this object.
   */
  val yourPositionsSelectedTab: MutableState<PositionsTab> = mutableStateOf(PositionsTab.OPEN)
  val yourAssetsSelectedTab: MutableState<PositionsTab> = mutableStateOf(PositionsTab.PURCHASED)
  /**
   * Both indices start at 0, so until they are set, portfolio scrolls go to the top and list
   * scrolls go to item 1.
   */
  val yourPositionsIndex: MutableIntState = mutableIntStateOf(0)
  val yourHoldingsIndex: MutableIntState = mutableIntStateOf(0)

  suspend fun scrollToTop() {
    scrollTo(0)
  }

  /**
   * animate true scrolls smoothly with animateScrollToItem, and false jumps at once with
   * scrollToItem.
   */
  private suspend fun scrollTo(index: Int, animate: Boolean = true) {
    PrexLog.d(
      "AssetLazyListState",
      "scrollTo $index yourPositionsIndex:${yourPositionsIndex} yourHoldingsIndex:${yourHoldingsIndex}"
    )
    if (animate) {
      lazyListState.animateScrollToItem(index)
    } else {
      lazyListState.scrollToItem(index)
    }
  }

  suspend fun scrollToYourPositionsPortfolio(animate: Boolean = true) {
    scrollTo(yourPositionsIndex.intValue, animate)
  }

  suspend fun scrollToYourPositionsList(animate: Boolean = true) {
    // The list is taken to start one item after its portfolio entry. For example, if
    // yourPositionsIndex is 3, this scrolls to item 4.
    scrollTo(yourPositionsIndex.intValue + 1, animate)
  }

  suspend fun scrollToYourAssetsPortfolio(animate: Boolean = true) {
    scrollTo(yourHoldingsIndex.intValue, animate)
  }

  suspend fun scrollToYourAssetsList(animate: Boolean = true) {
    scrollTo(yourHoldingsIndex.intValue + 1, animate)
  }

}
