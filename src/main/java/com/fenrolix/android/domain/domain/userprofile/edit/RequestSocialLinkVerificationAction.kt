/*
 * Action requesting verification of social link input, supplied as EditUserProfileVO's nested
 * SocialInputData.
 */
package com.fenrolix.android.domain.domain.userprofile.edit

import com.fenrolix.android.entities.profile.EditUserProfileVO

data class RequestSocialLinkVerificationAction(
    val socialInputData: EditUserProfileVO.SocialInputData,
) : EditUserProfileAction()
