/*
 * State singleton carrying no data; all references share one instance.
 */
package com.fenrolix.trade.domain.symbolList

object SymbolListInitState : SymbolListState()
