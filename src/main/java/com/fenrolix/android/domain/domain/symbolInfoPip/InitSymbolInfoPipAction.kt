/*
 * Resets the symbol info PiP state to its initial state.
 */
package com.fenrolix.android.domain.domain.symbolInfoPip

data object InitSymbolInfoPipAction : SymbolInfoPipAction()
