/*
 * Holds the profileId whose unfollow is still pending, as a UserProfileState data class.
 */
package com.fenrolix.android.domain.domain.userprofile

data class UnfollowRequestWaitingState(
    val profileId: String
): UserProfileState()
