/*
 * Describes a reward hub task in which every field, including type, status, amounts and times, is
 * a nullable string.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class RewardHubTaskDTO(
    val title: String?,
    val body: String?,
    val rewardHubTaskType: String?,
    val rewardHubTaskStatus: String?,
    val taskRewardUsdt: String?,
    val rewardUsdt: String?,
    val completedAt: String?,
    val expiresAt: String?
)
