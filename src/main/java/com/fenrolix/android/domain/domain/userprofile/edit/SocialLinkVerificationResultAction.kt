/*
 * Action carrying social input data as a social link verification result.
 */
package com.fenrolix.android.domain.domain.userprofile.edit

import com.fenrolix.android.entities.profile.EditUserProfileVO

data class SocialLinkVerificationResultAction(
    val socialInputData: EditUserProfileVO.SocialInputData,
) : EditUserProfileAction()
