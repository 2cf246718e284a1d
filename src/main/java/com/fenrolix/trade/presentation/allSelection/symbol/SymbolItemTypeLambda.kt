package com.fenrolix.trade.presentation.allSelection.symbol

// Items have no distinct content type.
private class SymbolItemTypeLambda(private val items: List<Any>) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        // Indexing throws for an out-of-range p1, even though the type returned is always null.
        items[p1]
        return null
    }
}
