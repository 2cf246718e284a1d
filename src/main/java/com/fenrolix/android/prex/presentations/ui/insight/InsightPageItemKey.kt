/*
 * Turns a key function over (index, item) into an index-only key lookup.
 */
package com.fenrolix.android.prex.presentations.ui.insight

public class InsightPageItemKey<T>(
    private val key: (Int, T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
