package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.entities.profile.UserProfileVO

/**
 * Holds a profileId and its updated notification list as a UserProfileState, and list equality
 * depends on element order.
 */
data class UpdateFollowNotificationsSuccessState(
    val profileId: String,
    val notifications: List<UserProfileVO.UserProfileNotification>
): UserProfileState()
