/*
 * Pairs a symbol index with a slot index for locating a position card.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.list

data class PositionCardItemIndex(
    val symbolIndex: Int,
    val slotIndex: Int,
) {
    companion object {
        /**
         * Uses -1 in both fields, outside any zero-based index.
         */
        val empty = PositionCardItemIndex(
            symbolIndex = -1,
            slotIndex = -1
        )
    }
}
