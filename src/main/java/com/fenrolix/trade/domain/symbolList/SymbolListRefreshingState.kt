/*
 * Marks a refresh in progress; the next handled action unwraps it to its base state.
 */
package com.fenrolix.trade.domain.symbolList

internal data class SymbolListRefreshingState(
    override val baseState: SymbolListLoadedState
) : SymbolListActionResultState()
