/*
 * Maps each ContentsTab to a lowercase follow-type string through an exhaustive when.
 */
@file:JvmName("UserFollowVOKt")

package com.fenrolix.android.entities.profile

fun UserFollowVO.ContentsTab.toFollowType(): String{
    return when(this) {
        UserFollowVO.ContentsTab.Followers -> "followers"
        UserFollowVO.ContentsTab.Following -> "following"
    }
}
