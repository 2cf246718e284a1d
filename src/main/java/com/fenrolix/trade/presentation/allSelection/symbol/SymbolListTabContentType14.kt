package com.fenrolix.trade.presentation.allSelection.symbol

import com.fenrolix.trade.presentation.component.selection.SymbolSelectionItemRO

internal class SymbolListTabContentType14(private val items: List<SymbolSelectionItemRO>) : Function1<Int, Any?> {
    // All rows share the default (null) content type.
    override fun invoke(index: Int): Any? {
        // Indexing still throws IndexOutOfBoundsException when index lies outside items, even
        // though the value is ignored.
        items[index]
        return null
    }
}
