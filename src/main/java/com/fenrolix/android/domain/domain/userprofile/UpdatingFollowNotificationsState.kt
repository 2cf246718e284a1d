/*
 * User-profile state naming the profile whose follow notifications are updating.
 */
package com.fenrolix.android.domain.domain.userprofile

data class UpdatingFollowNotificationsState(
    val profileId: String
) : UserProfileState()
