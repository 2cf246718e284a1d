/*
 * Nests a Get OutputDto that wraps a list of entries, each pairing an email and event id with a
 * currency, a string amount and a Long transaction time.
 */
package com.fenrolix.android.entities

class RewardRecentHistory {
    class Get {
        data class OutputDto(
            val history: List<OutputHistoryDto>
        )

        data class OutputHistoryDto(
            val email: String,
            val eventId: String,
            val rewardCurrency: String,
            val rewardAmount: String,
            val transactionTime: Long,
        )
    }
}
