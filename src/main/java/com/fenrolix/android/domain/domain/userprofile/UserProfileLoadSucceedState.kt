/*
 * Profile state once a profile has loaded, holding that profile.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.entities.profile.UserProfileVO

data class UserProfileLoadSucceedState(
    val userProfile: UserProfileVO
): UserProfileState()
