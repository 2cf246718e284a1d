/*
 * Pairs a profileId with a list of UserProfileNotification values as a UserProfileAction, and
 * equality compares that list element by element.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.entities.profile.UserProfileVO

data class UpdateFollowNotificationsAction(
    val profileId: String,
    val notifications: List<UserProfileVO.UserProfileNotification>
): UserProfileAction()
