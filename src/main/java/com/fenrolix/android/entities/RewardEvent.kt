/*
 * Nests the Get output for reward events: a list where each event has an id, title, description,
 * and reward category, currency, amount and amount type as strings, plus Long start and end times.
 */
package com.fenrolix.android.entities

class RewardEvent {
    class Get {
        data class OutputDto(
            val events: List<OutputEventsDto>,
        )

        data class OutputEventsDto(
            val id: String,
            val title: String,
            val description: String,
            val rewardCategory: String,
            val rewardCurrency: String,
            val rewardAmount: String,
            val rewardAmountType: String,
            val startTime: Long,
            val endTime: Long,
        )
    }
}
