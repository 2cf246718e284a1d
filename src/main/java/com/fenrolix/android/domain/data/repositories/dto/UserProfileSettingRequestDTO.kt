/*
 * Holds a profile settings update request: an optional nickname, optional social links and
 * optional visibility settings. Each social entry must have both a type and a URL.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class UserProfileSettingRequestDTO(
    val nickname: String?,
    val socialProfiles: List<Social>?,
    val settings: Settings?
){
    data class Social(
        val socialType: String,
        val profileUrl: String,
    )

    data class Settings(
        val performanceVisibility: String?,
        val tradeHistoryVisibility: String?,
    )
}
