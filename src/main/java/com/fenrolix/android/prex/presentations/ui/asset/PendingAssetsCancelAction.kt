/*
 * A cancel-button callback that sends the pending order's symbol name and order id to
 * clickCancelSpotPendingOrderButton on the stored action handler.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import com.fenrolix.android.prex.presentations.ui.holdings.SpotPendingOrderItemRO

internal class PendingAssetsCancelAction(private val userAction: AssetUserAction, private val item: SpotPendingOrderItemRO) : () -> Unit {
    override fun invoke() {
        userAction.clickCancelSpotPendingOrderButton(item.symbolName, item.orderId)
    }
}
