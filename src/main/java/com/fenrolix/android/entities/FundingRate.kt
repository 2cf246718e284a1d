/*
 * Holds one page of funding-rate history, with hasPrev and hasNext flags beside the list.
 */
package com.fenrolix.android.entities

class FundingRate {

    class Get {
        data class OutputDto(
            val hasPrev: Boolean,
            val hasNext: Boolean,
            val history: List<OutputHistoryDto>
        )

        /**
         * Timestamp and rate both stay strings.
         */
        data class OutputHistoryDto(
            val timestamp: String,
            val fundingRate: String
        )
    }
}
