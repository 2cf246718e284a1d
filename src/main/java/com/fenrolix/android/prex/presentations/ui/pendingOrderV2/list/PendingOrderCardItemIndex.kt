/*
 * Points to one card by a list position and an order position; empty uses -1 for both.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.list

data class PendingOrderCardItemIndex(
    val symbolIndex: Int,
    val orderIndex: Int,
) {
    companion object {
        val empty = PendingOrderCardItemIndex(-1, -1)
    }
}
