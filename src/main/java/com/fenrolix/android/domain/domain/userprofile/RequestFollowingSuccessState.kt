/*
 * State exposing a profile's followed users, with initial-page and has-next flags.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.entities.profile.UserFollowVO

data class RequestFollowingSuccessState(
    val profileId: String,
    val isInitialPage: Boolean,
    val hasNext: Boolean,
    val users: List<UserFollowVO.FollowUserInfo>,
) : UserProfileState()
