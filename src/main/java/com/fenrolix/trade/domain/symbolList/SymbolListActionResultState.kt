/*
 * Sealed parent for list states that each expose a loaded baseState.
 */
package com.fenrolix.trade.domain.symbolList

sealed class SymbolListActionResultState : SymbolListState() {
    abstract val baseState: SymbolListLoadedState
}
