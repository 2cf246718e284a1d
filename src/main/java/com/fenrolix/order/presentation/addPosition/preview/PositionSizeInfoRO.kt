/*
 * Holds the already-formatted strings for the position size summary, so the composable needs no
 * number formatting. It offers a blank value and sample values for previews.
 */
package com.fenrolix.order.presentation.addPosition.preview

data class PositionSizeInfoRO(
    val title: String,
    val estTotalPositionSize: String,
    val existingPositionSize: String,
    val addingPositionSize: String,
) {
    companion object {
        /**
         * Used when the order controller type matches no size format, which leaves every text
         * blank.
         */
        val empty = PositionSizeInfoRO(
            title = "", estTotalPositionSize = "", existingPositionSize = "", addingPositionSize = ""
        )
        /**
         * Internal sample values used only by the Compose preview.
         */
        internal val preview =
            PositionSizeInfoRO(
                title = "Est. total position size (USDT)",
                estTotalPositionSize = "100,000.00",
                existingPositionSize = "50,000.00",
                addingPositionSize = "50,000.00",
            )
    }
}
