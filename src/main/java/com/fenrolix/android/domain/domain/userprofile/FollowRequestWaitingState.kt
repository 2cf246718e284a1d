/*
 * UserProfileState data value holding a single profile id, so two instances match when their ids
 * match.
 */
package com.fenrolix.android.domain.domain.userprofile

data class FollowRequestWaitingState(val profileId: String) : UserProfileState()
