/*
 * Action requesting the profile identified by profileId, its only input.
 */
package com.fenrolix.android.domain.domain.userprofile.edit

data class RequestMyProfileInfoAction(
    val profileId: String,
) : EditUserProfileAction()
