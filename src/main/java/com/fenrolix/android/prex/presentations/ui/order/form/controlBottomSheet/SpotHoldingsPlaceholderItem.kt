/*
 * Produces the same output as the empty-history item: a full-width empty order history row whose
 * placeholder modifier is driven by the form state's showPlaceHolder flag.
 */
package com.fenrolix.android.prex.presentations.ui.order.form.controlBottomSheet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fenrolix.android.prex.presentations.ui.order.form.OrderFormRO
import com.fenrolix.android.prex.presentations.ui.order.form.widget.EmptyOrderHistoryItem
import com.fenrolix.core.component.prexPlaceholder

internal class SpotHoldingsPlaceholderItem internal constructor(
    private val orderFormRO: OrderFormRO,
) {

    @Composable
    fun invoke(lazyItemScope: LazyItemScope) {
        // Only showPlaceHolder is read from the form state; no other field affects this row.
        EmptyOrderHistoryItem(
            Modifier.fillMaxWidth().prexPlaceholder(orderFormRO.showPlaceHolder),
        ) {}
    }
}
