/*
 * Wraps an (index, item) key function as an index-only function; the index must be within items.
 */
package com.fenrolix.trade.presentation.allSelection.symbol

private class SymbolItemKeyLambdaLast(
    private val key: (index: Int, item: Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(p1: Int): Any {
        return key(p1, items[p1])
    }
}
