/*
 * Keeps the chosen tag and sorting while retaining the loaded state in baseState.
 */
package com.fenrolix.trade.domain.symbolList

import com.fenrolix.trade.entities.TradeSortingVO

data class SymbolListFilterSelectedState(
    val tag: String,
    val sorting: TradeSortingVO,
    override val baseState: SymbolListLoadedState
) : SymbolListActionResultState()
