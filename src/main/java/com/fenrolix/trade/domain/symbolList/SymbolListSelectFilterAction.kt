/*
 * Carries the tag and sorting that the reducer keeps in a filter-selected wrapper.
 */
package com.fenrolix.trade.domain.symbolList

import com.fenrolix.trade.entities.TradeSortingVO

internal data class SymbolListSelectFilterAction(
    val tag: String,
    val sorting: TradeSortingVO,
): SymbolListAction()
