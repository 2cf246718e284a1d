/*
 * Sealed root of the symbol list states; the reducer acts on loaded states and wrappers around
 * them.
 */
package com.fenrolix.trade.domain.symbolList

import com.fenrolix.android.kotlinRedux.State

sealed class SymbolListState: State() {
    companion object {
        const val name = "CategoryState"
    }
}
