/*
 * Action pairing a candidate nickname with its validation outcome. Unlike the failure action, it
 * accepts any status case.
 */
package com.fenrolix.android.domain.domain.userprofile.edit

import com.fenrolix.android.entities.profile.UsernameValidationStatus

data class NicknameVerificationResultAction(
    val candidateNickname: String,
    val nicknameValidationStatus: UsernameValidationStatus,
) : EditUserProfileAction()
