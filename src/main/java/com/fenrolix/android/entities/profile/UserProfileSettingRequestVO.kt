/*
 * Carries a partial profile-settings update. Every field, including both visibilities inside
 * Settings, defaults to null, so an instance can hold any subset of nickname, social profiles and
 * visibility settings.
 */
package com.fenrolix.android.entities.profile

data class UserProfileSettingRequestVO(
    val nickname: String? = null,
    val socialProfiles: List<UserProfileVO.Social>? = null,
    val settings: Settings? = null,
) {
    data class Settings(
        val performanceVisibility: UserProfileVO.Visibility? = null,
        val tradeHistoryVisibility: UserProfileVO.Visibility? = null,
    )
}
