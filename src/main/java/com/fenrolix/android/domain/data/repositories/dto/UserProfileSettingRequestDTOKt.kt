/*
 * Converts profile setting value objects into the request DTO. Null sections are passed through as
 * null, and typed fields are sent as their `name` strings.
 */
package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.profile.UserProfileSettingRequestVO
import com.fenrolix.android.entities.profile.UserProfileVO

fun UserProfileSettingRequestVO.toDTO(): UserProfileSettingRequestDTO {
    return UserProfileSettingRequestDTO(
        nickname = nickname,
        socialProfiles = socialProfiles?.map { it.toRequestDTO() },
        settings = settings?.toDTO()
    )
}

/**
 * Reads social entries from `UserProfileVO`, not from the request VO. The social type is sent as
 * its `name` string.
 */
fun UserProfileVO.Social.toRequestDTO(): UserProfileSettingRequestDTO.Social {
    return UserProfileSettingRequestDTO.Social(
        socialType = socialType.name,
        profileUrl = profileUrl
    )
}

/**
 * A null visibility stays null here. It is not replaced by a default.
 */
fun UserProfileSettingRequestVO.Settings.toDTO(): UserProfileSettingRequestDTO.Settings {
    return UserProfileSettingRequestDTO.Settings(
        performanceVisibility = performanceVisibility?.name,
        tradeHistoryVisibility = tradeHistoryVisibility?.name,
    )
}
