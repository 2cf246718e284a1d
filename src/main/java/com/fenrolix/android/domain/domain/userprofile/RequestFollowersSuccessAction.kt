/*
 * UserProfileAction carrying a profile id, two page flags and a list of FollowUserInfo entries.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.entities.profile.UserFollowVO

/**
 * Generated equality compares all four fields, including the users list element by element.
 */
data class RequestFollowersSuccessAction(
    val profileId: String,
    val isInitialPage: Boolean,
    val hasNext: Boolean,
    val users: List<UserFollowVO.FollowUserInfo>
) : UserProfileAction()
