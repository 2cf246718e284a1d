/*
 * UserProfileState with the same four fields as RequestFollowersSuccessAction: profile id,
 * isInitialPage, hasNext and users.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.entities.profile.UserFollowVO

/**
 * Two states are equal only when the ids, both flags and the user lists all match.
 */
data class RequestFollowersSuccessState(
    val profileId: String,
    val isInitialPage: Boolean,
    val hasNext: Boolean,
    val users: List<UserFollowVO.FollowUserInfo>
) : UserProfileState()
