/*
 * UserProfileAction data value carrying one profile id, with generated equals and copy.
 */
package com.fenrolix.android.domain.domain.userprofile

data class FollowSuccessAction(val profileId: String) : UserProfileAction()
