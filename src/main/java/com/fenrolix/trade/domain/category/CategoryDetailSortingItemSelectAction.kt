/*
 * Carries a chosen sorting, which the reducer wraps around the loaded data as a sorting selected
 * state.
 */
package com.fenrolix.trade.domain.category

import com.fenrolix.trade.entities.TradeSortingVO

internal data class CategoryDetailSortingItemSelectAction(
    val sorting: TradeSortingVO,
) : CategoryDetailAction()
