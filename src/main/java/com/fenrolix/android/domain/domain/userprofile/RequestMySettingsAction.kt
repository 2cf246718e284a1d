/*
 * Action requesting the settings tied to the given profile id.
 */
package com.fenrolix.android.domain.domain.userprofile

data class RequestMySettingsAction(
    val profileId: String,
) : UserProfileAction()
