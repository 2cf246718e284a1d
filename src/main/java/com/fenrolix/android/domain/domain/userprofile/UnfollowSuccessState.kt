/*
 * Holds the profileId of a completed unfollow as a UserProfileState data class.
 */
package com.fenrolix.android.domain.domain.userprofile

data class UnfollowSuccessState(
    val profileId: String
): UserProfileState()
