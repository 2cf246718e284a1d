/*
 * Display model for the list header, holding preformatted strings rather than numbers.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.list

import androidx.compose.runtime.Immutable

@Immutable data class PendingOrderCardListHeaderRO(
    val visible: Boolean,
    val icon: String,
    val displayShortName: String,
    val midPrice: String,
) {
    companion object {
        /**
         * A hidden header with blank fields, for when there is nothing to show.
         */
        val empty = PendingOrderCardListHeaderRO(
            visible = false,
            icon = "",
            displayShortName = "",
            midPrice = "",
        )
        /**
         * A sample header for previews.
         */
        internal val preview = PendingOrderCardListHeaderRO(
            visible = true,
            icon = "https://example.com/icon.png",
            displayShortName = "BTC",
            midPrice = "91,280.9",
        )
    }
}
