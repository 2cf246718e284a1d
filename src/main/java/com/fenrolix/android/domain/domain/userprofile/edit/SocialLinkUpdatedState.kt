/*
 * State pairing a social link type with a candidate link string for it.
 */
package com.fenrolix.android.domain.domain.userprofile.edit

import com.fenrolix.android.entities.profile.UserProfileVO

data class SocialLinkUpdatedState(
    val socialLinkType: UserProfileVO.SocialType,
    val candidateSocialLink: String,
) : EditUserProfileState()
