/*
 * Gives a lazy list each row's key by passing the index and the item at that index to key.
 */
package com.fenrolix.trade.presentation.allSelection.symbol

import com.fenrolix.trade.presentation.component.selection.SymbolSelectionItemRO

internal class SymbolListTabKey4(private val key: (Int, SymbolSelectionItemRO) -> Any, private val items: List<SymbolSelectionItemRO>) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(index, items[index])
}
