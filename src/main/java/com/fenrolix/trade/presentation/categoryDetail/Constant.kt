/*
 * Fixed English section titles for symbols and top movers.
 */
package com.fenrolix.trade.presentation.categoryDetail

internal const val SymbolsInfoTitle = "Symbols"
internal const val TopMoversTitle = "Top 3 movers (24h)"
