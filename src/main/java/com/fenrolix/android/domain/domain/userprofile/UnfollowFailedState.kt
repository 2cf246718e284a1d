/*
 * Holds the profileId of a failed unfollow as a UserProfileState data class.
 */
package com.fenrolix.android.domain.domain.userprofile

data class UnfollowFailedState(
    val profileId: String
): UserProfileState()
