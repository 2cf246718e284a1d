/*
 * Action signalling that requesting a profile's following list failed.
 */
package com.fenrolix.android.domain.domain.userprofile

data class RequestFollowingFailedAction(
    val profileId: String,
) : UserProfileAction()
