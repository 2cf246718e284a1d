package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.entities.profile.UserProfileVO

/**
 * Pairs a profileId with the notification list of a successful update, as a UserProfileAction data
 * class.
 */
data class UpdateFollowNotificationsSuccessAction(
    val profileId: String,
    val notifications: List<UserProfileVO.UserProfileNotification>,
): UserProfileAction()
