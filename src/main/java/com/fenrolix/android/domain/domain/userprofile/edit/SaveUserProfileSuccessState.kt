/*
 * State holding the user profile that was saved successfully.
 */
package com.fenrolix.android.domain.domain.userprofile.edit

import com.fenrolix.android.entities.profile.UserProfileVO

data class SaveUserProfileSuccessState(
    val userProfile: UserProfileVO
) : EditUserProfileState()
