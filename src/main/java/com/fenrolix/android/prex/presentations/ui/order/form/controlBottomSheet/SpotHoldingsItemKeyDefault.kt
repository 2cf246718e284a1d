/*
 * Item-key function that ignores its argument and always returns null.
 */
package com.fenrolix.android.prex.presentations.ui.order.form.controlBottomSheet

object SpotHoldingsItemKeyDefault : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
