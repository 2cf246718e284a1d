/*
 * Default handlers for user input on the category list tab, written as interface methods so an
 * implementer only supplies the store and the page view object. Refresh, sort and category taps
 * read the current AllSelectionsPageVO through vo and turn it into store actions with analytics
 * fields. Scroll start and finish skip the store and go to the view as ViewChange events through
 * dataProvider. The methods keep no state of their own, and each call reads the latest vo and
 * store.state.
 */
package com.fenrolix.trade.presentation.allSelection.category

import com.fenrolix.analytics.analyticsDoubleNumber
import com.fenrolix.analytics.analyticsType
import com.fenrolix.android.entities.trade.SelectionType
import com.fenrolix.android.entities.trade.analyticsParam
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.VOProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.trade.domain.allSelections.AllSelectionsRefreshAction
import com.fenrolix.trade.domain.allSelections.AllSelectionsSelectFilterAction
import com.fenrolix.trade.domain.home.TradeHomeClickCategoryAction
import com.fenrolix.trade.entities.AllSelectionsPageVO
import com.fenrolix.trade.entities.selected
import com.fenrolix.trade.presentation.allSelection.ViewChange
import com.fenrolix.util.PrexLog

interface UserAction: StoreProvider<AppState>, VOProvider<AllSelectionsPageVO> {
  /**
   * Issue [AllSelectionsRefreshAction] via store.
   */
  fun onRefresh() { store.dispatch(AllSelectionsRefreshAction(
    store.state.user.userId,
    vo.productType,
    vo.initialSelection
  )) }

  /**
   * Emit [ViewChange.ChangeScrolling] event to the view.
   */
  fun onScrollStarted() { dataProvider.emitChange(ViewChange.ChangeScrolling(
    true)) }

  /**
   * Emit [ViewChange.ChangeScrolling] event to the view.
   */
  fun onScrollFinished() { dataProvider.emitChange(ViewChange.ChangeScrolling(false)) }

  /**
   * Issue [AllSelectionsSelectFilterAction] via store.
   */
  fun onSortingItemSelected(type: SelectionType?, orderOrdinal: Int) {
    // A null type leaves nothing to sort by, so the call returns without dispatching.
    type ?: return
    // A type with no entry in sortingMap is ignored and nothing is dispatched.
    vo.sortingVO.sortingMap[type]?.let {
      PrexLog.d("onSortingItemSelected: $it")
      // The analytics sorting type and order below are read from the entry before selection (it),
      // not from selectedVO.
      val selectedVO = it.selected(orderOrdinal)
      val productType = vo.productType.analyticsType()
      val lastInput = type.analyticsParam
      val sortingType = it.type.name
      val sortingOrder = it.order.name.lowercase()
      store.dispatch(AllSelectionsSelectFilterAction(type, selectedVO, productType, lastInput, sortingType, sortingOrder))
    }
  }

  /**
   * Issue [TradeHomeClickCategoryAction] via store.
   */
  fun onClickCategoryItem(index: Int, name: String) {
    // Rows are matched by name, not by index: the first row with that name is used, and an unknown
    // name dispatches nothing.
    val table = vo.categories.items.firstOrNull { it.name == name } ?: return
    val productType = vo.productType.analyticsType()
    val volume = table.volume24h.analyticsDoubleNumber()
    val priceChange = table.avgPriceChangePct24h.analyticsDoubleNumber()
    store.dispatch(TradeHomeClickCategoryAction(table, productType, "all_selections_page", index, volume, priceChange))
  }
}
