/*
 * Get reply for one page of history, with hasPrev and hasNext telling whether more pages exist
 * either side.
 */
package com.fenrolix.android.entities

class Pnl {
    class Get {
        data class OutputDto(
            val hasPrev: Boolean,
            val hasNext: Boolean,
            val history: List<OutputHistoryDto>
        )
        /**
         * Every value is a nullable String, so any arithmetic needs parsing first and must handle
         * null.
         */
        data class OutputHistoryDto(
            val timestamp: String?,
            val realizedPnl: String?,
            val cumRealizedPnl: String?,
            val unrealizedPnl: String?,
            val pnl: String?,
            val cumPnl: String?,
            val accountValue: String?,
            val spotPnlV2: String?,
            val spotCumPnl: String?,
            val totalPnl: String?,
            val totalCumPnl: String?
        )
    }
}
