/*
 * Pairs a selected sorting with its loaded data; a later data response unwraps this back to a
 * plain loaded state.
 */
package com.fenrolix.trade.domain.category

import com.fenrolix.trade.entities.TradeSortingVO

internal data class CategoryDetailSortingSelectedState(
    val sorting: TradeSortingVO,
    override val baseState: CategoryDetailLoadedState
) : CategoryDetailActionResultState()
