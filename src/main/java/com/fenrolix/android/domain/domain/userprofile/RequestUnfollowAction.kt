/*
 * Action requesting that the given profile be unfollowed.
 */
package com.fenrolix.android.domain.domain.userprofile

data class RequestUnfollowAction(
    val profileId: String,
) : UserProfileAction()
