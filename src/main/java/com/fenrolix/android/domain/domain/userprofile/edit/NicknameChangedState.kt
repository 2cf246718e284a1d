/*
 * State holding the changed nickname, with equality based on that value.
 */
package com.fenrolix.android.domain.domain.userprofile.edit

data class NicknameChangedState(
    val nickname: String
) : EditUserProfileState()
