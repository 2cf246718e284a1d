/*
 * UserProfileAction that pairs a profile id with a UserProfileVO.Settings value and compares both
 * fields.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.entities.profile.UserProfileVO

data class MySettingsLoadedAction(
    val profileId: String,
    val settings: UserProfileVO.Settings,
) : UserProfileAction()
