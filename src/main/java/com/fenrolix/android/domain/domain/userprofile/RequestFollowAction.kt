/*
 * UserProfileAction data value whose only content and only basis for equality is a profile id.
 */
package com.fenrolix.android.domain.domain.userprofile

data class RequestFollowAction(val profileId: String) : UserProfileAction()
