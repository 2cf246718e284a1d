/*
 * The reducer turns this action into a refreshing wrapper around the loaded state.
 */
package com.fenrolix.trade.domain.symbolList

internal object SymbolListRefreshAction: SymbolListAction()
