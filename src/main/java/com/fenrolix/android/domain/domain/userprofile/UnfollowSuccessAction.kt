/*
 * Carries the profileId of a completed unfollow as a UserProfileAction data class.
 */
package com.fenrolix.android.domain.domain.userprofile

data class UnfollowSuccessAction(
    val profileId: String,
): UserProfileAction()
