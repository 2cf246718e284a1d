/*
 * Carries the successfully saved user profile as an edit-user-profile action.
 */
package com.fenrolix.android.domain.domain.userprofile.edit

import com.fenrolix.android.entities.profile.UserProfileVO

data class SaveUserProfileSuccessAction(
    val userProfile: UserProfileVO
) : EditUserProfileAction()
