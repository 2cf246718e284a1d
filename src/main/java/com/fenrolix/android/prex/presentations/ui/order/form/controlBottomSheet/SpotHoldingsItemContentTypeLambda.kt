/*
 * Turns a per-item content-type function into the index-based form by applying it to items[index].
 */
package com.fenrolix.android.prex.presentations.ui.order.form.controlBottomSheet

class SpotHoldingsItemContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
