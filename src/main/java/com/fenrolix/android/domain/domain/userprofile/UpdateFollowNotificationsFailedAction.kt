/*
 * Carries the profileId whose notification update failed, as a UserProfileAction data class.
 */
package com.fenrolix.android.domain.domain.userprofile

data class UpdateFollowNotificationsFailedAction(
    val profileId: String,
): UserProfileAction()
