package com.fenrolix.order.presentation.addPosition

import androidx.compose.runtime.Stable
import com.fenrolix.core.ext.PositionDisplaySide

/**
 * Data class representing the symbol information when adding to a position.
 *
 * This includes the symbol name, icon, price, side (long/short) and leverage.
 *
 * @property icon The URL of the symbol icon.
 * @property displayShortName The short display name of the symbol (e.g., "BTC").
 * @property midPrice The formatted mid price to display.
 * @property positionSide The position side (Long or Short).
 * @property leverage The leverage value.
 * @property showPlaceholder Whether to show placeholder values.
 */
@Stable
data class AddPositionSymbolInfoRO(
    val icon: String,
    val displayShortName: String,
    val midPrice: String,
    val positionSide: PositionDisplaySide,
    val leverage: Int,
    val showPlaceholder: Boolean,
) {
    companion object {
        /**
         * Long side and leverage 0 are filler, not a real position. Read them only when
         * showPlaceholder is false.
         */
        val empty = AddPositionSymbolInfoRO(
            icon = "",
            displayShortName = "",
            midPrice = "",
            positionSide = PositionDisplaySide.Long,
            leverage = 0,
            showPlaceholder = true,
        )

        /**
         * Internal sample values for this module. The icon is a sample address, not a real asset.
         */
        internal val preview = AddPositionSymbolInfoRO(
            icon = "https://example.com/btc.png",
            displayShortName = "BTC",
            midPrice = "30,000.00",
            positionSide = PositionDisplaySide.Long,
            leverage = 5,
            showPlaceholder = false,
        )
    }
}
