/*
 * UserProfileAction carrying a profile id and an after value that may be null.
 */
package com.fenrolix.android.domain.domain.userprofile

data class RequestFollowersAction(
    val profileId: String,
    val after: String?
) : UserProfileAction()
