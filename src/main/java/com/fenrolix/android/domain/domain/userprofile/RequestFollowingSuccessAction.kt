/*
 * Action delivering followed users for a profile, with initial-page and has-next flags.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.entities.profile.UserFollowVO

data class RequestFollowingSuccessAction(
    val profileId: String,
    val isInitialPage: Boolean,
    val hasNext: Boolean,
    val users: List<UserFollowVO.FollowUserInfo>,
) : UserProfileAction()
