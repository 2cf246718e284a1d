/*
 * UserProfileAction wrapping a single UserProfileVO.Social value, which is its only field and its
 * only basis for equality.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.entities.profile.UserProfileVO

data class OpenSocialLinkAction(
    val social: UserProfileVO.Social,
) : UserProfileAction()
