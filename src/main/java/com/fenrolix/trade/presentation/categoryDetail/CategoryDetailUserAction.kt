/*
 * Handles user taps on the category detail screen by sending analytics events and dispatching
 * actions to the app store. Both symbol-tap entry points lead into one private handler and differ
 * only in the order attribution they pass. Sorting taps turn an index into a new sorting based on
 * the current VO. The latest page VO is read through the exposed data provider, and actions go
 * through the delegated store.
 */
package com.fenrolix.trade.presentation.categoryDetail

import androidx.compose.runtime.Stable
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsDoubleNumber
import com.fenrolix.android.domain.common.ext.dispatchLoginWaitingAction
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.VOProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.trade.domain.category.CategoryClickSymbolAction
import com.fenrolix.trade.domain.category.CategoryDetailSortingItemSelectAction
import com.fenrolix.trade.entities.CategoryDetailPageVO
import com.fenrolix.trade.entities.selected

@Stable
internal class CategoryDetailUserAction(
    storeProvider: StoreProvider<AppState>,
    private val analyticsHelper: AnalyticsHelper,
    override val dataProvider: ViewModelDataProvider<CategoryDetailPageVO, ViewModelFlowHolder>,
) : StoreProvider<AppState> by storeProvider, VOProvider<CategoryDetailPageVO> {

    /**
     * Top
     */
    fun onClickTopMoversItem(position: Int, symbol: String) {
            // Attributes any order to the top movers carousel and carries the tap position.
            return onClickSymbolItem(
                position = position,
                symbol = symbol,
                attr = OrderAttributionType.CAROUSEL_CATEGORY_TOP_MOVERS(position),
            )
    }

    /**
     * Symbol List
     */
    fun onClickListItem(position: Int, symbol: String) {
            // Same path as top movers, but attributed to the all-symbols list.
            return onClickSymbolItem(
                position = position,
                symbol = symbol,
                attr = OrderAttributionType.CAROUSEL_CATEGORY_ALL_SYMBOLS(position),
            )
    }

    /**
     * A symbol missing from the VO leaves the price and position analytics fields null, and the
     * click action is still dispatched.
     */
    private fun onClickSymbolItem(position: Int, symbol: String, attr: OrderAttributionType) {
        val e = this.vo[symbol]

        // PositionHold is true only when positionCount is above zero, and it is null when the
        // symbol is not found.
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.TradeCryptoClick,
            params = mapOf(
                AnalyticsEventParam.Symbol to symbol,
                AnalyticsEventParam.CarouselType to "category_detail",
                AnalyticsEventParam.ListOrder to position,
                AnalyticsEventParam.UnitPrice to e?.midPrice.analyticsDoubleNumber(),
                AnalyticsEventParam.BookMarkedTs to e?.timeStamp,
                AnalyticsEventParam.PositionHold to (e?.let { it.positionCount > 0 }),
                AnalyticsEventParam.NumOpenPositions to e?.positionCount?.toInt(),
                AnalyticsEventParam.NumPendingPositions to e?.positionCount?.toInt(),
            )
        )

        // Runs only after the analytics event is sent and goes through dispatchLoginWaitingAction
        // rather than a plain dispatch.
        store.dispatchLoginWaitingAction(
            action = CategoryClickSymbolAction(
                symbol = symbol,
                orderAttributionType = attr,
            )
        )
    }

    /**
     * The tapped index is applied with selected() to the sorting currently held in the VO.
     */
    fun onSortingItemSelected(index: Int) {
        store.dispatch(
            CategoryDetailSortingItemSelectAction(
                sorting = vo.sortingVO.sorting.selected(index)
            )
        )
    }
}
