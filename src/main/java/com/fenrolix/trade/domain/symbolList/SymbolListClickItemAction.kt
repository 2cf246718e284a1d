/*
 * Data class, so two clicks with equal symbol and tag compare equal.
 */
package com.fenrolix.trade.domain.symbolList

data class SymbolListClickItemAction(
    val symbol: String,
    val tag: String,
) : SymbolListAction()
