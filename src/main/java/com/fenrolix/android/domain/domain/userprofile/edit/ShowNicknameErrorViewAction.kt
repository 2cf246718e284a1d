/*
 * Action carrying a nickname unavailability cause together with the error message text to show.
 */
package com.fenrolix.android.domain.domain.userprofile.edit

import com.fenrolix.android.entities.profile.UsernameUnavailableCauseType

data class ShowNicknameErrorViewAction(
    val causeType: UsernameUnavailableCauseType,
    val errorMessage: String
) : EditUserProfileAction()
