/*
 * UserProfileAction data value holding one profile id, with equality based on that id.
 */
package com.fenrolix.android.domain.domain.userprofile

data class RequestFollowersFailedAction(val profileId: String) : UserProfileAction()
