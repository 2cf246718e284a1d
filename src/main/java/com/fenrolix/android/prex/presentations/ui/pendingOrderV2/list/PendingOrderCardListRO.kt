/*
 * Holds one symbol's render data: a header plus its ordered cards, with ready-made empty and
 * preview instances.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.list

data class PendingOrderCardListRO(
    val headerRO: PendingOrderCardListHeaderRO,
    val items: List<PendingOrderCardItemRO>,
) {
    companion object {
        /**
         * Because empty has no items, PendingOrderCardList shows only its header item for it.
         */
        val empty: PendingOrderCardListRO = PendingOrderCardListRO(
            headerRO = PendingOrderCardListHeaderRO.empty,
            items = emptyList()
        )

        internal val preview: PendingOrderCardListRO = PendingOrderCardListRO(
            headerRO = PendingOrderCardListHeaderRO.preview,
            items = PendingOrderCardItemRO.previews
        )
    }
}
