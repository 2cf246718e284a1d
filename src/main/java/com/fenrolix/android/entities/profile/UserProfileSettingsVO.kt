/*
 * Pairs a profile id with its visibility settings and a loading flag.
 */
package com.fenrolix.android.entities.profile

data class UserProfileSettingsVO(
    val profileId: String,
    val isLoading: Boolean,
    val settings: UserProfileVO.Settings,
) {
    companion object {
        /**
         * Starts with isLoading true and both visibilities PRIVATE, unlike UserFollowVO.empty,
         * where every flag starts false.
         */
        val empty = UserProfileSettingsVO(
            profileId = "",
            isLoading = true,
            settings = UserProfileVO.Settings(
                performanceVisibility = UserProfileVO.Visibility.PRIVATE,
                tradeHistoryVisibility = UserProfileVO.Visibility.PRIVATE,
            )
        )
    }
}
