/*
 * Action pairing a profile id with the settings request to save for it. Neither field has a
 * default.
 */
package com.fenrolix.android.domain.domain.userprofile.edit

import com.fenrolix.android.entities.profile.UserProfileSettingRequestVO

data class SaveUserProfileAction(
    val profileId: String,
    val userProfile: UserProfileSettingRequestVO,
) : EditUserProfileAction()
