/*
 * Holds one page of follow-list users and whether another page exists.
 */
package com.fenrolix.android.entities.profile

data class UserFollowResContainer(
    val hasNext: Boolean,
    val users: List<UserFollowVO.FollowUserInfo>,
)
