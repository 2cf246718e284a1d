/*
 * Groups one list item's callbacks: a visibility hook that receives the item's index, and the
 * actions passed to the order-form card and the assets card.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.list

import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.inAssets.AssetsPendingOrderCardUserAction
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.inOrder.PendingOrderCardUserAction

interface PendingOrderCardItemUserAction {
    fun onCardVisible(index: PendingOrderCardItemIndex)

    val orderCardUserAction: PendingOrderCardUserAction
    val assetsCardUserAction: AssetsPendingOrderCardUserAction
}
