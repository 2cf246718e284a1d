/*
 * Nests the Get result types: an OutputDto carries a list of history entries together with the
 * hasPrev and hasNext flags.
 */
package com.fenrolix.android.entities

class RewardHistory {
    class Get {
        data class OutputDto(
            val hasPrev: Boolean,
            val hasNext: Boolean,
            val history: List<OutputHistoryDto>
        )

        /**
         * rewardAmount is nullable here, unlike the non-null String amounts in the other reward
         * DTOs, so code reading it must handle null.
         */
        data class OutputHistoryDto(
            val id: String,
            val userId: Long,
            val eventId: String,

            val rewardCategory: String,
            val rewardAmountType: String,

            val rewardCurrency: String,
            val rewardAmount: String?,

            val transactionTime: Long,
        )
    }
}
