/*
 * State holding social input data as the result of social link verification.
 */
package com.fenrolix.android.domain.domain.userprofile.edit

import com.fenrolix.android.entities.profile.EditUserProfileVO

data class SocialLinkVerificationResultState(
    val socialInputData: EditUserProfileVO.SocialInputData,
) : EditUserProfileState()
