package com.fenrolix.android.domain.domain.userprofile

/**
 * Holds the profileId whose notification update failed, as a UserProfileState data class.
 */
data class UpdateFollowNotificationsFailedState(
    val profileId: String
): UserProfileState()
