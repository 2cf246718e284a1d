/*
 * Wraps the card's info model as the header; its empty and preview instances just wrap the
 * matching info instances.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.inAssets

data class PendingOrderCardHeaderRO(
    val infoRO: PendingOrderCardInfoRO,
) {
    companion object {
        val empty = PendingOrderCardHeaderRO(
            PendingOrderCardInfoRO.empty,
        )
        internal val preview = PendingOrderCardHeaderRO(
            PendingOrderCardInfoRO.preview,
        )
    }
}
