/*
 * Singleton starting state, restored whenever InitSymbolInfoPipAction is reduced.
 */
package com.fenrolix.android.domain.domain.symbolInfoPip

data object SymbolInfoPipInitialState : SymbolInfoPipState()
