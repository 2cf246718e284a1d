/*
 * Carries the symbol to load; the reducer leaves state unchanged for it.
 */
package com.fenrolix.android.domain.domain.symbolInfoPip

data class RequestSymbolInfoPipAction(
    val symbol: String,
) : SymbolInfoPipAction()
