/*
 * Holds the display-ready strings and statuses for one symbol carousel item; empty supplies a
 * blank instance, and its empty short name marks it as a placeholder.
 */
package com.fenrolix.trade.presentation.component.carousel.symbolItem

import com.fenrolix.core.ext.PnlStatus
import com.fenrolix.core.ext.PriceChangeStatus

/**
 * showPlaceholder defaults from displayShortName, so any item whose short name is empty counts as
 * a placeholder unless the caller passes the flag explicitly.
 */
data class SymbolCarouselItemRO(
    val displayShortName: String,
    val displayName: String,
    val priceChangeStatus: PriceChangeStatus,
    val priceChange: String,
    val volume: String,
    val fundingRateStatus: PnlStatus,
    val fundingRatePercentText: String,
    val fundingInterval: String,
    val hasCompetition: Boolean,
    val hasFlashPositionAirdropEvent: Boolean,
    val symbolInfoRO: SymbolInfoRO,
    val showPlaceholder: Boolean = displayShortName.isEmpty(),
) {
    companion object {
        /**
         * showPlaceholder is left out here, so the empty short name makes it true; both statuses
         * are ZERO.
         */
        val empty = SymbolCarouselItemRO(
            displayShortName = "",
            displayName = "",
            priceChangeStatus = PriceChangeStatus.ZERO,
            priceChange = "",
            volume = "",
            fundingRateStatus = PnlStatus.ZERO,
            fundingRatePercentText = "",
            fundingInterval = "",
            hasCompetition = false,
            hasFlashPositionAirdropEvent = false,
            symbolInfoRO = SymbolInfoRO.empty,
        )
    }
}
