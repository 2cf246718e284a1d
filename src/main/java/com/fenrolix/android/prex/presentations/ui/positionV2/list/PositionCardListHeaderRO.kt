/*
 * Holds the list header's display data as preformatted strings plus a visibility flag. The empty
 * value has visible set to false and blank fields, while preview fills in sample values.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.list

import androidx.compose.runtime.Immutable

@Immutable
data class PositionCardListHeaderRO(
    val visible: Boolean,
    val icon: String,
    val displayShortName: String,
    val midPrice: String,
) {
    companion object {
        val empty = PositionCardListHeaderRO(
            visible = false,
            icon = "",
            displayShortName = "",
            midPrice = ""
        )

        internal val preview = PositionCardListHeaderRO(
            visible = true,
            icon = "https://example.com/icon.png",
            displayShortName = "BTC",
            midPrice = "91,280.9",
        )
    }
}
