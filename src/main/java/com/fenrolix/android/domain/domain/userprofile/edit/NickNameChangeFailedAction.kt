/*
 * Action reporting a rejected nickname change. Its status field accepts only the Unavailable case,
 * and the availability string defaults to null.
 */
package com.fenrolix.android.domain.domain.userprofile.edit

import com.fenrolix.android.entities.profile.UsernameValidationStatus

data class NickNameChangeFailedAction(
    val nicknameValidationStatus: UsernameValidationStatus.Unavailable,
    val nicknameUpdateAvailableAt: String? = null,
) : EditUserProfileAction()
