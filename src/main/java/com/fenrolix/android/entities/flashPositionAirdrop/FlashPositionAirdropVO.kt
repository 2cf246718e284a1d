/*
 * Holds one airdrop event as the user sees it: the reward, time window and status, plus progress
 * on two conditions, trade volume and deposit balance. Each condition has a current value, a
 * threshold, a Float achievement rate and an achieved flag. All of these are stored as given and
 * not derived from one another here.
 */
package com.fenrolix.android.entities.flashPositionAirdrop

import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.datetime.Instant

/**
 * Amounts use PrexNumber, but the two achievement rates are plain Floats.
 */
data class FlashPositionAirdropVO(
	val id: Long,
	val currency: String,
	val eventEndAt: Instant,
	val eventStartAt: Instant,
	val status: FlashPositionAirdropEventStatus,
	val rewardAmount: PrexNumber,
	val tradeVolume: PrexNumber,
	val tradeVolumeThreshold: PrexNumber,
	val tradeVolumeAchievementRate: Float,
	val isTradeVolumeAchieved: Boolean,
	val depositBalance: PrexNumber,
	val depositBalanceThreshold: PrexNumber,
	val depositBalanceAchievementRate: Float,
	val isDepositBalanceAchieved: Boolean,
	val isAllConditionsAchieved: Boolean,
	val isEligibleChecked: Boolean,
) {
	companion object {
		/**
		 * Placeholder with zero amounts, both instants at DISTANT_FUTURE and Unknown status, so
		 * the isActivated extension reports false for it.
		 */
		val empty = FlashPositionAirdropVO(
			id = 0L,
			currency = "",
			eventEndAt = Instant.DISTANT_FUTURE,
			eventStartAt = Instant.DISTANT_FUTURE,
			status = FlashPositionAirdropEventStatus.Unknown,
			rewardAmount = PrexNumber.ZERO,
			tradeVolume = PrexNumber.ZERO,
			tradeVolumeThreshold = PrexNumber.ZERO,
			tradeVolumeAchievementRate = 0f,
			isTradeVolumeAchieved = false,
			depositBalance = PrexNumber.ZERO,
			depositBalanceThreshold = PrexNumber.ZERO,
			depositBalanceAchievementRate = 0f,
			isDepositBalanceAchieved = false,
			isAllConditionsAchieved = false,
			isEligibleChecked = false,
		)
	}
}
