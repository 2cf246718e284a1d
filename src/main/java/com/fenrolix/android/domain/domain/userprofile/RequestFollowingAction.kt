/*
 * Action requesting a profile's following list; `after` may be null.
 */
package com.fenrolix.android.domain.domain.userprofile

data class RequestFollowingAction(
    val profileId: String,
    val after: String?,
) : UserProfileAction()
