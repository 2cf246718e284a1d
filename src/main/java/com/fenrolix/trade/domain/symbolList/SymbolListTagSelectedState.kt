/*
 * Pairs a selected tag with the loaded state; the next handled action drops this pairing.
 */
package com.fenrolix.trade.domain.symbolList

internal data class SymbolListTagSelectedState(
    val tag: String,
    override val baseState: SymbolListLoadedState
) : SymbolListActionResultState()
