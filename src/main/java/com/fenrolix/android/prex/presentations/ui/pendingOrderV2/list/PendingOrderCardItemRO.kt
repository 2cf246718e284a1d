/*
 * Common type for the item-level card models that PositionCardItem switches on; being sealed, its
 * implementations must live in this package and module.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.list

import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.inAssets.AssetsPendingOrderCardRO
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.inOrder.PendingOrderCardRO

sealed interface PendingOrderCardItemRO {
    companion object {
        /**
         * One sample model of each kind, for previews.
         */
        internal val previews = listOf(
            OrderPendingOrderCardItemRO(PendingOrderCardRO.preview),
            AssetsPendingOrderCardItemRO(AssetsPendingOrderCardRO.preview),
        )
    }
}
