/*
 * Turns a per-item key function into an index-based lookup by applying it to items[index].
 */
package com.fenrolix.android.prex.presentations.ui.order.form.controlBottomSheet

class SpotHoldingsItemKeyLambda(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key.invoke(items[index])
    }
}
