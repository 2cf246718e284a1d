/*
 * Holds launch-airdrop data as immutable values: a wrapper list with an empty factory, and per
 * airdrop its claim periods, optional position, event times and reward bounds. Two lazy properties
 * derive claim timing from the claims list. Each is computed once on first access, so
 * nextClaimableChip keeps the time of that first read.
 */
package com.fenrolix.android.entities.challenge

import com.fenrolix.android.entities.PositionSide
import com.fenrolix.android.kotlinUtils.datetime.currentDateTime
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.datetime.Instant

data class LaunchAirdropsVO(
    val launchAirdrops: List<LaunchAirdropVO>,
) {
    companion object {
        fun empty() = LaunchAirdropsVO(
            launchAirdrops = emptyList(),
        )
    }

    data class LaunchAirdropVO(
        val claims: List<ClaimVO>,
        val isSpecialClaimed: Boolean?,
        val displayName: String,
        val displayShortName: String,
        val eventEndTime: Instant,
        val eventStartTime: Instant,
        val externalStatus: LaunchAirdropEventStatus,
        val listingTime: Instant,
        val position: PositionVO?,
        val symbol: String,
        val icon: String,
        val minRewardAmount: PrexNumber,
        val maxRewardAmount: PrexNumber,
        val reqBalanceInUsdt: PrexNumber,
        val specialChipUsdtThreshold: PrexNumber,
        val learnMoreLink: String
    ) {
        /**
         * Takes only the first claim in list order. With no claims it yields DISTANT_FUTURE, which
         * sorts after any real start time.
         */
        val firstClaimStartTime by lazy { claims.firstOrNull()?.claimStartTime ?: Instant.DISTANT_FUTURE }

        // First unclaimed chip whose claim window contains the current time.
        val nextClaimableChip by lazy {
            val currentDateTime = currentDateTime()
            // Both window bounds are inclusive. Only claimed == null counts as unclaimed, so a
            // chip with claimed false is skipped too.
            claims.find { it.claimed == null && it.claimStartTime <= currentDateTime && currentDateTime <= it.claimEndTime }
        }

        data class ClaimVO(
            val claimEndTime: Instant,
            val claimStartTime: Instant,
            val claimed: Boolean?,
            val period: Int
        )

        data class PositionVO(
            val id: String,
            val leverage: Int,
            val margin: PrexNumber,
            val side: PositionSide,
            val status: LaunchAirdropPositionStatus
        )
    }
}
