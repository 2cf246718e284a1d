package com.fenrolix.android.prex.presentations.ui.order.form.controlBottomSheet

import androidx.compose.runtime.Composer

/** Recomposes the order form sheet content with the captured change flags. */
class OrderFormPageSheetsContentLambda35(
    val changed: Int,
) : Function2<Composer, Int, Any?> {

    /**
     * Only the change flags are captured; the composer and the flags pass through as given.
     */
    override fun invoke(composer: Composer, flags: Int): Any? {
        return `orderFormPageSheetsContent$lambda$35`(changed, composer, flags)
    }
}
