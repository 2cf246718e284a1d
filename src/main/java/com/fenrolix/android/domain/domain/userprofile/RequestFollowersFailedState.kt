/*
 * UserProfileState data value holding one profile id, with equality based on that id.
 */
package com.fenrolix.android.domain.domain.userprofile

data class RequestFollowersFailedState(
    val profileId: String
) : UserProfileState()
