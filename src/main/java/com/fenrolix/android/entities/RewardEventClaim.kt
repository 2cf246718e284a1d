/*
 * Pairs the Post input, which names a reward event by id, with its output: a required status
 * string plus nullable reward details and a nullable failure description.
 */
package com.fenrolix.android.entities

class RewardEventClaim {
    class Post {
        data class InputDto(
            val rewardEventId: String,
        )

        data class OutputDto(
            val status: String,
            val rewardId: String?,
            val rewardEventId: String?,
            val rewardAmountType: String?,
            val rewardAmount: String?,
            val rewardCurrency: String?,
            val failedDescription: String?,
        )
    }
}
