/*
 * Reward hub action carrying a user id and a first-deposit instant, which may be null.
 */
package com.fenrolix.android.domain.domain.rewardHub

import kotlinx.datetime.Instant

data class CheckRewardHubTasksAction(val userId: Long, val firstDepositAt: Instant?) : RewardHubAction()
