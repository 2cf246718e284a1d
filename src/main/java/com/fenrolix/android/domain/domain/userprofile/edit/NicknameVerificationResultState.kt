/*
 * State keeping the candidate nickname together with the status it was checked against.
 */
package com.fenrolix.android.domain.domain.userprofile.edit

import com.fenrolix.android.entities.profile.UsernameValidationStatus

data class NicknameVerificationResultState(
    val candidateNickname: String,
    val nicknameValidationStatus: UsernameValidationStatus,
) : EditUserProfileState()
