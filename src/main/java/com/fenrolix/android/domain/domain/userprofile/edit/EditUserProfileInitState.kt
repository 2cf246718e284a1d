/*
 * State holding the loaded user profile, defaulting to the empty profile.
 */
package com.fenrolix.android.domain.domain.userprofile.edit

import com.fenrolix.android.entities.profile.UserProfileVO

data class EditUserProfileInitState(
    val userProfileVO: UserProfileVO = UserProfileVO.empty
): EditUserProfileState()
