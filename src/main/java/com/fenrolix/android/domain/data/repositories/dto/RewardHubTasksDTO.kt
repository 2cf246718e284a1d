package com.fenrolix.android.domain.data.repositories.dto

/**
 * DTO for reward hub tasks response
 */
data class RewardHubTasksDTO(
	val maxRewardsUsdt: String?,
	val tasks: List<RewardHubTaskDTO>?,
	val receivedRewardsUsdt: String?,
	val receivedRewardsUsdtDecimal: String?,
	val totalTradingVolume: String?,
	val rules: List<String>?,
)
