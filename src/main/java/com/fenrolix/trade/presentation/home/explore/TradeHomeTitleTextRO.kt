/*
 * Carries the explore tab title text and whether its tooltip shows; empty has blank text and no
 * tooltip.
 */
package com.fenrolix.trade.presentation.home.explore

import androidx.compose.runtime.Stable

@Stable
data class TradeHomeTitleTextRO(
    val titleText: String,
    val showTitleTextTooltip: Boolean,
) {

    companion object {
        val empty = TradeHomeTitleTextRO(
            titleText = "",
            showTitleTextTooltip = false
        )
    }
}
