/*
 * Carries the profileId of a failed unfollow as a UserProfileAction data class.
 */
package com.fenrolix.android.domain.domain.userprofile

data class UnfollowFailedAction(
    val profileId: String,
): UserProfileAction()
