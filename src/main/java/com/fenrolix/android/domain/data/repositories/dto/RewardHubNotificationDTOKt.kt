/*
 * Maps the notification DTO to its VO, substituting an empty string for null text.
 */
@file:JvmName("RewardHubNotificationDTOKt")

package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.rewardHub.RewardHubNotificationVO

fun RewardHubNotificationDTO.toVO(): RewardHubNotificationVO {
    return RewardHubNotificationVO(
        text = text ?: ""
    )
}
