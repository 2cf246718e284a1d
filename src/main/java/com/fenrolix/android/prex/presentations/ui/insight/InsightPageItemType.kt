package com.fenrolix.android.prex.presentations.ui.insight

public class InsightPageItemType<T>(
    private val items: List<T>,
) : (Int) -> Any? {
    /**
     * Reading the item makes an out-of-range index throw here too.
     */
    override fun invoke(index: Int): Any? {
        // The item is looked up, but every item shares the same (null) content type.
        items[index]
        return null
    }
}
