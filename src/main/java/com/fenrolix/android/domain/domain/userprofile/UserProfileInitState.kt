/*
 * Starting profile state, with isMyProfile false unless set.
 */
package com.fenrolix.android.domain.domain.userprofile

data class UserProfileInitState(
    val isMyProfile: Boolean = false
): UserProfileState()
