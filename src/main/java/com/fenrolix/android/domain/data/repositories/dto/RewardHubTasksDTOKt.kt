/*
 * Turns reward hub response DTOs into view objects; the list-level toVO calls the per-task toVO on
 * each task. String codes become enum values, numeric strings become PrexNumber values, and
 * missing text, amounts and times get defaults.
 */
package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.rewardHub.RewardHubTaskStatus
import com.fenrolix.android.entities.rewardHub.RewardHubTaskType
import com.fenrolix.android.entities.rewardHub.RewardHubTaskVO
import com.fenrolix.android.entities.rewardHub.RewardHubTasksVO
import com.fenrolix.android.kotlinUtils.datetime.toInstantFromNano
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumberOrNull

import kotlinx.datetime.Instant

/**
 * A null task list becomes an empty list, and isFetched is set to true on every result.
 */
fun RewardHubTasksDTO.toVO(): RewardHubTasksVO {
	return RewardHubTasksVO(
		maxRewardsUsdt = maxRewardsUsdt?.toPrexNumberOrNull(),
		tasks = tasks?.map { it.toVO() } ?: emptyList(),
		isFetched = true,
	)
}

fun RewardHubTaskDTO.toVO(): RewardHubTaskVO {
	// Matching is exact and case-sensitive, so "deposit" or any unlisted code yields NONE; status
	// below works the same way.
	val type = when (rewardHubTaskType) {
		"DEPOSIT" -> RewardHubTaskType.DEPOSIT
		"FIRST_TRADE" -> RewardHubTaskType.FIRST_TRADE
		"TOTAL_TRADE_VOLUME" -> RewardHubTaskType.TOTAL_TRADE_VOLUME
		"IDENTITY_VERIFICATION" -> RewardHubTaskType.IDENTITY_VERIFICATION
		else -> RewardHubTaskType.NONE
	}

	val status = when (rewardHubTaskStatus) {
		"CLAIMABLE" -> RewardHubTaskStatus.CLAIMABLE
		"INCOMPLETED" -> RewardHubTaskStatus.INCOMPLETED
		"CLAIMED" -> RewardHubTaskStatus.CLAIMED
		else -> RewardHubTaskStatus.NONE
	}

	// Null title or body becomes an empty string, amounts get PrexNumber.ZERO as fallback, and a
	// missing completion or expiry time becomes Instant.DISTANT_PAST.
	return RewardHubTaskVO(
		type = type,
		status = status,
		title = title ?: "",
		body = body ?: "",
		taskRewardUsdt = taskRewardUsdt.toPrexNumber(PrexNumber.ZERO),
		rewardUsdt = rewardUsdt.toPrexNumber(PrexNumber.ZERO),
		completedAt = completedAt?.toInstantFromNano() ?: Instant.DISTANT_PAST,
		expiresAt = expiresAt?.toInstantFromNano() ?: Instant.DISTANT_PAST,
	)
}
