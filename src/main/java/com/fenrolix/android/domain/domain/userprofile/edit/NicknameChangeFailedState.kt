/*
 * State matching the failed-change action. It holds only an Unavailable status and an optional
 * availability string, which is null by default.
 */
package com.fenrolix.android.domain.domain.userprofile.edit

import com.fenrolix.android.entities.profile.UsernameValidationStatus

data class NicknameChangeFailedState(
    val nicknameValidationStatus: UsernameValidationStatus.Unavailable,
    val nicknameUpdateAvailableAt: String? = null,

    ) : EditUserProfileState()
