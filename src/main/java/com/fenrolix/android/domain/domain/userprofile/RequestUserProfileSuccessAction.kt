/*
 * Carries one UserProfileVO as a UserProfileAction, with equality by value from the data class.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.entities.profile.UserProfileVO

data class RequestUserProfileSuccessAction(
    val userProfile: UserProfileVO,
): UserProfileAction()
