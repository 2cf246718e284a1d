/*
 * State reporting that the following request for a profile failed.
 */
package com.fenrolix.android.domain.domain.userprofile

data class RequestFollowingFailedState(
    val profileId: String,
) : UserProfileState()
