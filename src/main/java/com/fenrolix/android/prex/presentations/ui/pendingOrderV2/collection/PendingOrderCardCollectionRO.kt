/*
 * Holds the pending-order card lists shown together, one list per entry, with a ready empty value
 * and a preview sample.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.collection

import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.list.PendingOrderCardListHeaderRO
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.list.PendingOrderCardListRO

data class PendingOrderCardCollectionRO(
    val collection: List<PendingOrderCardListRO>,
) {
    companion object {
        /**
         * An empty collection, for when there are no lists to show.
         */
        val empty = PendingOrderCardCollectionRO(
            emptyList()
        )
        /**
         * Sample data: the second list copies the first and changes only its header's display
         * short name to ETH.
         */
        internal val preview = PendingOrderCardCollectionRO(
            listOf(
                PendingOrderCardListRO.preview,
                PendingOrderCardListRO.preview.copy(
                    headerRO = PendingOrderCardListHeaderRO.preview.copy(
                        displayShortName = "ETH",
                    )
                )
            )
        )
    }
}
