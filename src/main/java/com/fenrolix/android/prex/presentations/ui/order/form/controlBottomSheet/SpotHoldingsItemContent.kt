/*
 * Renders one spot pending-order row in a lazy list. For a given index it reads the item from the
 * list, shows it with SpotPendingOrderItem, and wires the row's cancel action to the shared
 * PendingOrderCardUserAction handler. That call passes the item's symbol, order id and side, plus
 * an analytics type derived from the order form's product type.
 */
package com.fenrolix.android.prex.presentations.ui.order.form.controlBottomSheet

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.analytics.analyticsType
import com.fenrolix.android.prex.presentations.ui.holdings.SpotPendingOrderItem
import com.fenrolix.android.prex.presentations.ui.holdings.SpotPendingOrderItemRO
import com.fenrolix.android.prex.presentations.ui.order.form.OrderFormRO
import com.fenrolix.android.prex.presentations.ui.pendingOrder.PendingOrderCardUserAction

class SpotHoldingsItemContent(
    private val items: List<SpotPendingOrderItemRO>,
    private val pendingOrderCardUserAction: PendingOrderCardUserAction,
    private val orderFormRO: OrderFormRO,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // items[index] throws if the index is outside the list, so the caller's item count must
        // come from this same list.
        val item: SpotPendingOrderItemRO = items[index]
        SpotPendingOrderItem(
            item,
            {
                pendingOrderCardUserAction.onClickCancelPendingOrderButton(
                    item.symbolName,
                    item.orderId,
                    item.orderSide,
                    analyticsType(orderFormRO.productType),
                )
            },
        )
        // Adds 12dp below every row, including the last one.
        Spacer(modifier = Modifier.height(12.dp))
    }
}
