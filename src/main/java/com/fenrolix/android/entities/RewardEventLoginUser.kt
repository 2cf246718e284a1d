/*
 * Nests the Get result types: an OutputDto wraps a list of event entries, each holding reward
 * terms, a start and end time, and reward status.
 */
package com.fenrolix.android.entities

class RewardEventLoginUser {
    class Get {
        data class OutputDto(
            val events: List<OutputEventsDto>
        )

        /**
         * Amounts are strings and times are Long; rewardedTime and failedDescription are the only
         * nullable fields, so callers must handle null there.
         */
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

            val rewarded: Boolean,
            val rewardedTime: Long?,

            val failedDescription: String?,
        )
    }
}
