/*
 * Action delivering a fetched UserProfileVO as the result of a profile request.
 */
package com.fenrolix.android.domain.domain.userprofile.edit

import com.fenrolix.android.entities.profile.UserProfileVO

data class RequestMyProfileInfoSuccessAction(
    val userProfileVO: UserProfileVO,
) : EditUserProfileAction()
