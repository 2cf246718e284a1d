/*
 * Maps each kind of change to a function that builds a new CategoryDetailPageVO from the current
 * one. A caller looks up a reducer by the change's class and passes it the change and the current
 * page value. Each reducer casts the change to the type of its own key, so handing a change to the
 * wrong reducer throws ClassCastException.
 */
package com.fenrolix.trade.presentation.categoryDetail

import com.fenrolix.trade.domain.category.CategoryDetailLoadedState
import com.fenrolix.trade.domain.category.CategoryDetailSortingSelectedState
import com.fenrolix.trade.entities.CategoryDetailPageVO
import com.fenrolix.trade.entities.TradeSortingVO
import com.fenrolix.trade.entities.applySort
import kotlin.reflect.KClass

object ViewReducers {
    /**
     * Replaces only pSwapMap and keeps every other field of the current value.
     */
    private val reducePSwapMap: suspend (Any, CategoryDetailPageVO) -> CategoryDetailPageVO =
        { change, vo -> vo.copy(pSwapMap = (change as ViewChange.ChangePSwapMap).pSwapMap) }

    /**
     * Takes the category detail and instrument map from the loaded state, then sorts by
     * pSwapSymbol using the state's sortedSymbolsVO.
     */
    private val reduceLoadedState: suspend (Any, CategoryDetailPageVO) -> CategoryDetailPageVO =
        { change, vo ->
            val state = change as CategoryDetailLoadedState
            vo.copy(
                    categoryDetailVO = state.categoryDetailVO,
                    instrumentMap = state.instrumentMap
                ).applySort(
                TradeSortingVO.pSwapSymbol,
                state.sortedSymbolsVO
            )
        }

    /**
     * Re-sorts the current page by the chosen sorting without changing its loaded data.
     */
    private val reduceSortingSelectedState: suspend (Any, CategoryDetailPageVO) -> CategoryDetailPageVO =
        { change, vo ->
            vo.applySort((change as CategoryDetailSortingSelectedState).sorting)
        }

    // Reducers keyed by the class of the incoming change.
    val changeReducers: Map<KClass<*>, suspend (Any, CategoryDetailPageVO) -> CategoryDetailPageVO> =
        mapOf(
            ViewChange.ChangePSwapMap::class to reducePSwapMap,
            CategoryDetailLoadedState::class to reduceLoadedState,
            CategoryDetailSortingSelectedState::class to reduceSortingSelectedState
        )
}
