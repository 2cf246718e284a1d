/*
 * UserProfileState that pairs a profile id with a UserProfileVO.Settings value and compares both
 * fields.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.entities.profile.UserProfileVO

data class MySettingsLoadedState(
    val profileId: String,
    val settings: UserProfileVO.Settings,
) : UserProfileState()
